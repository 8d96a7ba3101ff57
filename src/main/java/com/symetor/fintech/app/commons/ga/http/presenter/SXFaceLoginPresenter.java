/*
 * Submits a face-login request and forwards either the typed response or the failure type to the
 * view, with the login requirement hook turned off.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.AppsBrushFaceLoginNpResquestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsBrushFaceLoginNpResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ISXFaceLoginView;

public class SXFaceLoginPresenter extends GAHttpPresenter<ISXFaceLoginView> {
    public SXFaceLoginPresenter(ISXFaceLoginView view) {
        super(view);
    }

    /**
     * Answers false, so this presenter's requests are not marked as needing login.
     */
    @Override
    protected boolean needLogin() {
        return false;
    }


    public void faceLogin(AppsBrushFaceLoginNpResquestBean requestBean) {
        AppsApiHelper.getInstance().appsBrushFaceLoginNP(requestBean, 0, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // Casts without checking, so the helper must deliver an AppsBrushFaceLoginNpResponseBean
        // for request code 0.
        mView.faceLoginHttpSuccess((AppsBrushFaceLoginNpResponseBean) result);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        mView.faceLoginHttpFailure(type);
    }
}
