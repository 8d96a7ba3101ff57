/*
 * Wraps one verification-code ID string for a branch verification-code query; it is supplied
 * through the only constructor and can be replaced with the setter.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * 网点验证码信息查询
 */
public class GspUc90001RequestBean {

    // 检证码ID
    private String vcodeId;

    public GspUc90001RequestBean(String vcodeId) {
        this.vcodeId = vcodeId;
    }

    public String getVcodeId() {
        return vcodeId;
    }

    public void setVcodeId(String vcodeId) {
        this.vcodeId = vcodeId;
    }
}
