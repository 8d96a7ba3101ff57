/*
 * Submits a face-verification request with a request code chosen by the caller. The same code is
 * echoed back to the view on success and on failure, so one view can tell several calls apart. A
 * successful result is cast to AppsFaceVerificationResponseBean before it is handed over.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsFaceVertificationRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsFaceVerificationResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IFaceVerificationView;

public class AppsFaceVerificationPresenter extends GAHttpPresenter<IFaceVerificationView> implements IUris {
    public AppsFaceVerificationPresenter(IFaceVerificationView view) {
        super(view);
    }

    public void faceVerification(int requestCode, AppsFaceVertificationRequestBean requestBean){
        // The fully qualified name makes explicit that this calls the helper-package AppsApiHelper
        // from the import, not the class of the same name in this package.
        com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper.getInstance().appsFaceVerification(requestBean, requestCode,this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.onFaceVerificationSuccess(requestCode,(AppsFaceVerificationResponseBean) result);
    }

    @Override
    public void onHttpFailure(int requestCode, String errorMsg) {
        super.onHttpFailure(requestCode, errorMsg);
        // The superclass handler receives the error message first. The view gets only the request
        // code.
        mView.onFaceVerificationFail(requestCode);
    }
}
