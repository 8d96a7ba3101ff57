/*
 * Builds one binding request whose bindingType is fixed by the constructor chosen. The
 * three-argument form sets it to "mobile" along with a password and an SMS code; the one-argument
 * form sets it to "pic" with only bindingVal. The no-argument constructor sets nothing, so every
 * field, bindingType included, stays null until setters run. bindingInfo and oldMobile can be set
 * only through their setters.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspUc10101RequestBean {

    public String getBindingInfo() {
        return bindingInfo;
    }

    public void setBindingInfo(String bindingInfo) {
        this.bindingInfo = bindingInfo;
    }

    private String bindingInfo;

    public String getOldMobile() {
        return oldMobile;
    }

    public void setOldMobile(String oldMobile) {
        this.oldMobile = oldMobile;
    }

    private String oldMobile;


    public GspUc10101RequestBean() {
    }

    /**
     * Hard-codes bindingType as "mobile"; bindingInfo and oldMobile are left null.
     */
    public GspUc10101RequestBean(String loginPassword, String smsCode, String bindingVal) {
        this.loginPassword = loginPassword;
        this.smsCode = smsCode;
        this.bindingVal = bindingVal;
        this.bindingType= "mobile";
    }

    /**
     * Hard-codes bindingType as "pic" and leaves loginPassword and smsCode null.
     */
    public GspUc10101RequestBean(String bindingVal) {
        this.bindingVal = bindingVal;
        this.bindingType="pic";
    }

    private String loginPassword; //登录密码
    private String smsCode; //短信验证码
    private String bindingType; //绑定类型
    private String bindingVal; //绑定对象

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getBindingType() {
        return bindingType;
    }

    public void setBindingType(String bindingType) {
        this.bindingType = bindingType;
    }

    public String getBindingVal() {
        return bindingVal;
    }

    public void setBindingVal(String bindingVal) {
        this.bindingVal = bindingVal;
    }

    /**
     * The text covers loginPassword, smsCode, bindingType and bindingVal; bindingInfo and
     * oldMobile do not appear in it.
     */
    @Override
    public String toString() {
        return "GspUc10101RequestBean{" +
                "loginPassword='" + loginPassword + '\'' +
                ", smsCode='" + smsCode + '\'' +
                ", bindingType='" + bindingType + '\'' +
                ", bindingVal='" + bindingVal + '\'' +
                '}';
    }
}
