/*
 * Both callbacks carry the response code, and only success adds an untyped Object payload.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 说明：扫码登录接口的view层
 */

public interface IScanLoginView extends IGAHttpView {
    void scanLoginSuccess(int responseCode,Object data);

    void scanLoginFail(int responseCode);
}
