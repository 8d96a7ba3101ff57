package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspUc21002RequestBean {

    private String authId;

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

}
