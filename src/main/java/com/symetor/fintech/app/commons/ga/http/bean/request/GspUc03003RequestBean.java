package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * GSP 法人账户类型:查询法人在线认证状态
 * 网关服务号 GSP30049
 */
public class GspUc03003RequestBean {

    /**
     * 法人登陆唯一标识
     * String
     */
    private String loginAccountId;

    /**
     * 账户类型
     * String
     * 1-普通个人用户
     * 2: 普通法人用户
     * 3:代付账户
     * 4:虚拟电子账户
     * 5:他行卡账户
     */
    private String accType;

    public String getLoginAccountId() {
        return loginAccountId;
    }

    public void setLoginAccountId(String loginAccountId) {
        this.loginAccountId = loginAccountId;
    }

    /**
     * accType takes the codes listed on the field, from "1" to "5", as strings; no value is
     * checked here.
     */
    public String getAccType() {
        return accType;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }
}
