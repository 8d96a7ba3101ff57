package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of APPS/member/loginNP.
 */
public class AppsLoginNpRequestBean {

    private String deviceId;
    private String acctType;
    private String userType;
    private String loginNo;
    private String loginPassword;

    /**
     * Sets only loginNo and loginPassword. No other constructor exists, so deviceId, acctType and
     * userType stay null until their setters run.
     */
    public AppsLoginNpRequestBean(String loginNo, String loginPassword) {
        this.loginNo = loginNo;
        this.loginPassword = loginPassword;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAcctType() {
        return acctType;
    }

    public void setAcctType(String acctType) {
        this.acctType = acctType;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getLoginNo() {
        return loginNo;
    }

    public void setLoginNo(String loginNo) {
        this.loginNo = loginNo;
    }

    /**
     * The key here is loginPassword, not password as in GspGld01011RequestBean.
     */
    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

}
