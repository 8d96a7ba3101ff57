/*
 * Serializable holder for the three String values a GspUc00001 response returns. None is
 * converted: isRegister stays text rather than a boolean, smsId is returned exactly as stored, and
 * any absent value stays null.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;

/**
 * 获取验证码
 */
public class GspUc00001ResponseBean implements Serializable {

    /**
     * 验证码类型
     */
    private String code;
    /**
     * 是否注册
     */
    private String isRegister;
    /**
     * 验证码id
     */
    private String smsId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(String isRegister) {
        this.isRegister = isRegister;
    }

    public String getSmsId() {
        return smsId;
    }

    public void setSmsId(String smsId) {
        this.smsId = smsId;
    }
}
