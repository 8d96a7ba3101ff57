package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * desc    : 支付密码键盘接口
 */
public interface IPspView extends IGAHttpView {

    //上传密码成功
    void putTransKeyHttpSuccess(String transKey);

    //上传密码失败
    void putTransKeyHttpFail(String msg);
}
