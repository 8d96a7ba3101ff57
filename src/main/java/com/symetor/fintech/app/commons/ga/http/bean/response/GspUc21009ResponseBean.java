package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;

public class GspUc21009ResponseBean implements Serializable {

    private String userInfo;
    private String authId;

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

}
