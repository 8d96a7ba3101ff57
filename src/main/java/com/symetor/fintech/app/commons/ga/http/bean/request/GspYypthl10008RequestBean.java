/*
 * Carries a string of search record IDs and a handling route; both are given to the only
 * constructor and can be replaced with setters.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspYypthl10008RequestBean {
    //检索记录ID串
    private String relRecIds;

    //办理途径
    private String handleWay;

    /**
     * relRecIds is a single string, so several record IDs must already be joined into one value
     * before they are passed in.
     */
    public GspYypthl10008RequestBean(String relRecIds, String handleWay) {
        this.relRecIds = relRecIds;
        this.handleWay = handleWay;
    }

    public String getRelRecIds() {
        return relRecIds;
    }

    public void setRelRecIds(String relRecIds) {
        this.relRecIds = relRecIds;
    }

    public String getHandleWay() {
        return handleWay;
    }

    public void setHandleWay(String handleWay) {
        this.handleWay = handleWay;
    }
}
