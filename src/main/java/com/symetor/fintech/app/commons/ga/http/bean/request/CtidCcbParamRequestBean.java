/*
 * Holds the inner parameter set that CtidRequestBean.setCcbParam turns into fastjson text and
 * passes through EncryptUtils, whose result goes into the outer bean's ccbParam string. The
 * no-argument constructor takes two timestamps from the clock. It also fills fixed literals for
 * BAS_InsID, Cst_ID, both remark fields and ClntEndBaseSVrsnValSt. Callers fill the rest, such as
 * name, ID number and base64 picture, through setters. Each field and its getter and setter carry
 * the same @JSONField name, so the JSON key is that exact mixed-case string. Fields left null are
 * dropped from fastjson's output by default.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CtidCcbParamRequestBean {
    /**
     * 系统时间，格式yyyyMMddHHmmss
     */
    @JSONField(name = "SYSTEM_TIME")
    String SYSTEM_TIME ;

    //支行bsnCd
    @JSONField(name = "BAS_InsID")
    String  BAS_InsID;
   //客户ID
    @JSONField(name = "Cst_ID")
    String  Cst_ID ;
    //申请表号
    @JSONField(name = "Apl_Exmp_ID")
    String Apl_Exmp_ID;
    //外部时间戳
    @JSONField(name = "ExtStmCtfn_Udt_MpltTm")
    String ExtStmCtfn_Udt_MpltTm;

    /**
     * No default is set for this field. It stays null, and so absent from the default JSON output,
     * until setCst_Nm is called.
     */
    @JSONField(name = "Cst_Nm")
    String Cst_Nm;

    @JSONField(name ="Ctf_Mnplt_Mode_ID")
    String Ctf_Mnplt_Mode_ID;
    //身份类型证件号码
    @JSONField(name ="Crdt_No")
    String Crdt_No;


    //备用1
    @JSONField(name = "Rmrk_1_Rcrd_Cntnt")
    String Rmrk_1_Rcrd_Cntnt;
   //备用2
    @JSONField(name = "Rmrk_2_Rcrd_Cntnt")
    String Rmrk_2_Rcrd_Cntnt;
    /**
     * The picture is kept as text and serialized exactly as given; nothing in this class encodes
     * or checks it.
     */
    @JSONField(name = "base64_Pic_Txn_Inf")
    String base64_Pic_Txn_Inf;

    //申请平台交易流水号
    @JSONField(name = "Apl_Aply_TrcNo")
    String Apl_Aply_TrcNo;
    /**
     * None of the five reserve fields has a default or any logic. Each appears in the JSON only
     * after a setter gives it a non-null value.
     */
    @JSONField(name = "Rsrv_1_Inf_Dsc")
    String Rsrv_1_Inf_Dsc;
    @JSONField(name = "Rsrv_2_Inf_Dsc")
    String Rsrv_2_Inf_Dsc;
    @JSONField(name = "Rsrv_3_Inf_Dsc")
    String Rsrv_3_Inf_Dsc;
    @JSONField(name = "Rsrv_4_Inf_Dsc")
    String Rsrv_4_Inf_Dsc;
    @JSONField(name = "Rsrv_5_Inf_Dsc")
    String Rsrv_5_Inf_Dsc;

    /**
     * The constructor sets this to the same literal "1230" used for both remark fields.
     */
    @JSONField(name ="ClntEndBaseSVrsnValSt")
    String ClntEndBaseSVrsnValSt;







    /**
     * The clock is read once per timestamp, so the two values can differ by a few milliseconds,
     * and near a second boundary even in their seconds digits. Both use the JVM's default time
     * zone.
     */
    public CtidCcbParamRequestBean() {
        // Gives fourteen digits, from year down to second. The value is fixed when the bean is
        // built, so a bean serialized much later still carries this time unless setSYSTEM_TIME
        // replaces it.
        this.SYSTEM_TIME = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        // The defaults below are plain literals; any of them can be overwritten by its setter
        // after construction.
        this.BAS_InsID =  "00000004";
        this.Cst_ID="YWZD1";
        // Gives seventeen digits: the SYSTEM_TIME pattern plus three millisecond digits. For
        // example, 4.567 s past the minute makes the value end in 04567.
        this.ExtStmCtfn_Udt_MpltTm = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis()));
        this.Rmrk_1_Rcrd_Cntnt = "1230";
        this.Rmrk_2_Rcrd_Cntnt = "1230";
        this.ClntEndBaseSVrsnValSt="1230";
    }


    @JSONField(name = "base64_Pic_Txn_Inf")
    public String getBase64_Pic_Txn_Inf() {
        return base64_Pic_Txn_Inf;
    }

    @JSONField(name = "base64_Pic_Txn_Inf")

    public void setBase64_Pic_Txn_Inf(String base64_Pic_Txn_Inf) {
        this.base64_Pic_Txn_Inf = base64_Pic_Txn_Inf;
    }

    @JSONField(name = "Cst_Nm")
    public String getCst_Nm() {
        return Cst_Nm;
    }

    @JSONField(name = "Cst_Nm")

    public void setCst_Nm(String cst_Nm) {
        Cst_Nm = cst_Nm;
    }

    @JSONField(name = "Crdt_No")
    public String getCrdt_No() {
        return Crdt_No;
    }

    @JSONField(name = "Crdt_No")

    public void setCrdt_No(String crdt_No) {
        Crdt_No = crdt_No;
    }

    @JSONField(name = "Rsrv_1_Inf_Dsc")
    public String getRsrv_1_Inf_Dsc() {
        return Rsrv_1_Inf_Dsc;
    }

    @JSONField(name = "Rsrv_1_Inf_Dsc")

    public void setRsrv_1_Inf_Dsc(String rsrv_1_Inf_Dsc) {
        Rsrv_1_Inf_Dsc = rsrv_1_Inf_Dsc;
    }

    @JSONField(name = "Rsrv_2_Inf_Dsc")
    public String getRsrv_2_Inf_Dsc() {
        return Rsrv_2_Inf_Dsc;
    }

    @JSONField(name = "Rsrv_2_Inf_Dsc")

    public void setRsrv_2_Inf_Dsc(String rsrv_2_Inf_Dsc) {
        Rsrv_2_Inf_Dsc = rsrv_2_Inf_Dsc;
    }

    @JSONField(name = "Rsrv_3_Inf_Dsc")
    public String getRsrv_3_Inf_Dsc() {
        return Rsrv_3_Inf_Dsc;
    }

    @JSONField(name = "Rsrv_3_Inf_Dsc")

    public void setRsrv_3_Inf_Dsc(String rsrv_3_Inf_Dsc) {
        Rsrv_3_Inf_Dsc = rsrv_3_Inf_Dsc;
    }

    @JSONField(name = "Rsrv_4_Inf_Dsc")
    public String getRsrv_4_Inf_Dsc() {
        return Rsrv_4_Inf_Dsc;
    }

    @JSONField(name = "Rsrv_4_Inf_Dsc")

    public void setRsrv_4_Inf_Dsc(String rsrv_4_Inf_Dsc) {
        Rsrv_4_Inf_Dsc = rsrv_4_Inf_Dsc;
    }

    @JSONField(name = "Rsrv_5_Inf_Dsc")
    public String getRsrv_5_Inf_Dsc() {
        return Rsrv_5_Inf_Dsc;
    }

    @JSONField(name = "Rsrv_5_Inf_Dsc")

    public void setRsrv_5_Inf_Dsc(String rsrv_5_Inf_Dsc) {
        Rsrv_5_Inf_Dsc = rsrv_5_Inf_Dsc;
    }

    @JSONField(name = "Apl_Aply_TrcNo")
    public String getApl_Aply_TrcNo() {
        return Apl_Aply_TrcNo;
    }

    @JSONField(name = "Apl_Aply_TrcNo")

    public void setApl_Aply_TrcNo(String apl_Aply_TrcNo) {
        Apl_Aply_TrcNo = apl_Aply_TrcNo;
    }

    @JSONField(name = "SYSTEM_TIME")
    public String getSYSTEM_TIME() {
        return SYSTEM_TIME;
    }
    @JSONField(name = "SYSTEM_TIME")
    public void setSYSTEM_TIME(String SYSTEM_TIME) {
        this.SYSTEM_TIME = SYSTEM_TIME;
    }

    @JSONField(name = "BAS_InsID")
    public String getBAS_InsID() {
        return BAS_InsID;
    }

    @JSONField(name = "BAS_InsID")
    public void setBAS_InsID(String BAS_InsID) {
        this.BAS_InsID = BAS_InsID;
    }

    @JSONField(name = "Cst_ID")
    public String getCst_ID() {
        return Cst_ID;
    }

    @JSONField(name = "Cst_ID")
    public void setCst_ID(String cst_ID) {
        Cst_ID = cst_ID;
    }

    @JSONField(name = "Apl_Exmp_ID")
    public String getApl_Exmp_ID() {
        return Apl_Exmp_ID;
    }

    @JSONField(name = "Apl_Exmp_ID")
    public void setApl_Exmp_ID(String apl_Exmp_ID) {
        Apl_Exmp_ID = apl_Exmp_ID;
    }

    @JSONField(name = "ExtStmCtfn_Udt_MpltTm")
    public String getExtStmCtfn_Udt_MpltTm() {
        return ExtStmCtfn_Udt_MpltTm;
    }
    @JSONField(name = "ExtStmCtfn_Udt_MpltTm")
    public void setExtStmCtfn_Udt_MpltTm(String extStmCtfn_Udt_MpltTm) {
        ExtStmCtfn_Udt_MpltTm = extStmCtfn_Udt_MpltTm;
    }

    @JSONField(name = "Rmrk_1_Rcrd_Cntnt")
    public String getRmrk_1_Rcrd_Cntnt() {
        return Rmrk_1_Rcrd_Cntnt;
    }
    @JSONField(name = "Rmrk_1_Rcrd_Cntnt")
    public void setRmrk_1_Rcrd_Cntnt(String rmrk_1_Rcrd_Cntnt) {
        Rmrk_1_Rcrd_Cntnt = rmrk_1_Rcrd_Cntnt;
    }

    @JSONField(name = "Rmrk_2_Rcrd_Cntnt")
    public String getRmrk_2_Rcrd_Cntnt() {
        return Rmrk_2_Rcrd_Cntnt;
    }

    @JSONField(name = "Rmrk_2_Rcrd_Cntnt")
    public void setRmrk_2_Rcrd_Cntnt(String rmrk_2_Rcrd_Cntnt) {
        Rmrk_2_Rcrd_Cntnt = rmrk_2_Rcrd_Cntnt;
    }
    @JSONField(name ="ClntEndBaseSVrsnValSt")
    public String getClntEndBaseSVrsnValSt() {
        return ClntEndBaseSVrsnValSt;
    }
    @JSONField(name ="ClntEndBaseSVrsnValSt")
    public void setClntEndBaseSVrsnValSt(String clntEndBaseSVrsnValSt) {
        ClntEndBaseSVrsnValSt = clntEndBaseSVrsnValSt;
    }

    @JSONField(name ="Ctf_Mnplt_Mode_ID")
    public String getCtf_Mnplt_Mode_ID() {
        return Ctf_Mnplt_Mode_ID;
    }

    @JSONField(name ="Ctf_Mnplt_Mode_ID")

    public void setCtf_Mnplt_Mode_ID(String ctf_Mnplt_Mode_ID) {
        Ctf_Mnplt_Mode_ID = ctf_Mnplt_Mode_ID;
    }


}
