/*
 * Carries strStm_Src_Dsc, which every constructor requires, plus strWrkOrdr_ID and strCst_ID. With
 * no no-argument constructor, an instance always starts with strStm_Src_Dsc supplied.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class AppsZmhd10001RequestBean {

    private String strStm_Src_Dsc;
    private String strWrkOrdr_ID;
    private String strCst_ID;

    public String getStrCst_ID() {
        return strCst_ID;
    }

    public void setStrCst_ID(String strCst_ID) {
        this.strCst_ID = strCst_ID;
    }

    /**
     * Leaves strWrkOrdr_ID and strCst_ID null. Neither constructor takes strCst_ID, so it can be
     * filled only through its setter.
     */
    public AppsZmhd10001RequestBean(String strStm_Src_Dsc) {
        this.strStm_Src_Dsc = strStm_Src_Dsc;
    }

    public AppsZmhd10001RequestBean(String strStm_Src_Dsc, String strWrkOrdr_ID) {
        this.strStm_Src_Dsc = strStm_Src_Dsc;
        this.strWrkOrdr_ID = strWrkOrdr_ID;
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
