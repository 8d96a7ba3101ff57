package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/yypthl30015.
 */
public class Yypthl30015RequestBean {

    /**
     * Stays null until setId is called, since no default is assigned.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
