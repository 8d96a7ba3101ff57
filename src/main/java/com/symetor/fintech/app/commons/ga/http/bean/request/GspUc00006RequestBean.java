/*
 * Carries four String request parameters. Three constructors let callers fill none, three or all
 * four of them at once, and the setters can fill the rest later.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * 获取验证码的入参
 * 网关服务号 GSP30005
 */
public class GspUc00006RequestBean {

    private String validateCode;
    private String userMobile;
    //4
    private String validateCodeType;
    //000000000000
    private String loginNo;
    /**
     * Leaves every field null, so all values must then come through the setters.
     */
    public GspUc00006RequestBean(){

    }
    /**
     * Assigns the arguments in declaration order; all four are Strings, so swapped arguments still
     * compile.
     */
    public GspUc00006RequestBean(String validateCode, String userMobile, String validateCodeType,String loginNo ) {
        this.validateCode = validateCode;
        this.userMobile = userMobile;
        this.validateCodeType = validateCodeType;
        this.loginNo = loginNo;
    }
    /**
     * Same as the four-argument form but without loginNo, which therefore stays null unless
     * setLoginNo is called afterwards.
     */
    public GspUc00006RequestBean(String validateCode, String userMobile, String validateCodeType) {
        this.validateCode = validateCode;
        this.userMobile = userMobile;
        this.validateCodeType = validateCodeType;
    }


    public String getLoginNo() {
        return loginNo;
    }

    public void setLoginNo(String loginNo) {
        this.loginNo = loginNo;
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
