/*
 * Carries the values of one request as plain string fields, filled through either of two
 * constructors that set different subsets. The four-argument form fills loginNo, validateCode,
 * newPassword and userType. The six-argument form fills mobile, validateCode, loginPassword,
 * passwdConfirm, acctType and loginNo. Any field a constructor does not set stays null until a
 * setter assigns it.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspUc10022RequestBean {
    private String loginNo;
    private String validateCode;
    private String newPassword;
    private String userType;
    private String mobile;
    private String loginPassword;
    private String passwdConfirm;
    private String acctType;

    /**
     * Leaves mobile, loginPassword, passwdConfirm and acctType null; only validateCode and loginNo
     * are shared with the other constructor.
     */
    public GspUc10022RequestBean(String loginNo, String validateCode, String newPassword, String userType) {
        this.loginNo = loginNo;
        this.validateCode = validateCode;
        this.newPassword = newPassword;
        this.userType = userType;
    }

    /**
     * The argument order differs from the field order: mobile comes first and loginNo last, so
     * callers must pass them in those positions. newPassword and userType stay null.
     */
    public GspUc10022RequestBean(String mobile, String validateCode, String loginPassword, String passwdConfirm, String acctType, String loginNo) {
        this.mobile = mobile;
        this.validateCode = validateCode;
        this.loginPassword = loginPassword;
        this.passwdConfirm = passwdConfirm;
        this.acctType = acctType;
        this.loginNo = loginNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getPasswdConfirm() {
        return passwdConfirm;
    }

    public void setPasswdConfirm(String passwdConfirm) {
        this.passwdConfirm = passwdConfirm;
    }

    public String getAcctType() {
        return acctType;
    }

    public void setAcctType(String acctType) {
        this.acctType = acctType;
    }

    public String getLoginNo() {
        return loginNo;
    }

    public void setLoginNo(String loginNo) {
        this.loginNo = loginNo;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
