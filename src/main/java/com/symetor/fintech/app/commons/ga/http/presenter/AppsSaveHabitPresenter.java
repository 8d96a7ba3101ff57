/*
 * Saves a user's habit data through the helper-package AppsApiHelper.AppsSaveHabit under request
 * code 0x41. Success hands the String result to the view and failure sends a bare notice. The
 * superclass handlers run first in both paths.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsSaveHabitRequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ISaveHabitView;

public class AppsSaveHabitPresenter extends GAHttpPresenter<ISaveHabitView> implements IUris {


    /**
     * 0x41 is 65; onHttpSuccess here ignores the code, so its value only tags the request.
     */
    private static final int REQUESTCODE = 0x41;

    public AppsSaveHabitPresenter(ISaveHabitView view) {
        super(view);
    }

    public void SaveHabit(AppsSaveHabitRequestBean appsSaveHabitRequestBean){


        com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper.getInstance().AppsSaveHabit(appsSaveHabitRequestBean, REQUESTCODE,this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The result is cast to String; any other non-null type throws ClassCastException.
        mView.onSaveHabitSuccess((String) result);
    }

    @Override
    public void onHttpFailure(int requestCode, String errorMsg) {
        super.onHttpFailure(requestCode, errorMsg);
        mView.onSaveHabitFail();
    }
}
