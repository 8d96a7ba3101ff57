/*
 * Holds the values of one request in string fields, with three constructors that fill different
 * subsets. One takes loginNo and userType. The other two take userMobile, validateCodeType and
 * userType, and the longest also takes accessToken. Every field the chosen constructor leaves out
 * is null until its setter is called.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspUc10023RequestBean {
    private String loginNo;
    private String userType;
    private String userMobile;
    private String validateCodeType;
    private String accessToken;

    /**
     * Only loginNo and userType are set; userMobile, validateCodeType and accessToken stay null.
     */
    public GspUc10023RequestBean(String loginNo, String userType) {
        this.loginNo = loginNo;
        this.userType = userType;
    }

    /**
     * Same as the four-argument form below, except that accessToken stays null.
     */
    public GspUc10023RequestBean(String userMobile, String validateCodeType, String userType) {
        this.userMobile = userMobile;
        this.validateCodeType = validateCodeType;
        this.userType = userType;
    }

    public GspUc10023RequestBean(String userMobile, String validateCodeType, String userType, String accessToken) {
        this.userMobile = userMobile;
        this.validateCodeType = validateCodeType;
        this.userType = userType;
        this.accessToken= accessToken;
    }

    public String getLoginNo() {
        return loginNo;
    }

    public void setLoginNo(String loginNo) {
        this.loginNo = loginNo;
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

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
