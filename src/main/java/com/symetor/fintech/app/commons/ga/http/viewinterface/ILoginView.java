/*
 * Login callbacks for a view; the main login success delivers user info.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc11002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;

/**
 * desc    :登录相关功能接口
 */

public interface ILoginView extends IGAHttpView {
    //登录成功
    void loginHttpSeccess(UserInfoResponseBean user);

    /**
     * Success of the other login path, which receives its raw response bean rather than user info.
     */
    void byTencentLoginSuccess(GspUc11002ResponseBean responseBody);
}
