/*
 * Holds authId, agentCert and isFirst as strings. isFirst is a String rather than a boolean, so
 * callers pass and compare its text. All three start null under the implicit constructor.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspUc21026RequestBean {
    private String authId;
    private String agentCert;
    private String isFirst;

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public String getAgentCert() {
        return agentCert;
    }

    public void setAgentCert(String agentCert) {
        this.agentCert = agentCert;
    }

    public String getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }
}
