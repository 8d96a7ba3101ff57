/*
 * Holds the parameters of a matter search. The constructor supplies the name, org code, region
 * code and address level, and the remaining fields start at fixed defaults. handleWay and strLevel
 * default to "1", matterTypes to "XZSP", and the other optional filters to empty strings. Every
 * field has a plain getter and setter, and none of them checks its input.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GmlMatterIndex10001RequestBean {

    /**
     * Field initializers run before the constructor body, so these defaults are in place when the
     * four constructor arguments are assigned. Setters can override any of them later.
     */
    private String handleWay="1";
    private String name;
    private String matterTypes="XZSP";
    private String orgCode;
    /**
     * Empty strings rather than null, so these filters hold a value even when the caller never
     * sets them.
     */
    private String serviceObject="";
    private String typeId="";
    private String matterId="";
    private String strLevel="1";
    private String isOnline="";
    private String handleDeep="";
    private String ISPYC="";
    private String regnCode;
    private String addLvlCd;

    /**
     * This is the only constructor, so the class has no no-argument constructor, and code that
     * creates it reflectively without arguments cannot instantiate it.
     */
    public GmlMatterIndex10001RequestBean(String name, String orgCode, String regnCode, String addLvlCd) {
        this.name = name;
        this.orgCode = orgCode;
        this.regnCode = regnCode;
        this.addLvlCd = addLvlCd;
    }

    public String getHandleWay() {
        return handleWay;
    }

    public void setHandleWay(String handleWay) {
        this.handleWay = handleWay;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMatterTypes() {
        return matterTypes;
    }

    public void setMatterTypes(String matterTypes) {
        this.matterTypes = matterTypes;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getServiceObject() {
        return serviceObject;
    }

    public void setServiceObject(String serviceObject) {
        this.serviceObject = serviceObject;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    public String getStrLevel() {
        return strLevel;
    }

    public void setStrLevel(String strLevel) {
        this.strLevel = strLevel;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getHandleDeep() {
        return handleDeep;
    }

    public void setHandleDeep(String handleDeep) {
        this.handleDeep = handleDeep;
    }

    /**
     * The getter and setter keep the all-capitals ISPYC spelling of the field.
     */
    public String getISPYC() {
        return ISPYC;
    }

    public void setISPYC(String ISPYC) {
        this.ISPYC = ISPYC;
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
}
