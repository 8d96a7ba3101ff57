/*
 * Holds seven string filters for a listing query. Each is null until set, has one getter and
 * setter, and has no default or validation.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GmlWeb10003RequestBean {

    private String serviceObject;

    private String regnCode;//区划代码

    private String typeCode;//标签code

    private String handleDeep;//服务深度

    /**
     * Kept as a String rather than a boolean, so an unset flag is null and any text is accepted.
     */
    private String isHot;//是否热门

    /**
     * Also a String flag, so it is null when unset and its value is not checked.
     */
    private String isLinkMatter;//是否事项库事项

    private String type;//展示的标签类型

    public String getServiceObject() {
        return serviceObject;
    }

    public void setServiceObject(String serviceObject) {
        this.serviceObject = serviceObject;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getHandleDeep() {
        return handleDeep;
    }

    public void setHandleDeep(String handleDeep) {
        this.handleDeep = handleDeep;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getIsLinkMatter() {
        return isLinkMatter;
    }

    public void setIsLinkMatter(String isLinkMatter) {
        this.isLinkMatter = isLinkMatter;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The regnCode accessors appear last but work like the others and return null until set.
     */
    public String getRegnCode() {
        return regnCode;
    }

    public void setRegnCode(String regnCode) {
        this.regnCode = regnCode;
    }
}
