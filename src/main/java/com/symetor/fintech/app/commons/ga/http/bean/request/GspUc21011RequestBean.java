/*
 * Carries eleven string values for one request, set only through setters because no constructor is
 * declared. The fields have no access modifier, so classes in the same package can read and assign
 * them directly without going through the accessors. Any value left unset reads back as null.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspUc21011RequestBean {
    String agentName;
    String certificateSno;
    String agentCert;
    String agentMobile;
    String acctType;
    /**
     * creatBegin and creatEnd are stored as raw strings; this class neither parses them nor checks
     * that begin precedes end.
     */
    String creatBegin;
    String creatEnd;
    String authId;
    String corpName;
    String author;
    /**
     * agentRole is also package-private, so same-package code can change it without calling
     * setAgentRole.
     */
    String  agentRole;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCreatBegin() {
        return creatBegin;
    }

    public void setCreatBegin(String creatBegin) {
        this.creatBegin = creatBegin;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getCreatEnd() {
        return creatEnd;
    }

    public void setCreatEnd(String creatEnd) {
        this.creatEnd = creatEnd;
    }

    public String getAgentRole() {
        return agentRole;
    }

    public void setAgentRole(String agentRole) {
        this.agentRole = agentRole;
    }

    public String getAcctType() {
        return acctType;
    }

    public void setAcctType(String acctType) {
        this.acctType = acctType;
    }

    public String getCertificateSno() {
        return certificateSno;
    }

    public void setCertificateSno(String certificateSno) {
        this.certificateSno = certificateSno;
    }

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentCert() {
        return agentCert;
    }

    public void setAgentCert(String agentCert) {
        this.agentCert = agentCert;
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }
}
