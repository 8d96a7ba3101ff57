package com.symetor.fintech.app.productions.sdga.ui.user.network;

/**
 * Request body of /gsp/uc10016 (personal registration); the field names are the JSON keys the server takes.
 * The password is the AESUtils cipher text.
 */
public class HnGspUc10016RequestBean {
    /**
     * Each field name is the JSON key the server reads, so renaming a field changes the request.
     */
    private String userName; // 姓名
    private String contactMobile; // 手机号
    private String certType; // 证件类型
    private String certNo; // 证件号码
    private String certeffDate; // 证件生效时间
    private String certexpDate; // 证件失效时间
    private String loginNo; // 登录账号
    private String loginPassword; // 登录密码
    private String validateCode; // 验证码

    /**
     * Arguments come in field order. loginPassword must already be the AESUtils cipher text, since
     * nothing here encrypts it.
     */
    public HnGspUc10016RequestBean(String userName,
                                   String contactMobile,
                                   String certType,
                                   String certNo,
                                   String certeffDate,
                                   String certexpDate,
                                   String loginNo,
                                   String loginPassword,
                                   String validateCode) {
        this.userName = userName;
        this.contactMobile = contactMobile;
        this.certType = certType;
        this.certNo = certNo;
        this.certeffDate = certeffDate;
        this.certexpDate = certexpDate;
        this.loginNo = loginNo;
        this.loginPassword = loginPassword;
        this.validateCode = validateCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getCerteffDate() {
        return certeffDate;
    }

    public void setCerteffDate(String certeffDate) {
        this.certeffDate = certeffDate;
    }

    public String getCertexpDate() {
        return certexpDate;
    }

    public void setCertexpDate(String certexpDate) {
        this.certexpDate = certexpDate;
    }

    public String getLoginNo() {
        return loginNo;
    }

    public void setLoginNo(String loginNo) {
        this.loginNo = loginNo;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
