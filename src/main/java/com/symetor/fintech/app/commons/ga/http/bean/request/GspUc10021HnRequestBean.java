package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc10021.
 */
public class GspUc10021HnRequestBean {

    private String oldPassword;
    private String newPassword;
    private String acctType;
    private String validateCode;

    /**
     * This is the only constructor, and it sets all four fields. The old and new passwords are
     * adjacent String parameters, so passing them in swapped order compiles without error.
     */
    public GspUc10021HnRequestBean(String oldPassword, String newPassword, String acctType, String validateCode) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.acctType = acctType;
        this.validateCode = validateCode;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getAcctType() {
        return acctType;
    }

    public void setAcctType(String acctType) {
        this.acctType = acctType;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

}
