package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of APPS/convoy/faceVerifyQuery.
 */
public class AppsConvoyFaceVerifyQueryResponse {

    /**
     * This is the only field, and it stays null until setCode stores a value.
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
