package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/yypthl30014.
 */
public class GspYypth130014RequestBean {

    /**
     * All three fields start null. bannerType, regnCode and handleWay are set only through
     * setters.
     */
    private String bannerType;
    private String regnCode;
    private String handleWay;

    public String getBannerType() {
        return bannerType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public String getRegnCode() {
        return regnCode;
    }

    public void setRegnCode(String regnCode) {
        this.regnCode = regnCode;
    }

    public String getHandleWay() {
        return handleWay;
    }

    public void setHandleWay(String handleWay) {
        this.handleWay = handleWay;
    }

}
