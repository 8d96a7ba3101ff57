/*
 * Carries the fields for verifying a user during password recovery: login account, device
 * fingerprint ID, device ID, fingerprint content, account type and an encrypted string. The fields
 * have package access, so classes in this package can read or write them directly as well as
 * through the setters. toString joins all six values in declaration order and quotes each one.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * 个人部分 找回密码信息验证接口
 */
public class GspUc60021RequestBean {
    //	    用户登录帐号
    String loginNo;
    //	    设备指纹ID
    String fingerDeviceId;
    //	    设备ID
    String deviceId;
    //	    指纹验证内容
    String fingerPrintNo;
    //	    帐号类型 1-股金帐号
    String acctType;
    //	    加密串  由txCode等等生成的组合加密数据;
    String secretStr;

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

    public String getAcctType() {
        return acctType;
    }

    public void setAcctType(String acctType) {
        this.acctType = acctType;
    }

    public String getSecretStr() {
        return secretStr;
    }

    public void setSecretStr(String secretStr) {
        this.secretStr = secretStr;
    }

    /**
     * A null field prints as the text null inside the quotes, for example loginNo='null', because
     * string concatenation turns a null reference into that text. An empty string prints as ''.
     */
    @Override
    public String toString() {
        return "GspUc60021RequestBean{" +
                "loginNo='" + loginNo + '\'' +
                ", fingerDeviceId='" + fingerDeviceId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", fingerPrintNo='" + fingerPrintNo + '\'' +
                ", acctType='" + acctType + '\'' +
                ", secretStr='" + secretStr + '\'' +
                '}';
    }
}
