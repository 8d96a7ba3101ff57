/*
 * Holds fourteen private string fields for one request. No constructor is declared, so all are set
 * through setters and any value not set reads back as null. Compared with GspUc21011RequestBean,
 * it adds workType, authStatus and reviewStatus, and uses updateBegin and updateEnd in place of
 * creatBegin and creatEnd. Unlike that class, its fields are private, so other code can reach them
 * only through the accessors.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspUc21018RequestBean {
    private String agentName;
    private String certificateSno;
    private String agentCert;
    private String agentMobile;
    private String acctType;
    private String authId;
    private String workType;
    private String author;
    /**
     * updateBegin and updateEnd are stored as raw strings; this class neither parses them nor
     * checks that begin precedes end.
     */
    private String updateBegin;
    private String updateEnd;
    /**
     * authStatus and reviewStatus are separate fields, each read and written on its own; nothing
     * here ties one to the other.
     */
    private String authStatus;
    private String reviewStatus;
    private String corpName;
    private String  agentRole;

    public String getAgentRole() {
        return agentRole;
    }

    public void setAgentRole(String agentRole) {
        this.agentRole = agentRole;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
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

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getUpdateBegin() {
        return updateBegin;
    }

    public void setUpdateBegin(String updateBegin) {
        this.updateBegin = updateBegin;
    }

    public String getUpdateEnd() {
        return updateEnd;
    }

    public void setUpdateEnd(String updateEnd) {
        this.updateEnd = updateEnd;
    }
}
