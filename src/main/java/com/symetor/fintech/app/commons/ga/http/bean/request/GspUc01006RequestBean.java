/*
 * Holds six String request parameters, including a new password and a face token, as a mutable
 * bean with plain accessors and no validation; all fields start null.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * 密码修改的入参
 * 网关服务号： GSP30010
 */
public class GspUc01006RequestBean {

    /**
     * 登陆唯一标识
     */
    private String loginAccountId;

    /**
     * 新密码
     * String
     */
    private String newPassword;

    /**
     * 验证码（修改方式为 validate_type 3 时传入）
     * String
     */
    private String validateCode;

    /**
     * 	同validate_code
     * String
     */
    private String validateCodeType;

    /**
     * 原登陆密码
     * String
     */
    private String validateType;

    /**
     * 人脸核验结果faceToken
     * String
     */
    private String faceToken;

    public String getFaceToken() {
        return faceToken;
    }

    public void setFaceToken(String faceToken) {
        this.faceToken = faceToken;
    }

    /**
     * The bean does not link validateType to the other fields. The rule in the validateCode
     * comment about type 3 is not enforced here, so the caller must keep validateType and
     * validateCode consistent.
     */
    public String getValidateType() {
        return validateType;
    }

    public void setValidateType(String validateType) {
        this.validateType = validateType;
    }

    public String getValidateCodeType() {
        return validateCodeType;
    }

    public void setValidateCodeType(String validateCodeType) {
        this.validateCodeType = validateCodeType;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public String getNewPassword() {
        return newPassword;
    }

    /**
     * Stores the password as a plain String reference exactly as passed; the bean itself does no
     * hashing or masking.
     */
    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getLoginAccountId() {
        return loginAccountId;
    }

    public void setLoginAccountId(String loginAccountId) {
        this.loginAccountId = loginAccountId;
    }
}
