/*
 * Holds one String, isLogin, unchanged; when the response omits it the getter returns null, which
 * differs from "0".
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * 验证码登陆
 */
public class GspUc00006ResponseBean {

    /**
     * isLogin : 0  这个值是登陆接口剔除重复登陆的一个数字标识
     */

    private String isLogin;

    public String getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }
}
