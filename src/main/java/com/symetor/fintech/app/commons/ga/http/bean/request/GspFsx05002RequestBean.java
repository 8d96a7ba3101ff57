/*
 * Request body for a matter-detail call, held as four strings with plain accessors and a toString
 * used to print the values.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * @title 事项详情接口请求body
 */
public class GspFsx05002RequestBean {
    private String matterId;//事项ID
    private String handleWay;//办件类型
    private String regionCode;//区划编码
    private String baseCode;//基层治理事项的唯一标识

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    public String getHandleWay() {
        return handleWay;
    }

    public void setHandleWay(String handleWay) {
        this.handleWay = handleWay;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getBaseCode() {
        return baseCode;
    }

    public void setBaseCode(String baseCode) {
        this.baseCode = baseCode;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes and a null field prints as the text null, so
        // matterId "A1" with the rest unset gives GspFsx05002RequestBean{matterId='A1',
        // handleWay='null', regionCode='null', baseCode='null'}.
        return "GspFsx05002RequestBean{" +
                "matterId='" + matterId + '\'' +
                ", handleWay='" + handleWay + '\'' +
                ", regionCode='" + regionCode + '\'' +
                ", baseCode='" + baseCode + '\'' +
                '}';
    }
}
