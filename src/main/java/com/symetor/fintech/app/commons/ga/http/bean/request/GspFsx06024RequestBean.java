/*
 * Request body for the tagging call. Its only constructor requires the report id and starts the
 * other three fields at fixed defaults.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * 众治——外卖诈骗打标接口请求参数
 */
public class GspFsx06024RequestBean {

    /**
     * Defaults are operateType "0" and empty strings for staffTel and handleSuggest, so those keys
     * carry a value even when no setter is called.
     */
    private String operateType = "0";
    private String staffTel = "";
    private String handleSuggest = "";
    private String id;//传入随手拍id

    public GspFsx06024RequestBean(String id) {
        this.id = id;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getStaffTel() {
        return staffTel;
    }

    public void setStaffTel(String staffTel) {
        this.staffTel = staffTel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHandleSuggest() {
        return handleSuggest;
    }

    public void setHandleSuggest(String handleSuggest) {
        this.handleSuggest = handleSuggest;
    }

}
