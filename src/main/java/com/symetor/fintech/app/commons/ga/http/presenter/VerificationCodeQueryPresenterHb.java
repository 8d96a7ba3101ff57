/*
 * Sends the GspUc00006 request for a separate view interface, with login not required, and reports
 * the result without reading the reply. Both callbacks first run the base-class handler. Success
 * then calls the view's success hook, and failure passes the error type string through unchanged.
 * A fixed constant is attached to the call as its request code.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc00006RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IVerificationCodeQueryViewHb;

public class VerificationCodeQueryPresenterHb extends GAHttpPresenter<IVerificationCodeQueryViewHb> {
    public static final int VERIFICATION_CODE_QUERY = 10086;

    public VerificationCodeQueryPresenterHb(IVerificationCodeQueryViewHb view) {
        super(view);
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    public void verificationCodeQuery(GspUc00006RequestBean bean) {
        GspUcApiHelper.getInstance().gspUc00006(VERIFICATION_CODE_QUERY, this, bean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.onVerificationCodeQuerySuccess();
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.onVerificationCodeQueryFail(type);
    }
}
