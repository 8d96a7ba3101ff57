package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/fsx06022.
 */
public class GspFsx06022RequestBean {

    private String type;
    /**
     * This bean uses camelCase regionCode and memberId, unlike the regn_code and member_id keys of
     * other beans here. No constructor is declared, so all four fields start null.
     */
    private String regionCode;
    private String memberId;
    private String truename;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

}
