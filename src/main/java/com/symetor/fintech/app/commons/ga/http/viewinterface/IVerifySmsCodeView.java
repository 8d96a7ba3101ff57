/*
 * Success returns a string, and failure carries no detail.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 说明：校验短信验证码相关的接口的view层
 */

public interface IVerifySmsCodeView extends IGAHttpView {
    void verifySmsCodeSuccess(String s);
    void verifySmsCodeFail();
}
