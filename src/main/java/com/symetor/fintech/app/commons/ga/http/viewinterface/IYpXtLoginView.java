/*
 * User login callbacks: a successful login delivers a YpXtLoginResponseBean, and a failed one
 * passes only a code string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.YpXtLoginResponseBean;

/**
 * 系统 - 用户登录服务
 * ElmsXtLoginRunnable
 */

public interface IYpXtLoginView extends IGAHttpView {

    void xtLoginHttpSuccess(YpXtLoginResponseBean ypXtLoginResponseBean);

    void xtLoginHttpError(String code);
}
