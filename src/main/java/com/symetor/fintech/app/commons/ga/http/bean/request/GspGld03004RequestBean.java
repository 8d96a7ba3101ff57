package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/gld03004.
 */
public class GspGld03004RequestBean {

    private String type;

    /**
     * This is the only constructor. type is fixed at creation unless setType is called.
     */
    public GspGld03004RequestBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
