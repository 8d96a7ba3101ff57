package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.YpJgLoginResponseBean;

/**
 * 身份认证 - 认证登录接口
 * ElmsJgLoginRunnable
 */

public interface IYpJgLoginView extends IGAHttpView {

    /**
     * 登录成功
     * @param ypJgLoginResponseBean
     */
    void jgLoginHttpSuccess(YpJgLoginResponseBean ypJgLoginResponseBean);

    /**
     * 登录失败
     * @param code
     */
    void jgLoginHttpError(String code);
}
