/*
 * Wraps a single loginAccountId string for a request; it starts null until setLoginAccountId is
 * called.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspZmhd10037RequestBean {


    /**
     * {"loginAccountId":"1"}
     */
    private String loginAccountId;

    public String getLoginAccountId() {
        return loginAccountId;
    }

    public void setLoginAccountId(String loginAccountId) {
        this.loginAccountId = loginAccountId;
    }
}
