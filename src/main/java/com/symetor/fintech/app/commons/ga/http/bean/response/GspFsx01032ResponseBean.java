package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/fsx01032.
 */
public class GspFsx01032ResponseBean {

    /**
     * Single String field, null until setMessage is called.
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
