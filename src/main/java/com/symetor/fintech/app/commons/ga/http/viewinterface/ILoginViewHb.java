/*
 * Login callbacks for a view that can get one of several outcomes: a no-login result with two
 * response beans, a user-info login, or another login path's response bean.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc11002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc60005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc60006ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;

/**
 * desc    :登录相关功能接口
 */
public interface ILoginViewHb extends IGAHttpView {
    //免登陆成功
    void alpaly(GspUc60005ResponseBean response60005,GspUc60006ResponseBean response60006);

    //登录成功
    void loginHttpSeccess(UserInfoResponseBean user);

    /**
     * Success of the other login path; it receives that path's response bean, not user info.
     */
    void byTencentLoginSuccess(GspUc11002ResponseBean responseBody);

    /**
     * Bare failure signal with no arguments, so it does not say which path failed.
     */
    void fail();
}
