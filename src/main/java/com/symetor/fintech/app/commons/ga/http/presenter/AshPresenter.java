/*
 * Sends a 10003 apps query through AppsApiHelper and relays the outcome to an IAshView. The caller
 * picks the request code, and it comes back unchanged in both the success and the failure
 * callback, after the base handling has run.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAshView;

/**
 * <p>
 * describe :
 * </p>
 * 10003获取开通的合作厂商APP
 */
public class AshPresenter extends GAHttpPresenter<IAshView> {

    public AshPresenter(IAshView view) {
        super(view);
    }

    public void ashable(int requestCode){
        AppsApiHelper.getInstance().queryApps10003(requestCode,this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The result is cast to String, so the helper must deliver this response as text; any
        // other type throws ClassCastException here.
        mView.onAshSuccess(requestCode, (String) result);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.onAshFailure(requestCode, type);
    }
}
