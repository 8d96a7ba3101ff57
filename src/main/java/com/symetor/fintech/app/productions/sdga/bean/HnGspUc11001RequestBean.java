/*
 * Request bean that adds eleven text properties to GspUc11001RequestBean. Each is reached through
 * a plain getter and setter with no checks or defaults, so any of them stays null until set.
 */
package com.symetor.fintech.app.productions.sdga.bean;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc11001RequestBean;

/**
 * Adds certificate start and end dates, and the registration fields of a third-party (bind and register)
 * account, to the shared GspUc11001 request.
 */
public class HnGspUc11001RequestBean extends GspUc11001RequestBean {
    /**
     * Both date fields are free text. No format is enforced here, so the caller must supply
     * whatever form the receiving service expects.
     */
    private String certeffDate;//证件生效日期
    private String certexpDate;//证件失效日期
    private String userName;
    /**
     * certNo and certType are separate strings; nothing here checks that they agree.
     */
    private String certNo;
    private String certType;
    private String openId;
    private String userMobile;
    /**
     * Held exactly as given; this class neither hashes nor masks it.
     */
    private String loginPassword;
    /**
     * A validation code set by the caller; the bean does not check its length or content.
     */
    private String validateCode;
    /**
     * loginType is free text, and the allowed values are not listed in this class.
     */
    private String loginType;
    /**
     * A single string; any structure inside it is up to whoever fills it.
     */
    private String userInfo;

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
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

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }
}
