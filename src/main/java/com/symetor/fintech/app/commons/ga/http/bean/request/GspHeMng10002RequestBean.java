/*
 * Request body carrying a user's name and idcard, a network-point marker, a certification result,
 * an encrypted request string, a callback URL, a business id and a member id. Every field is a
 * string with a getter and a setter. There is no constructor logic, so each field is null until
 * set.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspHeMng10002RequestBean {
    private String userName;//用户姓名


    private String netResource;//网点标识
    private String certResults;
    /**
     * rqstEncptString is stored and returned exactly as given; no encryption or decoding happens
     * in this class.
     */
    private String rqstEncptString;
    /**
     * callBackUrl is kept as a plain string, with no URL parsing or check here.
     */
    private String callBackUrl;
    private String businessId;
    private String member_id;
    private String idcard;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNetResource() {
        return netResource;
    }

    public void setNetResource(String netResource) {
        this.netResource = netResource;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public String getCertResults() {
        return certResults;
    }

    public void setCertResults(String certResults) {
        this.certResults = certResults;
    }

    public String getRqstEncptString() {
        return rqstEncptString;
    }

    public void setRqstEncptString(String rqstEncptString) {
        this.rqstEncptString = rqstEncptString;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }
}
