package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 说明：获取验证码
 */
public interface IVerificationCodeQueryViewHb extends IGAHttpView {

    /**
     * 成功获取验证码
     */
    void onVerificationCodeQuerySuccess();

    /**
     * 失败未获取验证码
     */
    void onVerificationCodeQueryFail(String str);

}
