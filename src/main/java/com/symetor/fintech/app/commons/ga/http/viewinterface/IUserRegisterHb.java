package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc11002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc60006ResponseBean;

/**
 * 说明：注册关联银行账户
 */
public interface IUserRegisterHb extends IGAHttpView {

    /**
     * 注册成功
     */
    void onUserRegisterSuccess();

    /**
     * 本次登录成功
     */
    void alpyRegisterSuccess(GspUc60006ResponseBean data);

    /**
     * 注册失败
     */
    void onUserRegisterFaile(String msg);

    /**
     * 三方登录成功
     */
    void tencentLoginSuccess(GspUc11002ResponseBean data);
}
