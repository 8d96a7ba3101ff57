/*
 * Gathers a mobile number, a code type, a code and an account type as strings, all set by the
 * single four-argument constructor. accessToken is not a constructor argument, so it stays null
 * until setAccessToken is called. The class declares no no-argument constructor, so every new
 * instance goes through the four-argument one.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspUc10027RequestBean {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    private String userMobile;// 用户手机号
    private String validateCodeType; //短信验证码类型
    private String validateCode; //验证码
    private String acctType;// 登录账号类型

    /**
     * The parameter order matches the field order, with validateCode third and acctType last.
     */
    public GspUc10027RequestBean(String userMobile, String validateCodeType, String validateCode, String acctType) {
        this.userMobile = userMobile;
        this.validateCodeType = validateCodeType;
        this.validateCode = validateCode;
        this.acctType = acctType;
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

    public String getAcctType() {
        return acctType;
    }

    public void setAcctType(String acctType) {
        this.acctType = acctType;
    }
}
