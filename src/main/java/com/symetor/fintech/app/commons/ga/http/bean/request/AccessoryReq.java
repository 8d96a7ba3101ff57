/*
 * Builds an attachment request with the same three top-level strings as AcceptOrderReq. It nests a
 * Data object that carries only busiId.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class AccessoryReq {
    private String businessId;
    private String chnlId;
    private String userType;

    /**
     * This no-arg constructor leaves data null until setData is called.
     */
    public AccessoryReq() {
    }

    /**
     * busiId is placed inside a newly created Data rather than stored at the top level next to the
     * other three values.
     */
    public AccessoryReq(String businessId, String chnlId, String userType, String busiId) {
        this.businessId = businessId;
        this.chnlId = chnlId;
        this.userType = userType;
        data = new Data();
        data.busiId = busiId;
    }

    private Data data;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getChnlId() {
        return chnlId;
    }

    public void setChnlId(String chnlId) {
        this.chnlId = chnlId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * It has one public field and no accessors.
     */
    public static class Data {
        public String busiId;
    }
}
