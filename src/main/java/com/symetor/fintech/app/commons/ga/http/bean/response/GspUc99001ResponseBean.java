package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/uc99001.
 */
public class GspUc99001ResponseBean {

    /**
     * Result code of uc99001, held as text rather than as a number.
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
