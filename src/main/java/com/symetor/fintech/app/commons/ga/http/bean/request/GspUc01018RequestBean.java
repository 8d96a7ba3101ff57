/*
 * Adds four String fields with plain accessors to GspUc01005RequestBean, whose members are
 * inherited unchanged. GspUc01019RequestBean in this package extends this class without adding
 * anything, so both share these properties.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * 个人认证（绑定身份证）的入参
 *          网关服务号 GSP30028
 */
public class GspUc01018RequestBean extends GspUc01005RequestBean {
    /**
     * 登陆唯一标识
     * String
     */
    private String loginAccountId;

    /**
     * 变更类型
     * String
     * 1 ：实名认证绑定
     * 2：实名认证解绑
     */
    private String changeType;

    /**
     * 登陆手机号
     * String
     */
    private String userMobile;

    /**
     * 手机验证码类型
     * String
     */
    private String validateCodeType;

    public String getLoginAccountId() {
        return loginAccountId;
    }

    public void setLoginAccountId(String loginAccountId) {
        this.loginAccountId = loginAccountId;
    }

    public String getChangeType() {
        return changeType;
    }

    /**
     * Takes any String. The values listed in the field comment are not checked here, so a caller
     * that reuses one bean for several calls must set this value explicitly each time.
     */
    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getValidateCodeType() {
        return validateCodeType;
    }

    public void setValidateCodeType(String validateCodeType) {
        this.validateCodeType = validateCodeType;
    }
}
