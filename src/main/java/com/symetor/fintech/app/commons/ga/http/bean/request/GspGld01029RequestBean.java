/*
 * Request body for a password reset, carrying staff and login identifiers, a type, the old
 * password, the new password entered twice and a validation code, all plain strings set through
 * setters.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * 重置密码的请求bean
 */
public class GspGld01029RequestBean {
    private String staffId;
    private String loginNo;
    private String type;
    /**
     * newPassword and newPasswordSec are separate fields and nothing in this class compares them,
     * so any match check belongs to the caller or the receiving side.
     */
    private String newPassword;
    private String newPasswordSec;
    private String oldPassword;
    /**
     * validateCode travels alongside the passwords as an ordinary string, with no format check
     * here.
     */
    private String validateCode;

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getLoginNo() {
        return loginNo;
    }

    public void setLoginNo(String loginNo) {
        this.loginNo = loginNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getNewPasswordSec() {
        return newPasswordSec;
    }

    public void setNewPasswordSec(String newPasswordSec) {
        this.newPasswordSec = newPasswordSec;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
