package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspFsx01034ResponseBean {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
