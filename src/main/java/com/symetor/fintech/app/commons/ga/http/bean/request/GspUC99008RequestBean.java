/*
 * Wraps a single user id String, set through the only constructor and changeable later through
 * setUser_Id.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * TD登录
 */
public class GspUC99008RequestBean {


    public GspUC99008RequestBean(String user_Id) {
        User_Id = user_Id;
    }

    /**
     * 用户账号ID
     */
    private String User_Id;

    public String getUser_Id() {
        return User_Id;
    }

    public void setUser_Id(String user_Id) {
        User_Id = user_Id;
    }
}
