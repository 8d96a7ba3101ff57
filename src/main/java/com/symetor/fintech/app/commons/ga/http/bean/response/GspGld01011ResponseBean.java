/*
 * Carries two String values, staffid and token, with no logic. Each reads null until set.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspGld01011ResponseBean {

    private String staffid;
    private String token;

    public String getStaffid() {
        return staffid;
    }

    public void setStaffid(String staffid) {
        this.staffid = staffid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
