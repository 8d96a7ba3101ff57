/*
 * Holds one string field, tokenSNO, with a plain getter and setter.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspUc90004ResponseBean {

    private String tokenSNO;

    public String getTokenSNO() {
        return tokenSNO;
    }

    public void setTokenSNO(String tokenSNO) {
        this.tokenSNO = tokenSNO;
    }
}
