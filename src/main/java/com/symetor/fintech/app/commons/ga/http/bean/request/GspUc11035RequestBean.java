/*
 * Holds tokenSno, newPwd and acctType as strings. No constructor is declared, so instances start
 * with all three null and are filled through setters.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspUc11035RequestBean {
    private String tokenSno;
    private String newPwd;
    private String acctType;


    public String getTokenSno() {
        return tokenSno;
    }

    public void setTokenSno(String tokenSno) {
        this.tokenSno = tokenSno;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public String getAcctType() {
        return acctType;
    }

    public void setAcctType(String acctType) {
        this.acctType = acctType;
    }
}
