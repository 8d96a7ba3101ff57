package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply of the YpXt user agreement query.
 */
public class YpXtGetUserAgreementResponseBean {

    /**
     * The agreement comes back as a single string.
     */
    private String resultData;

    public String getResultData() {
        return resultData;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }

}
