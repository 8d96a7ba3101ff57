package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc21002.
 */
public class GspUc21002RequestBean {

    /**
     * The only field. It is null until setAuthId is called.
     */
    private String authId;

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

}
