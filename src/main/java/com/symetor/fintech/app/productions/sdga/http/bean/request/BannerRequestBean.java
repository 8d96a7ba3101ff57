package com.symetor.fintech.app.productions.sdga.http.bean.request;

/**
 * Request body of qcsd/slideshow/A0765F0017.
 */
public class BannerRequestBean {

    /**
     * Sent in the request body as the property type; null is not checked here.
     */
    private String type;

    public BannerRequestBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
