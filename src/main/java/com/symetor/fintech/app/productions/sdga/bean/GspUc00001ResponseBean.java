/*
 * Holds the four text fields of the GspUc00001 response: a login account id, a partial mobile
 * number, a partial login number and an SMS id.
 */
package com.symetor.fintech.app.productions.sdga.bean;

public class GspUc00001ResponseBean {

    private String loginAccountId;
    private String partialMobile;
    private String partialLoginNo;
    /**
     * Each field stays null until set, so callers must check each one before use.
     */
    private String smsId;

    public String getLoginAccountId() {
        return loginAccountId;
    }

    public void setLoginAccountId(String loginAccountId) {
        this.loginAccountId = loginAccountId;
    }

    public String getPartialMobile() {
        return partialMobile;
    }

    public void setPartialMobile(String partialMobile) {
        this.partialMobile = partialMobile;
    }

    public String getPartialLoginNo() {
        return partialLoginNo;
    }

    public void setPartialLoginNo(String partialLoginNo) {
        this.partialLoginNo = partialLoginNo;
    }

    public String getSmsId() {
        return smsId;
    }

    public void setSmsId(String smsId) {
        this.smsId = smsId;
    }
}
