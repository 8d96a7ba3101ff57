/*
 * Carries six string fields for a password-change request: account type, encrypted string, login
 * account, device fingerprint ID, device ID and fingerprint data. Only the implicit no-argument
 * constructor exists, so callers create an empty instance and fill each field through its setter,
 * and any field left unset stays null.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * 改密接口请求 Bean
 */
public class GspUc60011RequestBean {
    //身份类型
    private String acctType;
    //加密串
    private String secretStr;
    //用户登录帐号
    private String loginNo;
    //设备指纹ID
    private String fingerDeviceId;
    //设备ID
    private String deviceId;
    //指纹信息
    private String fingerPrintNo;

    public String getAcctType() {
        return acctType;
    }

    public void setAcctType(String acctType) {
        this.acctType = acctType;
    }

    /**
     * The encrypted string is stored exactly as given; this bean neither builds, encodes nor
     * checks it.
     */
    public String getSecretStr() {
        return secretStr;
    }

    public void setSecretStr(String secretStr) {
        this.secretStr = secretStr;
    }

    public String getLoginNo() {
        return loginNo;
    }

    public void setLoginNo(String loginNo) {
        this.loginNo = loginNo;
    }

    public String getFingerDeviceId() {
        return fingerDeviceId;
    }

    public void setFingerDeviceId(String fingerDeviceId) {
        this.fingerDeviceId = fingerDeviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getFingerPrintNo() {
        return fingerPrintNo;
    }

    public void setFingerPrintNo(String fingerPrintNo) {
        this.fingerPrintNo = fingerPrintNo;
    }
}
