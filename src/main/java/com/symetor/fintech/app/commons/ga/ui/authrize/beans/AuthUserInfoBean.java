package com.symetor.fintech.app.commons.ga.ui.authrize.beans;

/**
 * The person who is being given an authorisation, handed between the AuthrizeAdd steps as JSON.
 */
public class AuthUserInfoBean implements java.io.Serializable {
    /**
     * With no naming annotations, a mapper that matches by field name uses these names as the JSON
     * keys. Renaming a field changes what the next step reads.
     */
    private String user_id;
    private String user_name;
    private String truename;
    private String idcard;
    private String mobile;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
