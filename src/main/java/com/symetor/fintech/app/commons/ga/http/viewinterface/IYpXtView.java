/*
 * Generic callbacks: success carries requestCode and an untyped body, while failure passes only a
 * string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 系统 - 登陆接口
 * ElmsXtRunnable
 */

public interface IYpXtView extends IGAHttpView {

    void xtHttpSuccess(int requestCode, Object succeedResponseBody);

    void xtHttpError(String requestCode);

}
