package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc01009.
 */
public class GspUc01009RequestBean {

    /**
     * Login account, change type and both passwords start null and come only from setters. Nothing
     * here checks that oldPassword and newPassword differ or that changeType is set.
     */
    private String loginAccountId;
    private String changeType;
    private String oldPassword;
    private String newPassword;

    public String getLoginAccountId() {
        return loginAccountId;
    }

    public void setLoginAccountId(String loginAccountId) {
        this.loginAccountId = loginAccountId;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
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

}
