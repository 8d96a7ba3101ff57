/*
 * Requests a verification code for the YL variant: request 00001 when not logged in and 00002 when
 * logged in, each with its own request code. On success, base handling runs and then the String
 * result goes to the view for either code. On failure, the text goes to the view directly for
 * either code, without calling base failure handling. needLogin returns false.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc00001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc00002RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.VerificationCodeGetView;

/**
 * YL获取验证码的presenter
 */
public class VerificationCodeGetPresenterForYL extends GAHttpPresenter<VerificationCodeGetView> {

    /**
     * Codes 1000 and 1001 are matched in both switches; responses with any other code reach
     * neither view callback.
     */
    private static final int REQUEST_VERIFICATION_CODE_WITHOUT_TOKEN = 1000;
    private static final int REQUEST_VERIFICATION_CODE_WITH_TOKEN = 1001;

    public VerificationCodeGetPresenterForYL(VerificationCodeGetView view) {
        super(view);
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    /**
     * 未登录状态下获取验证码
     *
     * @param requestBean gspUc00001
     */
    public void getVerificationCodeWithoutToken(GspUc00001RequestBean requestBean) {
        GspUcApiHelper.getInstance().gspUc00001(REQUEST_VERIFICATION_CODE_WITHOUT_TOKEN, this, requestBean);
    }

    /**
     * 登录状态下获取验证码
     *
     * @param requestBean gspUc00002
     */
    public void getVerificationCodeWithToken(GspUc00002RequestBean requestBean) {
        GspUcApiHelper.getInstance().gspUc00002(REQUEST_VERIFICATION_CODE_WITH_TOKEN, this, requestBean);
    }

    /**
     * 请求数据失败：
     *
     * @param requestCode  区别响应接口
     * @param failResponse type
     */
    @Override
    public void onHttpFailure(int requestCode, String failResponse) {
        // super.onHttpFailure is not called here, so base failure handling is skipped and only the
        // view reacts.
        switch (requestCode) {
            case REQUEST_VERIFICATION_CODE_WITHOUT_TOKEN:
                //GspUc00001
                mView.onGetCodeFail(failResponse);
                break;
            case REQUEST_VERIFICATION_CODE_WITH_TOKEN:
                //GspUc00002
                mView.onGetCodeFail(failResponse);
                break;
        }
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // Base success handling runs before the switch, whatever the code.
        super.onHttpSuccess(requestCode, result);
        switch (requestCode) {
            case REQUEST_VERIFICATION_CODE_WITHOUT_TOKEN:
                //GspUc00001
                // 请求数据成功：
                mView.onGetCodeSuccess((String) result);
                break;
            case REQUEST_VERIFICATION_CODE_WITH_TOKEN:
                //GspUc00002
                // 请求数据成功：
                mView.onGetCodeSuccess((String) result);
                break;
        }
    }
}
