package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc60001.
 */
public class GspUc60001RequestBean {

    private String openId;
    private String unionId;
    private String clientType;

    /**
     * This is the only constructor, and it sets all three fields. The arguments are all Strings,
     * so swapping openId and unionId still compiles.
     */
    public GspUc60001RequestBean(String openId, String unionId, String clientType) {
        this.openId = openId;
        this.unionId = unionId;
        this.clientType = clientType;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

}
