/*
 * Sends the GspUc10027 request, without requiring login, and relays the outcome to the
 * verification-code view. Unlike the GspUc00006 variant, it never reads the reply body: success
 * only calls the view's success hook after the base-class handler. Failure passes the error type
 * string through. The helper takes the bean first, then the request code and callback.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10027RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IVerificationCodeQueryView;

public class VerificationCodeQueryPresenterAy extends GAHttpPresenter<IVerificationCodeQueryView> {
    public static final int VERIFICATION_CODE_QUERY = 10086;

    public VerificationCodeQueryPresenterAy(IVerificationCodeQueryView view) {
        super(view);
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    public void verificationCodeQuery(GspUc10027RequestBean bean) {
        GspUcApiHelper.getInstance().gspUc10027(bean, VERIFICATION_CODE_QUERY, this);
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
