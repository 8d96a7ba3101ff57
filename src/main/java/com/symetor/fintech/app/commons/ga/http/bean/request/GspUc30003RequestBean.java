/*
 * Holds three string values for one request: a login number, a token-creation flag and an account
 * type. The constructor sets all three at once, and the setters can change them later.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspUc30003RequestBean {
    private String loginNo;
    private String isCreateToken;
    private String acctType;

    /**
     * There is no no-argument constructor, so each instance must be built with all three values,
     * and any of them may be null.
     */
    public GspUc30003RequestBean(String loginNo, String isCreateToken, String acctType) {
        this.loginNo = loginNo;
        this.isCreateToken = isCreateToken;
        this.acctType = acctType;
    }

    public String getLoginNo() {
        return loginNo;
    }

    public void setLoginNo(String loginNo) {
        this.loginNo = loginNo;
    }

    public String getIsCreateToken() {
        return isCreateToken;
    }

    public void setIsCreateToken(String isCreateToken) {
        this.isCreateToken = isCreateToken;
    }

    public String getAcctType() {
        return acctType;
    }

    public void setAcctType(String acctType) {
        this.acctType = acctType;
    }
}
