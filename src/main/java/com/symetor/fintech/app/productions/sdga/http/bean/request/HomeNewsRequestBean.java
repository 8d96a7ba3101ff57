package com.symetor.fintech.app.productions.sdga.http.bean.request;

/**
 * Request body of qcsd/getShanDaP5Data/A0865G00320.
 */
public class HomeNewsRequestBean {

    /**
     * Sent in the request body as the property type; the constructor does not check it.
     */
    private String type;

    public HomeNewsRequestBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
