/*
 * Success carries no data, and failure passes a message string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 说明：获取验证码接口的view层
 */

public interface IVerificationCodeQueryView extends IGAHttpView {

    void onVerificationCodeQuerySuccess();

    void onVerificationCodeQueryFail(String str);
}
