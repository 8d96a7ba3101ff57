/*
 * Holds the fields of one request that fastjson serializes, with @JSONField on each getter fixing
 * the exact key names. Most fields start as empty strings or fixed codes, so they are written even
 * when a caller never touches them. PyF_ClCd, Fee_Itm_PyF_MtdCd and Pyf_Tpcd start as null. The
 * three-argument constructor fills the first two and MrchCd, then derives Pyf_Tpcd from the fee
 * code, while the no-argument constructor leaves all three null. The remaining fields are filled
 * through setters before serialization.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

public class AppsPaySignaRequestBean {

    private String Vno = "2";
    private String Sgn_Algr = "SHA256withRSA";
    /**
     * These empty-string defaults, here and below, mean the keys go out with "" rather than being
     * absent when a caller leaves them alone.
     */
    private String CstPty_Ordr_No = "";
    private String Fee_Itm_Prj_User_No = "";
    private String MrchCd = "";
    private String Admn_Rgon_Cd = "";
    /**
     * Mnplt_TpCd and Opr_TpCd start as the fixed codes "1" and "2"; override them through their
     * setters only when another code is needed.
     */
    private String Mnplt_TpCd = "1";
    private String Opr_TpCd = "2";
    private String Cst_ID = "";
    private String Usr_ID = "";
    private String Cst_Nm = "";
    private String Crdt_Tp = "";
    private String Crdt_No = "";
    private String MblPh_No = "";
    private String Email = "";
    private String Ret_Url = "";
    private String IsMobile = "1";
    /**
     * Stored as the string "00", so its leading zero survives into the JSON.
     */
    private String Impr_Tp = "00";
    /**
     * Unlike the fields above, these three start as null, so they hold no value until a
     * constructor or setter fills them.
     */
    private String PyF_ClCd;
    private String Fee_Itm_PyF_MtdCd;
    private String Pyf_Tpcd;



    public AppsPaySignaRequestBean(String feeNo,String type,String mrchCd) {
        this.PyF_ClCd = feeNo;
        this.Fee_Itm_PyF_MtdCd = type;
        this.MrchCd = mrchCd;
        // Equals is called on the literal, so a null feeNo simply fails both checks without
        // throwing. For example, feeNo "04002" gives Pyf_Tpcd "4", while "04001" or null leaves
        // Pyf_Tpcd null.
        if("04002".equals(feeNo)||"04003".equals(feeNo)){
            Pyf_Tpcd="4";
        }
    }

    public AppsPaySignaRequestBean() {

    }

    @JSONField(name = "Vno")
    public String getVno() {
        return Vno;
    }

    public void setVno(String Vno) {
        this.Vno = Vno;
    }

    @JSONField(name = "Sgn_Algr")
    public String getSgn_Algr() {
        return Sgn_Algr;
    }

    public void setSgn_Algr(String Sgn_Algr) {
        this.Sgn_Algr = Sgn_Algr;
    }

    @JSONField(name = "CstPty_Ordr_No")
    public String getCstPty_Ordr_No() {
        return CstPty_Ordr_No;
    }

    public void setCstPty_Ordr_No(String CstPty_Ordr_No) {
        this.CstPty_Ordr_No = CstPty_Ordr_No;
    }

    @JSONField(name = "Fee_Itm_Prj_User_No")
    public String getFee_Itm_Prj_User_No() {
        return Fee_Itm_Prj_User_No;
    }

    public void setFee_Itm_Prj_User_No(String Fee_Itm_Prj_User_No) {
        this.Fee_Itm_Prj_User_No = Fee_Itm_Prj_User_No;
    }

    @JSONField(name = "MrchCd")
    public String getMrchCd() {
        return MrchCd;
    }

    public void setMrchCd(String MrchCd) {
        this.MrchCd = MrchCd;
    }

    @JSONField(name = "PyF_ClCd")
    public String getPyF_ClCd() {
        return PyF_ClCd;
    }

    /**
     * Changing the fee code here does not recompute Pyf_Tpcd, so set that field separately if the
     * new code needs a different value.
     */
    public void setPyF_ClCd(String PyF_ClCd) {
        this.PyF_ClCd = PyF_ClCd;
    }

    @JSONField(name = "Admn_Rgon_Cd")
    public String getAdmn_Rgon_Cd() {
        return Admn_Rgon_Cd;
    }

    public void setAdmn_Rgon_Cd(String Admn_Rgon_Cd) {
        this.Admn_Rgon_Cd = Admn_Rgon_Cd;
    }

    @JSONField(name = "Fee_Itm_PyF_MtdCd")
    public String getFee_Itm_PyF_MtdCd() {
        return Fee_Itm_PyF_MtdCd;
    }

    public void setFee_Itm_PyF_MtdCd(String Fee_Itm_PyF_MtdCd) {
        this.Fee_Itm_PyF_MtdCd = Fee_Itm_PyF_MtdCd;
    }

    @JSONField(name = "Mnplt_TpCd")
    public String getMnplt_TpCd() {
        return Mnplt_TpCd;
    }

    public void setMnplt_TpCd(String Mnplt_TpCd) {
        this.Mnplt_TpCd = Mnplt_TpCd;
    }

    @JSONField(name = "Opr_TpCd")
    public String getOpr_TpCd() {
        return Opr_TpCd;
    }

    public void setOpr_TpCd(String Opr_TpCd) {
        this.Opr_TpCd = Opr_TpCd;
    }

    @JSONField(name = "Cst_ID")
    public String getCst_ID() {
        return Cst_ID;
    }

    public void setCst_ID(String Cst_ID) {
        this.Cst_ID = Cst_ID;
    }

    @JSONField(name = "Usr_ID")
    public String getUsr_ID() {
        return Usr_ID;
    }

    public void setUsr_ID(String Usr_ID) {
        this.Usr_ID = Usr_ID;
    }

    @JSONField(name = "Cst_Nm")
    public String getCst_Nm() {
        return Cst_Nm;
    }

    public void setCst_Nm(String Cst_Nm) {
        this.Cst_Nm = Cst_Nm;
    }

    @JSONField(name = "Crdt_Tp")
    public String getCrdt_Tp() {
        return Crdt_Tp;
    }

    public void setCrdt_Tp(String Crdt_Tp) {
        this.Crdt_Tp = Crdt_Tp;
    }

    @JSONField(name = "Crdt_No")
    public String getCrdt_No() {
        return Crdt_No;
    }

    public void setCrdt_No(String Crdt_No) {
        this.Crdt_No = Crdt_No;
    }

    @JSONField(name = "MblPh_No")
    public String getMblPh_No() {
        return MblPh_No;
    }

    public void setMblPh_No(String MblPh_No) {
        this.MblPh_No = MblPh_No;
    }

    @JSONField(name = "Email")
    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    @JSONField(name = "Ret_Url")
    public String getRet_Url() {
        return Ret_Url;
    }

    public void setRet_Url(String Ret_Url) {
        this.Ret_Url = Ret_Url;
    }

    @JSONField(name = "IsMobile")
    public String getIsMobile() {
        return IsMobile;
    }

    public void setIsMobile(String IsMobile) {
        this.IsMobile = IsMobile;
    }

    @JSONField(name = "Impr_Tp")
    public String getImpr_Tp() {
        return Impr_Tp;
    }

    public void setImpr_Tp(String Impr_Tp) {
        this.Impr_Tp = Impr_Tp;
    }

    @JSONField(name = "Pyf_Tpcd")
    public String getPyf_Tpcd() {
        return Pyf_Tpcd;
    }

    /**
     * Overrides whatever the constructor derived from the fee code, and passing null clears it.
     */
    public void setPyf_Tpcd(String pyf_Tpcd) {
        Pyf_Tpcd = pyf_Tpcd;
    }
}
