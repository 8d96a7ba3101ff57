/*
 * Requests a verification code without a login token through GspUcApiHelper.gspUc00001, whose
 * builder calls cleanToken, and reports the outcome to VerificationCodeGetView.
 */
package com.symetor.fintech.app.productions.sdga.ui.user.network;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc00001RequestBean;
import com.symetor.fintech.app.commons.ga.http.presenter.GAHttpPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.VerificationCodeGetView;

/**
 * Description : 验证码相关表现层 presenter
 */

public class VerificationCodeGetPresenter extends GAHttpPresenter<VerificationCodeGetView> {

    /**
     * request code
     */
    private static final int
            REQUEST_VERIFICATION_CODE_WITHOUT_TOKEN = 1000;

    public VerificationCodeGetPresenter(VerificationCodeGetView view) {
        super(view);
    }

    @Override
    public boolean needLogin() {
        return false;
    }


    public void getVerificationCodeWithoutToken(GspUc00001RequestBean requestBean) {

        GspUcApiHelper.getInstance().gspUc00001(REQUEST_VERIFICATION_CODE_WITHOUT_TOKEN, this, requestBean);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // An already-registered marker reaches the view as the failure text without going through
        // the parent's onHttpFailure. Every other failure goes to the parent first and then to the
        // view.
        if (GspUcApiHelper.REGISTEDCODE_REGISTERED.equals(type)) {
            mView.onGetCodeFail(type);
        } else {
            super.onHttpFailure(requestCode, type);
            mView.onGetCodeFail(type);
        }
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The result is cast to String; a null body from the helper arrives here as null.
        mView.onGetCodeSuccess((String) result);
    }
}
