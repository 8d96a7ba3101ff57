/*
 * Plain data holder for a request with eight string fields and no behaviour beyond storing and
 * returning them. Four of them (the work-order, source, code and update-person values) can only be
 * set together through the single constructor, while the phone, region name, region code and
 * attribution fields start as null and are filled in afterwards through their setters. Nothing is
 * checked or converted, so null or empty values pass through unchanged.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class AppsZmhd10012RequestBean {
    private String strHpCnt;//手机号
    private String strInpt_Inst_Nm;//来源地区名称
    private String strRltv_InsID;//地区代码
    private String strSsf_Cst_Ass_CntDsc;//归属
    /**
     * Unlike the four fields above, this one and the next three are filled by the constructor
     * rather than left null.
     */
    private String strWrkOrdr_ID;
    private String strStm_Src_Dsc;
    private String strWrkOrdr_Cst_Ssf_Cd;
    private String strUdt_Psn_ID;

    public String getStrHpCnt() {
        return strHpCnt;
    }

    public void setStrHpCnt(String strHpCnt) {
        this.strHpCnt = strHpCnt;
    }

    public String getStrRltv_InsID() {
        return strRltv_InsID;
    }

    public void setStrRltv_InsID(String strRltv_InsID) {
        this.strRltv_InsID = strRltv_InsID;
    }

    public String getStrInpt_Inst_Nm() {
        return strInpt_Inst_Nm;
    }

    public void setStrInpt_Inst_Nm(String strInpt_Inst_Nm) {
        this.strInpt_Inst_Nm = strInpt_Inst_Nm;
    }

    public String getStrSsf_Cst_Ass_CntDsc() {
        return strSsf_Cst_Ass_CntDsc;
    }

    public void setStrSsf_Cst_Ass_CntDsc(String strSsf_Cst_Ass_CntDsc) {
        this.strSsf_Cst_Ass_CntDsc = strSsf_Cst_Ass_CntDsc;
    }

    /**
     * This is the only constructor, so callers must supply these four values up front, even if
     * null. The remaining four fields stay null until their setters are called.
     */
    public AppsZmhd10012RequestBean(String strWrkOrdr_ID, String strStm_Src_Dsc, String strWrkOrdr_Cst_Ssf_Cd, String strUdt_Psn_ID) {
        this.strWrkOrdr_ID = strWrkOrdr_ID;
        this.strStm_Src_Dsc = strStm_Src_Dsc;
        this.strWrkOrdr_Cst_Ssf_Cd = strWrkOrdr_Cst_Ssf_Cd;
        this.strUdt_Psn_ID = strUdt_Psn_ID;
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

    public String getStrWrkOrdr_Cst_Ssf_Cd() {
        return strWrkOrdr_Cst_Ssf_Cd;
    }

    public void setStrWrkOrdr_Cst_Ssf_Cd(String strWrkOrdr_Cst_Ssf_Cd) {
        this.strWrkOrdr_Cst_Ssf_Cd = strWrkOrdr_Cst_Ssf_Cd;
    }

    public String getStrUdt_Psn_ID() {
        return strUdt_Psn_ID;
    }

    public void setStrUdt_Psn_ID(String strUdt_Psn_ID) {
        this.strUdt_Psn_ID = strUdt_Psn_ID;
    }
}
