/*
 * Requests a verification code through request 10023 without a token and reports the String result
 * or the failure text to the VerificationCodeGetView. Only one request code exists, and both
 * callbacks ignore any other code after running base handling.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10023RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.VerificationCodeGetView;

/**
 * Ay获取验证码的presenter
 */
public class VerificationCodeGetPresenterAy extends GAHttpPresenter<VerificationCodeGetView>{

    /**
     * onHttpSuccess and onHttpFailure compare against this code; nothing else reaches the view.
     */
    private static final int REQUEST_VERIFICATION_CODE_WITHOUT_TOKEN = 1000;


    public VerificationCodeGetPresenterAy(VerificationCodeGetView view) {
        super(view);
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    public void getVerificationCode(GspUc10023RequestBean requestBean){
        // This helper call takes the bean first, then the request code and callback.
        GspUcApiHelper.getInstance().gspUc10023(requestBean,REQUEST_VERIFICATION_CODE_WITHOUT_TOKEN,this);
    }

    /**
     * 请求数据失败：
     *
     * @param requestCode  区别响应接口
     * @param failResponse type
     */
    @Override
    public void onHttpFailure(int requestCode, String failResponse) {
        super.onHttpFailure(requestCode, failResponse);
        switch (requestCode) {
            case REQUEST_VERIFICATION_CODE_WITHOUT_TOKEN:
                //GspUc10023
                mView.onGetCodeFail(failResponse);
                break;
        }
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        switch (requestCode) {
            case REQUEST_VERIFICATION_CODE_WITHOUT_TOKEN:
                //GspUc10023
                // 请求数据成功:
                mView.onGetCodeSuccess((String) result);
                break;
        }
    }
}
