/*
 * Holds thirteen string filters for a matter listing query. Each is null until set, with one
 * getter and setter apiece and no validation. GmlWeb10017RequestBean extends this class and adds
 * matterId, so any field added here also appears in that subclass.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GmlWeb10011RequestBean {

    private String orgCode;//机构代码
    /**
     * This id is separate from the matterId declared in GmlWeb10017RequestBean. A subclass
     * instance carries both, and each must be set on its own.
     */
    private String id;//事项ID
    private String type;//类型
    private String serviceObject;//服务对象
    private String typeId;//主题ID
    private String regnCode;//区划代码
    private String strLevel;//事项层级
    private String handleForm;//线上线下标识
    private String tbrange;//服务范围
    private String addrLvlCd;//地址等级
    /**
     * A plain String, so nothing limits it to a single letter.
     */
    private String initial;//首字母
    /**
     * Named deep here, whereas GmlWeb10003RequestBean and GmlMatterIndex10001RequestBean use
     * handleDeep for service depth, so the property name differs between these requests.
     */
    private String deep;//服务深度
    private String handleWay;//办理方式

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStrLevel() {
        return strLevel;
    }

    public void setStrLevel(String strLevel) {
        this.strLevel = strLevel;
    }

    public String getHandleForm() {
        return handleForm;
    }

    public void setHandleForm(String handleForm) {
        this.handleForm = handleForm;
    }

    public String getTbrange() {
        return tbrange;
    }

    public void setTbrange(String tbrange) {
        this.tbrange = tbrange;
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

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getDeep() {
        return deep;
    }

    public void setDeep(String deep) {
        this.deep = deep;
    }

    public String getHandleWay() {
        return handleWay;
    }

    public void setHandleWay(String handleWay) {
        this.handleWay = handleWay;
    }
}
