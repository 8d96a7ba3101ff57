/*
 * Request object for a get-code call, whose fields are mapped to JSON keys of the same names
 * through fastjson's JSONField. The constructor stamps two timestamps and a default Cst_ID, and
 * every other field stays null until its setter is used. The getters and setters repeat the
 * field's JSON name, so serialized output and parsed input use the same key whether fastjson works
 * through the field or the accessor. toString prints all eleven fields for logging.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CtidCcbParamGetCodeRequestBean {
    /**
     * Fields are package-private, and each annotation's name equals the field name, so the JSON
     * keys match the names as written.
     */
    @JSONField(name = "MblPh_No")
    String MblPh_No;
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
    @JSONField(name = "Apl_Aply_TrcNo")
    String Apl_Aply_TrcNo;
    @JSONField(name = "SYSTEM_TIME")
    String SYSTEM_TIME;
    @JSONField(name = "Cst_ID")
    String Cst_ID;
    @JSONField(name = "Apl_Exmp_ID")
    String Apl_Exmp_ID;
    @JSONField(name = "ExtStmCtfn_Udt_MpltTm")
    String ExtStmCtfn_Udt_MpltTm;

    public CtidCcbParamGetCodeRequestBean() {
        // SYSTEM_TIME has second precision (14 digits) and ExtStmCtfn_Udt_MpltTm has millisecond
        // precision (17 digits). Both are in the default time zone. For example, at 09:05:07.042
        // the time parts are 090507 and 090507042. Each timestamp reads the clock separately, so
        // they can fall in different seconds. A new SimpleDateFormat is made for each call, so no
        // formatter is shared between threads.
        SYSTEM_TIME = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        // This is a fixed default that setCst_ID can replace before the request is sent.
        Cst_ID = "YWZD1";
        ExtStmCtfn_Udt_MpltTm = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis()));
    }

    /**
     * Each getter and setter pair repeats the field's JSON name. When renaming a key, all three
     * annotations must change together, or the accessors and the field would map to different
     * keys.
     */
    @JSONField(name = "MblPh_No")
    public String getMblPh_No() {
        return MblPh_No;
    }

    @JSONField(name = "MblPh_No")
    public void setMblPh_No(String mblPh_No) {
        MblPh_No = mblPh_No;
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

    /**
     * Overwrites the constructor's timestamp. This is needed when the request must carry a time
     * other than its creation time.
     */
    @JSONField(name = "SYSTEM_TIME")
    public void setSYSTEM_TIME(String SYSTEM_TIME) {
        this.SYSTEM_TIME = SYSTEM_TIME;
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

    /**
     * Replaces the millisecond timestamp set in the constructor. Any format is accepted, since
     * nothing checks it.
     */
    @JSONField(name = "ExtStmCtfn_Udt_MpltTm")
    public void setExtStmCtfn_Udt_MpltTm(String extStmCtfn_Udt_MpltTm) {
        ExtStmCtfn_Udt_MpltTm = extStmCtfn_Udt_MpltTm;
    }

    @Override
    public String toString() {
        // Lists all eleven fields, with the constructor-set ones first, so a log line shows what
        // will be serialized.
        return "CtidCcbParamGetCodeRequestBean{" +
                "SYSTEM_TIME='" + SYSTEM_TIME + '\'' +
                ", Cst_ID='" + Cst_ID + '\'' +
                ", Apl_Exmp_ID='" + Apl_Exmp_ID + '\'' +
                ", ExtStmCtfn_Udt_MpltTm='" + ExtStmCtfn_Udt_MpltTm + '\'' +
                ", MblPh_No='" + MblPh_No + '\'' +
                ", Apl_Aply_TrcNo='" + Apl_Aply_TrcNo + '\'' +
                ", Rsrv_1_Inf_Dsc='" + Rsrv_1_Inf_Dsc + '\'' +
                ", Rsrv_2_Inf_Dsc='" + Rsrv_2_Inf_Dsc + '\'' +
                ", Rsrv_3_Inf_Dsc='" + Rsrv_3_Inf_Dsc + '\'' +
                ", Rsrv_4_Inf_Dsc='" + Rsrv_4_Inf_Dsc + '\'' +
                ", Rsrv_5_Inf_Dsc='" + Rsrv_5_Inf_Dsc + '\'' +
                '}';
    }
}
