/*
 * Holds six String request parameters as a mutable bean with plain accessors; nothing validates
 * the values and every field starts null. GspUc00002RequestBean in this package extends it without
 * adding fields, so both share these properties and the two public constants.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * 创建个人的入参
 * 网关服务号： GSP30000
 */
public class GspUc00001RequestBean {


    /**
     * Public constants holding the two values listed for validateTokenFlag. setValidateTokenFlag
     * accepts any String, so passing one of these constants keeps the flag within those two
     * values.
     */
    public static final String TD_VALIDATE = "1";
    public static final String TD_INVALIDATE = "0";
    /**
     * 账户类型
     * String
     * 1-普通个人用户
     * 2-普通法人用户
     */
    private String acctType;

    /**
     * 电话号码
     * String
     */

    private String userMobile;

    /**
     * The only field without a comment; like the others, it starts null and is set only through
     * setLoginNo.
     */
    private String loginNo;

    /**
     * 验证码类型
     * String
     */
    private String validateCodeType;

    /**
     * token值
     */
    private String validateToken;

    /**
     * validate_token标志
     * String
     * 1,“校验token “
     * 0,"不校验token"
     */
    private String validateTokenFlag;


    public String getAcctType() {
        return acctType;
    }

    public void setAcctType(String acctType) {
        this.acctType = acctType;
    }


    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }


    public String getLoginNo() {
        return loginNo;
    }

    public void setLoginNo(String loginNo) {
        this.loginNo = loginNo;
    }


    public String getValidateCodeType() {
        return validateCodeType;
    }

    public void setValidateCodeType(String validateCodeType) {
        this.validateCodeType = validateCodeType;
    }


    public String getValidateToken() {
        return validateToken;
    }

    public void setValidateToken(String validateToken) {
        this.validateToken = validateToken;
    }


    public String getValidateTokenFlag() {
        return validateTokenFlag;
    }

    public void setValidateTokenFlag(String validateTokenFlag) {
        this.validateTokenFlag = validateTokenFlag;
    }
}
