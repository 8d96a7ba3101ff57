/*
 * Holds a person's profile as plain strings, one private field per key, each with a matching
 * getter and setter. Nothing is validated, converted or defaulted: each setter stores what it is
 * given, null included, and each getter returns it unchanged.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Field names keep the exact upper-case spelling of the keys listed in the block below and carry
 * no annotations. Renaming a field or its accessor therefore changes the name that any field- or
 * property-based mapper reads and writes.
 */
public class YpXtPersonMessageResponseBean {

    /**
     * USER_NAME : 1
     * QQ : 1
     * HOME_ADDR : 1
     * ORG_EMAIL : 1
     * ORG_NAME : 1
     * CUST_IMG_URL : 1
     * SEX : 1
     * ORG_TEL : 1
     * CUST_ENG_NAME : 1
     * CUST_MOBILE : 1
     * USER_EDU : 1
     * CERT_NO : 1
     * CUST_EMAIL : 1
     * BIRTHDAY : 1
     */

    private String USER_NAME;//姓名
    /**
     * QQ is kept as free text like the other fields, and no format is checked here.
     */
    private String QQ;
    private String HOME_ADDR;//家庭地址
    private String ORG_EMAIL;//邮箱
    private String ORG_NAME;//工作单位
    private String CUST_IMG_URL;//头像url
    private String SEX;//性别
    private String ORG_TEL;//固话
    private String CUST_ENG_NAME;//网名
    private String CUST_MOBILE;//手机号
    /**
     * Education level is a string, so whatever code or label arrives is kept as is, with no
     * mapping.
     */
    private String USER_EDU;//受教育水平
    /**
     * The ID number is stored and returned unchanged, and nothing here checks its length or
     * format.
     */
    private String CERT_NO;//身份证号
    private String CUST_EMAIL;//private email地址
    /**
     * Birthday is not parsed as a date, so its format is whatever the sender used.
     */
    private String BIRTHDAY;//生日

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getHOME_ADDR() {
        return HOME_ADDR;
    }

    public void setHOME_ADDR(String HOME_ADDR) {
        this.HOME_ADDR = HOME_ADDR;
    }

    public String getORG_EMAIL() {
        return ORG_EMAIL;
    }

    public void setORG_EMAIL(String ORG_EMAIL) {
        this.ORG_EMAIL = ORG_EMAIL;
    }

    public String getORG_NAME() {
        return ORG_NAME;
    }

    public void setORG_NAME(String ORG_NAME) {
        this.ORG_NAME = ORG_NAME;
    }

    public String getCUST_IMG_URL() {
        return CUST_IMG_URL;
    }

    public void setCUST_IMG_URL(String CUST_IMG_URL) {
        this.CUST_IMG_URL = CUST_IMG_URL;
    }

    public String getSEX() {
        return SEX;
    }

    public void setSEX(String SEX) {
        this.SEX = SEX;
    }

    public String getORG_TEL() {
        return ORG_TEL;
    }

    public void setORG_TEL(String ORG_TEL) {
        this.ORG_TEL = ORG_TEL;
    }

    public String getCUST_ENG_NAME() {
        return CUST_ENG_NAME;
    }

    public void setCUST_ENG_NAME(String CUST_ENG_NAME) {
        this.CUST_ENG_NAME = CUST_ENG_NAME;
    }

    public String getCUST_MOBILE() {
        return CUST_MOBILE;
    }

    public void setCUST_MOBILE(String CUST_MOBILE) {
        this.CUST_MOBILE = CUST_MOBILE;
    }

    public String getUSER_EDU() {
        return USER_EDU;
    }

    public void setUSER_EDU(String USER_EDU) {
        this.USER_EDU = USER_EDU;
    }

    public String getCERT_NO() {
        return CERT_NO;
    }

    public void setCERT_NO(String CERT_NO) {
        this.CERT_NO = CERT_NO;
    }

    public String getCUST_EMAIL() {
        return CUST_EMAIL;
    }

    public void setCUST_EMAIL(String CUST_EMAIL) {
        this.CUST_EMAIL = CUST_EMAIL;
    }

    public String getBIRTHDAY() {
        return BIRTHDAY;
    }

    /**
     * This setter overwrites the previous value with no check, like the others, so a later null
     * clears the field.
     */
    public void setBIRTHDAY(String BIRTHDAY) {
        this.BIRTHDAY = BIRTHDAY;
    }
}
