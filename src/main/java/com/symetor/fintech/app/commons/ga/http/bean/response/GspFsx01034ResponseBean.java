package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/fsx01034.
 */
public class GspFsx01034ResponseBean {

    /**
     * Single String field, null until setMessage stores a value.
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
