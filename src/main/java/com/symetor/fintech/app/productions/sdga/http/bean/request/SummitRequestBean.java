package com.symetor.fintech.app.productions.sdga.http.bean.request;

/**
 * Request body of qcsd/qingQiFengHui/A0265Q0001.
 */
public class SummitRequestBean {

    /**
     * Sent in the request body as the property type; any string is accepted here.
     */
    private String type;

    public SummitRequestBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
