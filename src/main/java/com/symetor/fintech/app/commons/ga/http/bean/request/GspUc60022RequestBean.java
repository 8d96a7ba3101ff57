/*
 * Holds the four string values sent when resetting a password after recovery: fingerprint content,
 * device fingerprint ID, fingerprint on/off flag and the new login password. The fields have
 * package access, so code in this package may bypass the setters. toString lists the fields in
 * declaration order, not in the order of the getters.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * 找回密码修改密码[请求字段]
 */
public class GspUc60022RequestBean {
    //	   指纹验证内容，和指纹通用验证的返回内容一致
    String fingerprintNo;
    //	    设备指纹ID，和指纹通用验证的返回内容一致
    String fingerDeviceId;
    //    是否开启指纹 0关闭 1开启
    String isOpenFingerprint;
    //    登录密码
    String loginPsword;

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

    public void setIsOpenFingerprint(String isOpenFingerprint) {
        this.isOpenFingerprint = isOpenFingerprint;
    }

    /**
     * Each value is wrapped in single quotes, so an empty field shows as '' while an unset field
     * shows as 'null', which keeps the two cases apart in output.
     */
    @Override
    public String toString() {
        return "GspUc60022RequestBean{" +
                "fingerprintNo='" + fingerprintNo + '\'' +
                ", fingerDeviceId='" + fingerDeviceId + '\'' +
                ", isOpenFingerprint='" + isOpenFingerprint + '\'' +
                ", loginPsword='" + loginPsword + '\'' +
                '}';
    }
}
