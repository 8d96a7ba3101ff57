/*
 * Holds the query values for classification codes, service object, handling route and department
 * ID. The three-argument constructor fills all but regnCode, which must be set separately through
 * its setter; the no-argument constructor leaves every field null.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspYypthl10001RequestBean {
    //分类编码
    private String classiCodes;

    //服务对象
    private String serviceObject;

    //办理途径
    private String handleWay;

    //部门ID
    private String regnCode;

    public GspYypthl10001RequestBean(String classiCodes, String serviceObject, String handleWay) {
        this.classiCodes = classiCodes;
        this.serviceObject = serviceObject;
        this.handleWay = handleWay;
    }

    /**
     * Lets a caller start empty and fill any mix of fields through the setters, including
     * regnCode.
     */
    public GspYypthl10001RequestBean() {
    }

    public String getClassiCodes() {
        return classiCodes;
    }

    public void setClassiCodes(String classiCodes) {
        this.classiCodes = classiCodes;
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

    public String getRegnCode() {
        return regnCode;
    }

    public void setRegnCode(String regnCode) {
        this.regnCode = regnCode;
    }
}
