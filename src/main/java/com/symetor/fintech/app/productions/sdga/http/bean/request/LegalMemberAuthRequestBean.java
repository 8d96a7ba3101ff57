/*
 * Plain mutable holder of three strings, leagueMemberId, leagueMemberSfzh and userId, each with a
 * matching getter and setter that store and return the value unchanged.
 */
package com.symetor.fintech.app.productions.sdga.http.bean.request;

/**
 * No constructor is declared, so a new instance has all three fields null until the setters run.
 */
public class LegalMemberAuthRequestBean {
    private String leagueMemberId;
    private String leagueMemberSfzh;
    private String userId;



    public String getLeagueMemberId() {
        return leagueMemberId;
    }

    public void setLeagueMemberId(String leagueMemberId) {
        this.leagueMemberId = leagueMemberId;
    }

    public String getLeagueMemberSfzh() {
        return leagueMemberSfzh;
    }

    public void setLeagueMemberSfzh(String leagueMemberSfzh) {
        this.leagueMemberSfzh = leagueMemberSfzh;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
