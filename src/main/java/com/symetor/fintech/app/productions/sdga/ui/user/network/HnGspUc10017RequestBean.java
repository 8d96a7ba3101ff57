/*
 * Holds the form data for an enterprise registration request.
 * CompanyRegisterPresenter.companyRegister passes an instance to GspUcApiHelper.gspUc10017, which
 * sets it as the request body for /gsp/uc10017. The constructor fills nine fields, and the two
 * certificate date fields can be set only through their setters. Every field is a String with a
 * plain getter and setter.
 */
package com.symetor.fintech.app.productions.sdga.ui.user.network;

/**
 * Description : 河南gsp/uc10017接口请求Bean
 *
 */

public class HnGspUc10017RequestBean{
    private String corpName;   // 企业名称
    private String loginPassword;  // 登录密码
    private String certificateSno; //  证件号码
    private String legalName; // 法定代表人姓名
    private String legalcertNo; // 法定代表人证件号码
    private String loginNo;//  登录账号
    private String validateCode;   // 验证码
    private String certType;//  证件类型
    private String contactMobile;//  手机号

    /**
     * These two dates are not among the constructor's arguments, so both stay null until
     * setCerteffDate or setCertexpDate is called before the bean is sent.
     */
    private String certeffDate;//  证件生效时间
    private String certexpDate;//  证件失效时间

    /**
     * All arguments are Strings and are matched by position, so swapping two of them, such as
     * legalName and legalcertNo, still compiles. Each value is stored as given, with no check for
     * null or empty input.
     */
    public HnGspUc10017RequestBean(  String corpName,
                                 String loginPassword,
                                 String certificateSno,
                                 String legalName,
                                 String legalcertNo,
                                 String loginNo,
                                 String validateCode,
                                 String certType,
                                 String contactMobile){
        this.corpName=corpName;
        this.loginPassword=loginPassword;
        this.certificateSno=certificateSno;
        this.legalName=legalName;
        this.legalcertNo=legalcertNo;
        this.loginNo=loginNo;
        this.validateCode=validateCode;
        this.certType=certType;
        this.contactMobile=contactMobile;
    }

    /**
     * Getters and setters here read and write the fields directly, with no validation.
     */
    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getCertificateSno() {
        return certificateSno;
    }

    public void setCertificateSno(String certificateSno) {
        this.certificateSno = certificateSno;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getLegalcertNo() {
        return legalcertNo;
    }

    public void setLegalcertNo(String legalcertNo) {
        this.legalcertNo = legalcertNo;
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

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    /**
     * Returns null when only the constructor was used, because certeffDate has no initial value.
     */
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
}
