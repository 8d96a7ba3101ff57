/*
 * Request body for GspUc60027 that carries acctType and unbundType values as text.
 */
package com.symetor.fintech.app.productions.sdga.bean;

public class GspUc60027RequestBean {

    private String acctType;
    private String unbundType;

    /**
     * The no-argument constructor leaves both fields null for filling through the setters; the
     * two-argument one sets both at once.
     */
    public GspUc60027RequestBean() {
    }

    public GspUc60027RequestBean(String acctType, String unbundType) {
        this.acctType = acctType;
        this.unbundType = unbundType;
    }

    public String getAcctType() {
        return acctType;
    }

    public void setAcctType(String acctType) {
        this.acctType = acctType;
    }

    public String getUnbundType() {
        return unbundType;
    }

    public void setUnbundType(String unbundType) {
        this.unbundType = unbundType;
    }
}
