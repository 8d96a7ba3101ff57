package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc10019.
 */
public class GspUc10019RequestBean {

    private String loginNo;
    private String loginPassword;
    private String acctType;
    private String deviceId;

    /**
     * Leaves deviceId null. Use the four-argument constructor below when a device id is known.
     */
    public GspUc10019RequestBean(String loginNo, String loginPassword, String acctType) {
        this.loginNo = loginNo;
        this.loginPassword = loginPassword;
        this.acctType = acctType;
    }

    /**
     * Same as the three-argument form, plus deviceId. There is no no-argument constructor, so
     * every instance carries loginNo, loginPassword and acctType from creation.
     */
    public GspUc10019RequestBean(String loginNo, String loginPassword, String acctType, String deviceId) {
        this.loginNo = loginNo;
        this.loginPassword = loginPassword;
        this.acctType = acctType;
        this.deviceId = deviceId;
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

    public String getAcctType() {
        return acctType;
    }

    public void setAcctType(String acctType) {
        this.acctType = acctType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

}
