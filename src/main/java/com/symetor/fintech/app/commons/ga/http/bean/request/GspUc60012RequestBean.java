/*
 * Holds the five string values for setting a fingerprint password: login password, fingerprint
 * data, device fingerprint ID, open/close flag and device ID. Instances start empty through the
 * implicit constructor and are filled by setters, and nothing here checks or transforms a value.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * 设置指纹口令
 */
public class GspUc60012RequestBean {
    //	    登录密码
    private String loginPsword;
    //	    指纹信息
    private String fingerprintNo;
    //	    设备指纹ID
    private String fingerDeviceId;
    //	    是否开启指纹登录  0-关闭 1-开启
    private String isOpenFingerprint;
    //	    设备ID
    private String deviceId;

    public String getLoginPsword() {
        return loginPsword;
    }

    public void setLoginPsword(String loginPsword) {
        this.loginPsword = loginPsword;
    }

    public String getFingerprintNo() {
        return fingerprintNo;
    }

    public void setFingerprintNo(String fingerprintNo) {
        this.fingerprintNo = fingerprintNo;
    }

    public String getFingerDeviceId() {
        return fingerDeviceId;
    }

    public void setFingerDeviceId(String fingerDeviceId) {
        this.fingerDeviceId = fingerDeviceId;
    }

    public String getIsOpenFingerprint() {
        return isOpenFingerprint;
    }

    /**
     * The flag is kept as a plain string, so any value other than the two listed in the field
     * comment is stored unchanged rather than rejected.
     */
    public void setIsOpenFingerprint(String isOpenFingerprint) {
        this.isOpenFingerprint = isOpenFingerprint;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
