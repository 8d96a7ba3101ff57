/*
 * Serializable carrier for one person record from a GspMng30063 call, filled and read field by
 * field through its public getters and setters. All eight values are kept as String, so nothing
 * here parses, trims or checks a format, and any value the response leaves out stays null. Callers
 * that need numbers or dates from these fields must convert them themselves.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;

public class GspMng30063ResponseBean implements Serializable {

    private String citizen_idnt_no;
    private String nm;
    private String gnd;
    private String brth_dt;
    private String village_committee;
    /**
     * This field and old_farmer_insurance_idac_tamt are stored as text, so a value such as
     * "120.50" keeps its exact characters and the bean does no rounding or numeric check; callers
     * that compute with them must convert first.
     */
    private String urban_and_rural_rsdnt_pnsn_ins_idac_tamt;
    private String old_farmer_insurance_idac_tamt;
    private String spcl_crd_cgy;

    public String getCitizen_idnt_no() {
        return citizen_idnt_no;
    }

    public void setCitizen_idnt_no(String citizen_idnt_no) {
        this.citizen_idnt_no = citizen_idnt_no;
    }

    public String getNm() {
        return nm;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public String getGnd() {
        return gnd;
    }

    public void setGnd(String gnd) {
        this.gnd = gnd;
    }

    public String getBrth_dt() {
        return brth_dt;
    }

    public void setBrth_dt(String brth_dt) {
        this.brth_dt = brth_dt;
    }

    public String getVillage_committee() {
        return village_committee;
    }

    public void setVillage_committee(String village_committee) {
        this.village_committee = village_committee;
    }

    public String getUrban_and_rural_rsdnt_pnsn_ins_idac_tamt() {
        return urban_and_rural_rsdnt_pnsn_ins_idac_tamt;
    }

    public void setUrban_and_rural_rsdnt_pnsn_ins_idac_tamt(String urban_and_rural_rsdnt_pnsn_ins_idac_tamt) {
        this.urban_and_rural_rsdnt_pnsn_ins_idac_tamt = urban_and_rural_rsdnt_pnsn_ins_idac_tamt;
    }

    public String getOld_farmer_insurance_idac_tamt() {
        return old_farmer_insurance_idac_tamt;
    }

    public void setOld_farmer_insurance_idac_tamt(String old_farmer_insurance_idac_tamt) {
        this.old_farmer_insurance_idac_tamt = old_farmer_insurance_idac_tamt;
    }

    public String getSpcl_crd_cgy() {
        return spcl_crd_cgy;
    }

    public void setSpcl_crd_cgy(String spcl_crd_cgy) {
        this.spcl_crd_cgy = spcl_crd_cgy;
    }
}
