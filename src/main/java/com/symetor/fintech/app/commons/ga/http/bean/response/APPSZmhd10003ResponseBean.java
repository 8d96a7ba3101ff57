/*
 * Holds three String values of one response as a plain mutable bean: each setter stores its
 * argument as given and each getter returns it unchanged, so every field reads null until its
 * setter has been called.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class APPSZmhd10003ResponseBean {

    private String strInst_SvrlLgPsn_ID;
    private String strStm_Src_Dsc;
    private String strWrkOrdr_ID;

    public String getStrInst_SvrlLgPsn_ID() {
        return strInst_SvrlLgPsn_ID;
    }

    public void setStrInst_SvrlLgPsn_ID(String strInst_SvrlLgPsn_ID) {
        this.strInst_SvrlLgPsn_ID = strInst_SvrlLgPsn_ID;
    }

    public String getStrStm_Src_Dsc() {
        return strStm_Src_Dsc;
    }

    public void setStrStm_Src_Dsc(String strStm_Src_Dsc) {
        this.strStm_Src_Dsc = strStm_Src_Dsc;
    }

    public String getStrWrkOrdr_ID() {
        return strWrkOrdr_ID;
    }

    public void setStrWrkOrdr_ID(String strWrkOrdr_ID) {
        this.strWrkOrdr_ID = strWrkOrdr_ID;
    }
}
