/*
 * Holds seven string fields for a query, each null until set, with one plain getter and setter
 * apiece. Only the default constructor exists and no field has a default value, so every field a
 * request needs must be set explicitly.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GmlWeb10006RequestBean {

    private String orgName;
    private String basicCode;
    private String regnCode;
    /**
     * Spelled addrLvlCd here, while GmlMatterIndex10001RequestBean uses addLvlCd, so the two beans
     * expose different property names for the address level.
     */
    private String addrLvlCd;
    private String type;
    private String serviceObject;
    private String handleWay;

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getBasicCode() {
        return basicCode;
    }

    public void setBasicCode(String basicCode) {
        this.basicCode = basicCode;
    }

    public String getRegnCode() {
        return regnCode;
    }

    public void setRegnCode(String regnCode) {
        this.regnCode = regnCode;
    }

    public String getAddrLvlCd() {
        return addrLvlCd;
    }

    public void setAddrLvlCd(String addrLvlCd) {
        this.addrLvlCd = addrLvlCd;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
