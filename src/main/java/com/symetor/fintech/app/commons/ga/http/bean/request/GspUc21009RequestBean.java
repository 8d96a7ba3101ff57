/*
 * Holds four strings for one request: certificateSno, acctType, agentCertType and agentCert. No
 * constructor is declared, so every field starts null and callers must set each value they need
 * through its setter. A getter returns null for any value that was never set.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspUc21009RequestBean {

    private String certificateSno;
    private String acctType;
    private String agentCertType;
    private String agentCert;

    public String getCertificateSno() {
        return certificateSno;
    }

    public void setCertificateSno(String certificateSno) {
        this.certificateSno = certificateSno;
    }

    public String getAcctType() {
        return acctType;
    }

    public void setAcctType(String acctType) {
        this.acctType = acctType;
    }

    public String getAgentCertType() {
        return agentCertType;
    }

    public void setAgentCertType(String agentCertType) {
        this.agentCertType = agentCertType;
    }

    public String getAgentCert() {
        return agentCert;
    }

    public void setAgentCert(String agentCert) {
        this.agentCert = agentCert;
    }
}
