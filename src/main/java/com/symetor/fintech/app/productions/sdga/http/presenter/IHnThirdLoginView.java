/*
 * View callbacks for third-party login: one for results keyed by request code, and one for an
 * already-registered account.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.viewinterface.IGAHttpView;

public interface IHnThirdLoginView extends IGAHttpView {
    /**
     * 第三方登录
     *
     * @param requestCode
     * @param result
     */
    void onThirdLoginSuccess(int requestCode, Object result);

    /**
     * 已注册
     */
    void onAlreadyRegistered();
}
