package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/yypthl10007.
 */
public class GspYypthl10007RequestBean {

    /**
     * All four fields start null and are set only through setters. handleWay and regnCode also
     * appear in GspYypth130014RequestBean.
     */
    private String handleWay;
    private String keyword;
    private String type;
    private String regnCode;

    public String getHandleWay() {
        return handleWay;
    }

    public void setHandleWay(String handleWay) {
        this.handleWay = handleWay;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRegnCode() {
        return regnCode;
    }

    public void setRegnCode(String regnCode) {
        this.regnCode = regnCode;
    }

}
