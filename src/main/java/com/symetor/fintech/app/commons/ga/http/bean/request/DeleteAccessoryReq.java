package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body that deletes one work-order attachment through gsp/gld13001 (operation 43).
 */
public class DeleteAccessoryReq {

    /**
     * businessId, chnlId and userType share their names with fields of GspGld13001RequestBean.
     */
    private String businessId;
    private String chnlId;
    private String userType;
    private String id;

    /**
     * The only constructor needs all four values in this order. They are all Strings, so swapped
     * arguments still compile.
     */
    public DeleteAccessoryReq(String businessId, String chnlId, String userType, String id) {
        this.businessId = businessId;
        this.chnlId = chnlId;
        this.userType = userType;
        this.id = id;
    }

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
