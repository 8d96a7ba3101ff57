/*
 * Wraps a single tokenSNO String with a getter and a setter; it starts null and is never
 * validated.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * 查询认证结果
 * 网关服务号 GSP30069
 */
public class GspUc10006RequestBean {

    /**
     * 流水号
     * String
     */
    private String tokenSNO;

    public String getTokenSNO() {
        return tokenSNO;
    }

    public void setTokenSNO(String tokenSNO) {
        this.tokenSNO = tokenSNO;
    }

}
