/*
 * Holds validateCode, userMobile and validateCodeType as Strings. Its only constructor takes all
 * three, so Java supplies no no-arg constructor and every instance starts with the values passed
 * in; the setters can replace them afterwards.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspUc00006PersonRequestBean {

    private String validateCode;
    private String userMobile;
    private String validateCodeType;

    /**
     * Takes the code, then the mobile, then the type; swapping two String arguments still compiles
     * but fills the wrong fields.
     */
    public GspUc00006PersonRequestBean(String validateCode, String userMobile, String validateCodeType) {
        this.validateCode = validateCode;
        this.userMobile = userMobile;
        this.validateCodeType = validateCodeType;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getValidateCodeType() {
        return validateCodeType;
    }

    public void setValidateCodeType(String validateCodeType) {
        this.validateCodeType = validateCodeType;
    }
}
