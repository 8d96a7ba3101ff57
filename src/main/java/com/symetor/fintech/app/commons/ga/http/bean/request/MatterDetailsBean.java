/*
 * Serializable holder for the details of one matter. It records the person or enterprise
 * concerned, the handling organ, the stage, the operation type and the authorization with its time
 * window. Each field is a plain string with a getter and setter, and nothing is validated or
 * derived. Every field starts null because only the implicit no-arg constructor exists, so callers
 * fill the bean through the setters.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.io.Serializable;

public class MatterDetailsBean implements Serializable{

    /**
     * "matterId": "SC23201802250010",
     * "matterIdStatus": "5",
     * "optType": "3",
     */
    private String enterpriseName; /* 企业名称 */
    private String matterIdOrg; /* 办理机关 */
    private String matterIdAuth;
    /**
     * Kept as a string; the sample above shows a code such as "3" rather than an integer.
     */
    private String optType;
    /**
     * The stage code is a string, for example "5" in the sample, and no range is enforced.
     */
    private String matterIdStatus; /* 办理阶段 */
    /**
     * Stored as given; no length or checksum test is applied.
     */
    private String idcard; /* 身份证号码 */
    private String realName; /* 姓名 */
    private String matterId;/* 事项编号 */
    private String matterIdTitle;/* 事项名称 */
    /**
     * Held alongside matterIdTitle, but nothing here links the two values.
     */
    private String parentName;
    private String lv;
    /**
     * Both time bounds are plain strings; nothing checks their format or that the start comes
     * before the end.
     */
    private String matterIdTimeEnd; /* 截止时间 */
    private String matterIdTimeStart; /* 授权开始时间 */


    public String getMatterIdAuth() {
        return matterIdAuth;
    }

    public void setMatterIdAuth(String matterIdAuth) {
        this.matterIdAuth = matterIdAuth;
    }

    public String getOptType() {
        return optType;
    }

    public void setOptType(String optType) {
        this.optType = optType;
    }

    public String getMatterIdStatus() {
        return matterIdStatus;
    }

    public void setMatterIdStatus(String matterIdStatus) {
        this.matterIdStatus = matterIdStatus;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getLv() {
        return lv;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    public String getMatterIdTimeEnd() {
        return matterIdTimeEnd;
    }

    public void setMatterIdTimeEnd(String matterIdTimeEnd) {
        this.matterIdTimeEnd = matterIdTimeEnd;
    }

    public String getMatterIdTitle() {
        return matterIdTitle;
    }

    public void setMatterIdTitle(String matterIdTitle) {
        this.matterIdTitle = matterIdTitle;
    }

    public String getMatterIdTimeStart() {
        return matterIdTimeStart;
    }

    public void setMatterIdTimeStart(String matterIdTimeStart) {
        this.matterIdTimeStart = matterIdTimeStart;
    }


    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }


    public String getMatterIdOrg() {
        return matterIdOrg;
    }

    public void setMatterIdOrg(String matterIdOrg) {
        this.matterIdOrg = matterIdOrg;
    }
}
