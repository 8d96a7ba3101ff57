/*
 * Carries five strings, memberid, integral_code, integral_value, rwrdAvyEvId and apntEVLvl1TpCd.
 * The only constructor sets all five together, and per-field accessors then read or replace them.
 */
package com.symetor.fintech.app.productions.sdga.http.bean.request;

public class GspUc70032RequestBean {
    private String memberid;

    /**
     * Being the only declared constructor, it removes the implicit no-argument one, so every
     * instance must be built with all five values. The parameter memberId is stored in the field
     * memberid, whose accessors keep that lowercase spelling.
     */
    public GspUc70032RequestBean(String memberId, String integral_code, String integral_value, String rwrdAvyEvId, String apntEVLvl1TpCd) {
        this.memberid = memberId;
        this.integral_code = integral_code;
        this.integral_value = integral_value;
        this.rwrdAvyEvId = rwrdAvyEvId;
        this.apntEVLvl1TpCd = apntEVLvl1TpCd;
    }

    /**
     * These fields have no initializers, so declaring them after the constructor does not reset
     * the values it assigns.
     */
    private String integral_code;
    private String integral_value;
    private String rwrdAvyEvId;
    private String apntEVLvl1TpCd;

    public String getMemberid() {
        return memberid;
    }

    public void setMemberid(String memberId) {
        this.memberid = memberId;
    }

    public String getIntegral_code() {
        return integral_code;
    }

    public void setIntegral_code(String integral_code) {
        this.integral_code = integral_code;
    }

    public String getIntegral_value() {
        return integral_value;
    }

    public void setIntegral_value(String integral_value) {
        this.integral_value = integral_value;
    }


    public String getRwrdAvyEvId() {
        return rwrdAvyEvId;
    }

    public void setRwrdAvyEvId(String rwrdAvyEvId) {
        this.rwrdAvyEvId = rwrdAvyEvId;
    }

    public String getApntEVLvl1TpCd() {
        return apntEVLvl1TpCd;
    }

    public void setApntEVLvl1TpCd(String apntEVLvl1TpCd) {
        this.apntEVLvl1TpCd = apntEVLvl1TpCd;
    }
}
