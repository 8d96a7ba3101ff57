/*
 * Holds four string filters that the only constructor sets together, in the order category code,
 * service object, handle way and area id. The setters can change each one afterwards.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspFsx05001RequestBean {
    private String category_code;
    /**
     * Named serviceObj here rather than the serviceObject used by the other beans, so its property
     * name differs.
     */
    private String serviceObj;
    private String handleWay;
    private String areaId;

    /**
     * All four parameters are Strings, so swapping two arguments still compiles, and callers must
     * keep this order. With no no-argument constructor, the class cannot be created reflectively
     * without arguments.
     */
    public GspFsx05001RequestBean(String category_code, String serviceObj, String handleWay, String areaId) {
        this.category_code = category_code;
        this.serviceObj = serviceObj;
        this.handleWay = handleWay;
        this.areaId = areaId;
    }

    public String getCategory_code() {
        return category_code;
    }

    public void setCategory_code(String category_code) {
        this.category_code = category_code;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getHandleWay() {
        return handleWay;
    }

    public void setHandleWay(String handleWay) {
        this.handleWay = handleWay;
    }

    public String getServiceObj() {
        return serviceObj;
    }

    public void setServiceObj(String serviceObj) {
        this.serviceObj = serviceObj;
    }
}
