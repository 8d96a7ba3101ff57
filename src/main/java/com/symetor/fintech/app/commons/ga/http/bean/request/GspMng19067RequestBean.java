/*
 * Request parameters held as plain strings, each null until its setter runs, with the meaning of
 * most fields given in their Javadoc. Two fields, qrCode and accessKey, are declared among the
 * methods rather than with the others. That position does not affect what the accessors read or
 * write. The class has no constructor of its own and applies no checks or defaults.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspMng19067RequestBean {

    /**
     * member_id keeps the underscore spelling used across these request beans, while the remaining
     * fields are camelCase.
     */
    private String member_id;
    /**
     * 业务提交渠道号
     */
    private String channelNo;

    /**
     * 历史标记
     */
    private String historyFlag;

    /**
     * 微信公众号openId
     */
    private String openId;

    /**
     * 身份信息
     */
    private String socialCardNumber;

    /**
     * 投保人名称
     */
    private String name;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 业务标记
     */
    private String busiSeq;

    /**
     * 签约人员社保系统的标识码
     */
    private String regnCode;
    /**
     * 银行签约序列号
     */
    private String signNo;
    /**
     * 返回url
     */
    private String returnUrl;
    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public String getHistoryFlag() {
        return historyFlag;
    }

    public void setHistoryFlag(String historyFlag) {
        this.historyFlag = historyFlag;
    }

    /**
     * qrCode sits between method declarations. Its accessors behave the same as if it were
     * declared with the other fields.
     */
    private String qrCode;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    /**
     * accessKey is declared after its own getter and setter, which Java allows because a field is
     * in scope for the whole class regardless of position.
     */
    private String accessKey;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getSocialCardNumber() {
        return socialCardNumber;
    }

    public void setSocialCardNumber(String socialCardNumber) {
        this.socialCardNumber = socialCardNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBusiSeq() {
        return busiSeq;
    }

    public void setBusiSeq(String busiSeq) {
        this.busiSeq = busiSeq;
    }

    public String getRegnCode() {
        return regnCode;
    }

    public void setRegnCode(String regnCode) {
        this.regnCode = regnCode;
    }

    public String getSignNo() {
        return signNo;
    }

    public void setSignNo(String signNo) {
        this.signNo = signNo;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    /**
     * Stores the URL text as given. The bean does no format check, so an empty or malformed value
     * is kept unchanged.
     */
    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }
}
