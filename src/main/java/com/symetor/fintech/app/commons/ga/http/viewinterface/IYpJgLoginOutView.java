package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 身份认证 - 认证登出接口
 * ElmsJgLoginOutRunnable
 */

public interface IYpJgLoginOutView extends IGAHttpView {

    /**
     * 成功
     *
     * @param jgLoginOut
     */
    void jgLoginOutHttpSuccess(String jgLoginOut);

    /**
     * 失败
     *
     * @param code
     */
    void jgLoginOutHttpError(String code);
}
