package com.symetor.fintech.app.productions.sdga.bean;

/**
 * EventBus event from the challenge web page; login 1 means the user has signed in there.
 */
public class ChallengeBean {
    /**
     * Only the value 1 has a meaning for receivers; nothing here restricts it.
     */
    private int login;

    public ChallengeBean(int login) {
        this.login = login;
    }

    public int getLogin() {
        return login;
    }

    public void setLogin(int login) {
        this.login = login;
    }
}
