/*
 * Holds three String values, id, matterId and workGuideUrl, as plain get/set properties; none is
 * validated, so workGuideUrl is not checked to be a well-formed address.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GmlWeb10002ResponseBean {

    private String id;
    private String matterId;
    private String workGuideUrl;

    public String getWorkGuideUrl() {
        return workGuideUrl;
    }

    public void setWorkGuideUrl(String workGuideUrl) {
        this.workGuideUrl = workGuideUrl;
    }

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
