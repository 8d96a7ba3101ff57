package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/uc11002.
 */
public class GspUc11002ResponseBean {

    /**
     * token and state are plain Strings, and userInfo is a nested object. Each field stays null
     * until its setter runs.
     */
    private UserInfoResponseBean userInfo;
    private String token;
    private String state;

    public UserInfoResponseBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoResponseBean userInfo) {
        this.userInfo = userInfo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

}
