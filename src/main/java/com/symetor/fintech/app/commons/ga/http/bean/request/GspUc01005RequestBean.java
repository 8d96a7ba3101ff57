package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc01005.
 */
public class GspUc01005RequestBean {

    /**
     * The verification code and both passwords are independent strings. Nothing in this class
     * checks that they are set or that the new password differs from the old one.
     */
    private String validateCode;
    private String newPassword;
    private String oldPassword;

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

}
