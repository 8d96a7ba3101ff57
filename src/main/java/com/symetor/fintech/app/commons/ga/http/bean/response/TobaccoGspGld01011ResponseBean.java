/*
 * Carries five String values (loginNo, leftOverDay, msg, staffid and token), each with a plain
 * getter and setter that store and return the value unchanged. Nothing is validated or converted,
 * and leftOverDay is text, so any numeric use is left to the caller.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class TobaccoGspGld01011ResponseBean {
    private String loginNo;
    private String leftOverDay;
    private String msg;
    private String staffid;
    private String token;

    public String getLoginNo() {
        return loginNo;
    }

    public void setLoginNo(String loginNo) {
        this.loginNo = loginNo;
    }

    public String getLeftOverDay() {
        return leftOverDay;
    }

    public void setLeftOverDay(String leftOverDay) {
        this.leftOverDay = leftOverDay;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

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
