/*
 * Success and failure share one signature: an int code plus a string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 说明：补充交易密码的view层的接口
 */

public interface ISupplementPwdView extends IGAHttpView {
    void onSupplementPwdSuccess(int code, String s);
    void onSupplementPwdFailure(int code, String s);
}
