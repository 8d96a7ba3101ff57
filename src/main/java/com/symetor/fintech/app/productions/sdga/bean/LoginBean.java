package com.symetor.fintech.app.productions.sdga.bean;

/**
 * EventBus event of the login page: the ticket of the signed-in user, empty on logout.
 */
public class LoginBean {
    /**
     * Null until setToken is called; an empty string marks a logout.
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
