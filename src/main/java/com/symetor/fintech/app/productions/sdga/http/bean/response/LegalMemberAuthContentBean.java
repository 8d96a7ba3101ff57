/*
 * Holds a single string, reviewStatus, through a getter and setter that store and return it
 * unchanged, with no check of its value.
 */
package com.symetor.fintech.app.productions.sdga.http.bean.response;

public class LegalMemberAuthContentBean {
    private String reviewStatus;

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }
}
