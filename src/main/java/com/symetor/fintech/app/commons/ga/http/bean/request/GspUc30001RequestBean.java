/*
 * Holds a single loginAccountId string, set either through the one-argument constructor or the
 * setter; the no-argument constructor leaves it null.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * 获取与用户实名认证信息请求体
 */
public class GspUc30001RequestBean {

    private String loginAccountId; //登录账号名称

    public GspUc30001RequestBean() {
    }

    public GspUc30001RequestBean(String loginAccountId) {
        this.loginAccountId = loginAccountId;
    }

    public String getLoginAccountId() {
        return loginAccountId;
    }

    public void setLoginAccountId(String loginAccountId) {
        this.loginAccountId = loginAccountId;
    }

}
