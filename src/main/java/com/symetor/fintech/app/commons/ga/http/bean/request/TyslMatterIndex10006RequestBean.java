/*
 * Builds one lookup request whose region code is supplied at construction, while its other five
 * fields start with defaults: four empty strings and handleWay set to "1". Any field, regnCode
 * included, can be changed later through its setter.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * 匹配的主项列表
 */
public class TyslMatterIndex10006RequestBean {
    private String orgName = "";
    private String regnCode;
    /**
     * These defaults are empty strings rather than null, so a getter returns "" for any of them
     * the caller never sets.
     */
    private String addLvlCd = "";
    private String matterTypes = "";
    private String serviceObject = "";
    private String handleWay = "1";

    /**
     * This is the only constructor, so every instance must be created with a regnCode; a null
     * argument is stored without a check.
     */
    public TyslMatterIndex10006RequestBean(String regnCode) {
        this.regnCode = regnCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getRegnCode() {
        return regnCode;
    }

    public void setRegnCode(String regnCode) {
        this.regnCode = regnCode;
    }

    public String getAddLvlCd() {
        return addLvlCd;
    }

    public void setAddLvlCd(String addLvlCd) {
        this.addLvlCd = addLvlCd;
    }

    public String getMatterTypes() {
        return matterTypes;
    }

    public void setMatterTypes(String matterTypes) {
        this.matterTypes = matterTypes;
    }

    public String getServiceObject() {
        return serviceObject;
    }

    public void setServiceObject(String serviceObject) {
        this.serviceObject = serviceObject;
    }

    public String getHandleWay() {
        return handleWay;
    }

    public void setHandleWay(String handleWay) {
        this.handleWay = handleWay;
    }
}
