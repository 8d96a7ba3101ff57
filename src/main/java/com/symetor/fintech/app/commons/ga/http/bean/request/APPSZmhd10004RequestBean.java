/*
 * Carries four string fields that point to an existing work order. They are the order number
 * returned when it was created, the creator's channel number, a handling type code and a source
 * description, and each stays null until its setter is called.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class APPSZmhd10004RequestBean {
    //工单创建返回的流水号
    private String strWrkOrdr_ID,strCrt_EmpID;
    /**
     * These two names also appear in APPSZmhd10003RequestBean, whose field comments describe them.
     */
    private String strMnplt_TpCd,strStm_Src_Dsc;
    public String getStrMnplt_TpCd() {
        return strMnplt_TpCd;
    }
    public void setStrMnplt_TpCd(String strMnplt_TpCd) {
        this.strMnplt_TpCd = strMnplt_TpCd;
    }

    public String getStrCrt_EmpID() {
        return strCrt_EmpID;
    }
    public void setStrCrt_EmpID(String strCrt_EmpID) {
        this.strCrt_EmpID = strCrt_EmpID;
    }

    public String getStrWrkOrdr_ID() {
        return strWrkOrdr_ID;
    }
    public void setStrWrkOrdr_ID(String strWrkOrdr_ID) {
        this.strWrkOrdr_ID = strWrkOrdr_ID;
    }

    public String getStrStm_Src_Dsc() {
        return strStm_Src_Dsc;
    }
    public void setStrStm_Src_Dsc(String strStm_Src_Dsc) {
        this.strStm_Src_Dsc = strStm_Src_Dsc;
    }
}
