package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 身份认证 - 获取JgToken接口
 * ElmsJgTokenGetRunnable
 */

public interface IYpGetJgTokenView extends IGAHttpView {

    /**
     * 成功
     *
     * @param jgToken
     */
    void getJgTokenSuccess(String jgToken);

    /**
     * 失败
     *
     * @param code
     */
    void GetJgTokenError(String code);
}
