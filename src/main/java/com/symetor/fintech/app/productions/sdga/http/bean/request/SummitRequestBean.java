package com.symetor.fintech.app.productions.sdga.http.bean.request;

public class SummitRequestBean {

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
