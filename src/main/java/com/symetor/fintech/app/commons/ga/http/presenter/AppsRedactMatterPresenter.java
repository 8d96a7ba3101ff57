/*
 * Sends one matter-edit request through the helper-package AppsApiHelper.appsRedactMatter under a
 * fixed request code. The view gets the result cast to String on success, or a bare failure
 * notice. The superclass handlers run first in both paths.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsMatterRedactMatterRequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IRedactMatterView;

public class AppsRedactMatterPresenter extends GAHttpPresenter<IRedactMatterView> implements IUris {


    /**
     * 0x41 is 65, the same value AppsSaveHabitPresenter uses. The clash does not matter, because
     * each presenter passes itself as the callback and handles only its own responses.
     */
    private static final int REQUESTCODE = 0x41;

    public AppsRedactMatterPresenter(IRedactMatterView view) {
        super(view);
    }

    public void RedactMatter(AppsMatterRedactMatterRequestBean appsMatterRedactMatterRequestBean){


        com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper.getInstance().appsRedactMatter(appsMatterRedactMatterRequestBean, REQUESTCODE,this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The result is cast to String without a check; a null result passes through as null.
        mView.onRedactMatterSuccess((String) result);
    }

    @Override
    public void onHttpFailure(int requestCode, String errorMsg) {
        super.onHttpFailure(requestCode, errorMsg);
        mView.onRedactMatterFail();
    }
}
