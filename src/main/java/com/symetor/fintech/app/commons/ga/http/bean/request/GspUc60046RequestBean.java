/*
 * Wraps the single login password string for the set-login-password request; the field has package
 * access and starts null.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * 设置登录口令
 */
public class GspUc60046RequestBean {
    //	    登录密码
    String loginPassword;

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }
}
