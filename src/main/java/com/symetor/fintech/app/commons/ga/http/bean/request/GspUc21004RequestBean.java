package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc21004.
 */
public class GspUc21004RequestBean {

    /**
     * All four fields start null and come only from setters. Nothing in this class restricts the
     * values of review, result or workType.
     */
    private String review;
    private String result;
    private String authId;
    private String workType;

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

}
