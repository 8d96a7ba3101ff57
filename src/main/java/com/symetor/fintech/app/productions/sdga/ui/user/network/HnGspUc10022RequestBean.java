/*
 * Extends the parent password-reset request bean with fields for account type, contact mobile,
 * company name and number, masked mobile and login number, and a forgetWay flag. Four constructors
 * decide which of these fields get filled. Each one passes a login number, a validate code and a
 * password to a parent constructor, and the three later forms also store acctType here.
 * getAcctType and setAcctType override the parent's versions, so they use this class's own field.
 */
package com.symetor.fintech.app.productions.sdga.ui.user.network;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10022RequestBean;

/**
 * Description : 河南gsp/uc10022接口请求Bean
 *
 */

public class HnGspUc10022RequestBean extends GspUc10022RequestBean {
    /**
     * 用户手机号（部分隐藏）
     */
    private String partialMobile;
    /**
     * 用户登录帐号（部分隐藏）
     */
    private String partialLoginNo;

    /**
     * 鉴别用户方式
     */
    private String acctType;
    /**
     * Starts as "0" in every instance; no constructor changes it, and only setForgetWay can.
     */
    private String forgetWay = "0";
    private String contactMobile;
    private String corpNme;
    private String corpSno;


    /**
     * Sets none of this class's own fields, so acctType, contactMobile, corpNme and corpSno stay
     * null. getAcctType returns null until setAcctType is called.
     */
    public HnGspUc10022RequestBean(String loginNo, String validateCode, String newLoginPassword, String userType) {

        super(loginNo, validateCode, newLoginPassword, userType);
    }

    public HnGspUc10022RequestBean(String acctType, String newLoginPassword, String loginNo, String contactMobile, String validateCode) {
        // The parent's userType argument is null here, and the account type is kept in acctType
        // instead.
        super(loginNo, validateCode, newLoginPassword, null);
        this.acctType = acctType;
        this.contactMobile = contactMobile;
    }


    /**
     * All values go to the parent constructor; acctType is also stored in this class's own
     * field, which getAcctType reads.
     */
    public HnGspUc10022RequestBean(String mobile, String validateCode, String loginPassword, String passwdConfirm,
                                   String acctType, String loginNo) {
        super(mobile, validateCode, loginPassword, passwdConfirm, acctType, loginNo);
        this.acctType = acctType;
    }

    /**
     * Works like the five-argument form but also stores the company name and number; the parent
     * again gets null for userType.
     */
    public HnGspUc10022RequestBean(String acctType, String newLoginPassword, String loginNo, String contactMobile, String corpNme, String corpSno, String validateCode) {
        super(loginNo, validateCode, newLoginPassword, null);
        this.acctType = acctType;
        this.contactMobile = contactMobile;
        this.corpNme = corpNme;
        this.corpSno = corpSno;
    }

    public String getPartialMobile() {
        return partialMobile;
    }

    public void setPartialMobile(String partialMobile) {
        this.partialMobile = partialMobile;
    }

    public String getPartialLoginNo() {
        return partialLoginNo;
    }

    public void setPartialLoginNo(String partialLoginNo) {
        this.partialLoginNo = partialLoginNo;
    }



    @Override
    public String getAcctType() {
        return acctType;
    }

    @Override
    public void setAcctType(String acctType) {
        this.acctType = acctType;
    }

    public String getForgetWay() {
        return forgetWay;
    }

    public void setForgetWay(String forgetWay) {
        this.forgetWay = forgetWay;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getCorpNme() {
        return corpNme;
    }

    public void setCorpNme(String corpNme) {
        this.corpNme = corpNme;
    }

    public String getCorpSno() {
        return corpSno;
    }

    public void setCorpSno(String corpSno) {
        this.corpSno = corpSno;
    }
}
