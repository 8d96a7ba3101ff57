/*
 * Holds the filter values for a matter query: classification codes, handling route, resource
 * relation mode, department code and a standard-matter flag. Every field is a string that starts
 * null under the implicit constructor and is filled through its setter.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspYypthl10010RequestBean {

    private String classiCodes;

    private String handleWay;
    /**
     * 资源关联方式
     * RELATE_MODE0	政务服务
     * RELATE_MODE1	服务指南
     */
    private String relMatterMode;

    private String regnCode;

    //是否标准事项
    private String isStandardMatter;

    public String getClassiCodes() {
        return classiCodes;
    }

    public void setClassiCodes(String classiCodes) {
        this.classiCodes = classiCodes;
    }

    public String getHandleWay() {
        return handleWay;
    }

    public void setHandleWay(String handleWay) {
        this.handleWay = handleWay;
    }

    public String getRelMatterMode() {
        return relMatterMode;
    }

    /**
     * The field comment lists RELATE_MODE0 and RELATE_MODE1, but the setter keeps any string
     * unchanged, with no check against those two values.
     */
    public void setRelMatterMode(String relMatterMode) {
        this.relMatterMode = relMatterMode;
    }

    public String getRegnCode() {
        return regnCode;
    }

    public void setRegnCode(String regnCode) {
        this.regnCode = regnCode;
    }

    public String getIsStandardMatter() {
        return isStandardMatter;
    }

    public void setIsStandardMatter(String isStandardMatter) {
        this.isStandardMatter = isStandardMatter;
    }
}
