/*
 * Collects the strings of one request in a single serializable class with three constructors that
 * fill different subsets. The six-argument form takes loginNo, loginPassword, acctType, loginType,
 * deviceId and userInfo. The five-argument form takes msgCode and userMobile in place of loginNo,
 * loginPassword and userInfo. alipayUserId, alipayUserInfo, mobileKey, validateCode, validateType,
 * name and unionId are set only through setters, and the no-argument constructor leaves every
 * field null.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.io.Serializable;

public class GspUc11002RequestBean implements Serializable {

    public String getAlipayUserId() {
        return alipayUserId;
    }

    public void setAlipayUserId(String alipayUserId) {
        this.alipayUserId = alipayUserId;
    }

    public String getAlipayUserInfo() {
        return alipayUserInfo;
    }

    public void setAlipayUserInfo(String alipayUserInfo) {
        this.alipayUserInfo = alipayUserInfo;
    }

    /**
     * These three fields appear in no constructor and are null until their setters run.
     */
    private String alipayUserId;
    private String alipayUserInfo;
    private String mobileKey;


    public String getMobileKey() {
        return mobileKey;
    }

    public void setMobileKey(String mobileKey) {
        this.mobileKey = mobileKey;
    }


    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    /**
     * getValidateType and setValidateType are separated by the name accessors, but both read and
     * write the same validateType field.
     */
    public String getValidateType() {
        return validateType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValidateType(String validateType) {
        this.validateType = validateType;
    }

    private String validateCode;
    private String validateType;
    private String name;
    private String unionId;

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public GspUc11002RequestBean() {
    }

    /**
     * acctType is third here but fourth in the five-argument constructor, and loginType moves from
     * fourth to third, so each call must follow its own signature's order.
     */
    public GspUc11002RequestBean(String loginNo, String loginPassword, String acctType, String loginType, String deviceId, String userInfo) {
        this.loginNo = loginNo;
        this.loginPassword = loginPassword;
        this.acctType = acctType;
        this.loginType = loginType;
        this.deviceId = deviceId;
        this.userInfo = userInfo;
    }

    /**
     * msgCode comes first here, and loginType and acctType follow userMobile. loginNo,
     * loginPassword and userInfo stay null.
     */
    public GspUc11002RequestBean(String msgCode, String userMobile, String loginType, String acctType, String deviceId) {
        this.msgCode = msgCode;
        this.userMobile = userMobile;
        this.loginType = loginType;
        this.acctType = acctType;
        this.deviceId = deviceId;
    }

    /**
     * loginNo and loginPassword are set only by the six-argument constructor or their setters.
     */
    private String loginNo;
    private String loginPassword;
    private String userInfo;
    private String msgCode;  //获取验证码方式
    private String userMobile; //手机号
    private String loginType; //登录方式
    private String acctType; //登录账号类型
    private String deviceId; //设备id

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

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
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
