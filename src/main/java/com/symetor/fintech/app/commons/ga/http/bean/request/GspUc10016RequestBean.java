package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc10016.
 */
public class GspUc10016RequestBean {

    private String loginPassword;
    private String contactMobile;
    private String validateCode;
    private String certType;
    private String authType;

    /**
     * This is the only constructor, so every instance starts with these three values. certType and
     * authType stay null until their setters are called. All arguments are Strings, so a swapped
     * order still compiles.
     */
    public GspUc10016RequestBean(String loginPassword, String contactMobile, String validateCode) {
        this.loginPassword = loginPassword;
        this.contactMobile = contactMobile;
        this.validateCode = validateCode;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

}
