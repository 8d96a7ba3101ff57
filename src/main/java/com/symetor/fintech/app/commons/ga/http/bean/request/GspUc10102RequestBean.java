/*
 * Holds an account name, an unbind type code and a password for one request. The only constructor
 * sets just the last two, and the class declares no no-argument constructor.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspUc10102RequestBean {
    private String loginAccountId; //登录账号名称
    private String unbindTypeCode; //绑定类型
    private String loginPassword; //登录密码

    public String getLoginAccountId() {
        return loginAccountId;
    }

    public void setLoginAccountId(String loginAccountId) {
        this.loginAccountId = loginAccountId;
    }

    /**
     * loginAccountId is not a parameter, so it stays null until setLoginAccountId is called.
     */
    public GspUc10102RequestBean(String unbindTypeCode, String loginPassword) {
        this.unbindTypeCode = unbindTypeCode;
        this.loginPassword= loginPassword;
    }

    public String getUnbindTypeCode() {
        return unbindTypeCode;
    }

    public void setUnbindTypeCode(String unbindTypeCode) {
        this.unbindTypeCode = unbindTypeCode;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }
}
