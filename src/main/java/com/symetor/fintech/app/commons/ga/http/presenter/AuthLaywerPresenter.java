/*
 * Sends a GspMng90051 request through GspMngApiHelper under AUTH_LAYWER. After the base success
 * handling, it only signals the view; the response body is not read, and failures get the
 * inherited handling alone.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng90051RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspMngApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthLaywer;

/**
 * 律师认证
 */
public class AuthLaywerPresenter extends GAHttpPresenter<IAuthLaywer> {

    public static final int AUTH_LAYWER = 10010;

    public AuthLaywerPresenter(IAuthLaywer mView) {
        super(mView);
    }

    public void authLaywer(GspMng90051RequestBean bean) {
        // The callbacks come back to this instance, so the shared value 10010 does not clash with
        // other presenters.
        GspMngApiHelper.getInstance().gsmMng90051(bean, AUTH_LAYWER, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.onAuthLaywerSuccess();
    }

}
