package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * 个人登陆接口
 * 与 {@link GspUc10013RequestBean}区别
 * GspUc10003RequestBean 特征 有密码 即用密码登录
 * GspUc10013RequestBean 特征 无密码 即用 人脸识别登录
 * <p>
 */
public class GspUc10003RequestBean {

    /**
     * The empty constructor leaves loginNo null for setter-based filling.
     */
    public GspUc10003RequestBean() {
    }

    /**
     * This request has no password field, even though the type comment links password login to it.
     */
    public GspUc10003RequestBean(String loginNo) {
        this.loginNo = loginNo;
    }

    /**
     * 登陆号码
     * String
     */
    private String loginNo;

    public String getLoginNo() {
        return loginNo;
    }

    public void setLoginNo(String loginNo) {
        this.loginNo = loginNo;
    }

}
