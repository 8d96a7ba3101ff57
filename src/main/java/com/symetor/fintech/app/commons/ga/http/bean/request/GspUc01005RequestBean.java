package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc01005.
 */
public class GspUc01005RequestBean {

    private String validateCode;

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

}
