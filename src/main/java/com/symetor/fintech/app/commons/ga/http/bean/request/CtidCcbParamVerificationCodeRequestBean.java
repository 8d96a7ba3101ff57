/*
 * Holds the inner parameter set that CtidVerificationCodeRequestBean.setCcbParam serializes with
 * fastjson and passes through EncryptUtils into its ccbParam string. The constructor stamps
 * SYSTEM_TIME and ExtStmCtfn_Udt_MpltTm from the clock and sets Cst_ID to a fixed literal. The
 * phone number, SMS code, application IDs and five reserve fields start null and are filled by
 * setters. Each field shares one @JSONField name with its getter and setter, so that exact string
 * is the JSON key. toString only builds a readable dump and plays no part in serialization.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CtidCcbParamVerificationCodeRequestBean {

    /**
     * 系统时间，格式yyyyMMddHHmmss
     */
    @JSONField(name = "SYSTEM_TIME")
    String SYSTEM_TIME ;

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
     * No default is set. It stays null, and by fastjson's default is left out of the JSON, until
     * setMblPh_No is called.
     */
    @JSONField(name ="MblPh_No")
    String MblPh_No;

    /**
     * Kept as a String, so any leading zeros in the code pass through unchanged.
     */
    @JSONField(name ="SMS_Vld_CD")
    String SMS_Vld_CD;

    /**
     * None of the reserve fields has a default. Each is serialized only if a setter gave it a
     * non-null value.
     */
    @JSONField(name ="Rsrv_1_Inf_Dsc")
    String Rsrv_1_Inf_Dsc;

    @JSONField(name ="Rsrv_2_Inf_Dsc")
    String Rsrv_2_Inf_Dsc;

    @JSONField(name ="Rsrv_3_Inf_Dsc")
    String Rsrv_3_Inf_Dsc;

    @JSONField(name ="Rsrv_4_Inf_Dsc")
    String Rsrv_4_Inf_Dsc;

    @JSONField(name ="Rsrv_5_Inf_Dsc")
    String Rsrv_5_Inf_Dsc;

    //申请平台交易流水号
    @JSONField(name = "Apl_Aply_TrcNo")
    String Apl_Aply_TrcNo;








    /**
     * Unlike CtidCcbParamRequestBean, this constructor sets no institution, remark or
     * client-version defaults; only Cst_ID gets a literal. The clock is read separately for each
     * timestamp, so the two can differ slightly.
     */
    public CtidCcbParamVerificationCodeRequestBean() {
        // Gives fourteen digits, from year to second, in the JVM's default time zone. It is fixed
        // when the bean is built.
        this.SYSTEM_TIME = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        this.Cst_ID="YWZD1";
        // Gives seventeen digits: the SYSTEM_TIME pattern plus milliseconds. For example, 4.567 s
        // into the minute gives a tail of 04567.
        this.ExtStmCtfn_Udt_MpltTm = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis()));
    }


    /**
     * The getter and setter are annotated like the field, so serialization through the getter and
     * parsing through the setter keep the key SMS_Vld_CD.
     */
    @JSONField(name = "SMS_Vld_CD")
    public String getSMS_Vld_CD() {
        return SMS_Vld_CD;
    }

    @JSONField(name = "SMS_Vld_CD")
    public void setSMS_Vld_CD(String SMS_Vld_CD) {
        this.SMS_Vld_CD = SMS_Vld_CD;
    }

    @JSONField(name = "Apl_Aply_TrcNo")
    public String getApl_Aply_TrcNo() {
        return Apl_Aply_TrcNo;
    }

    @JSONField(name = "Apl_Aply_TrcNo")
    public void setApl_Aply_TrcNo(String apl_Aply_TrcNo) {
        Apl_Aply_TrcNo = apl_Aply_TrcNo;
    }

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

    @JSONField(name = "SYSTEM_TIME")
    public String getSYSTEM_TIME() {
        return SYSTEM_TIME;
    }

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

    @JSONField(name = "ExtStmCtfn_Udt_MpltTm")
    public void setExtStmCtfn_Udt_MpltTm(String extStmCtfn_Udt_MpltTm) {
        ExtStmCtfn_Udt_MpltTm = extStmCtfn_Udt_MpltTm;
    }


    /**
     * The label at the front is a fixed literal and is not derived from the class name. Each value
     * is printed as-is, with null shown as the text null.
     */
    @Override
    public String toString() {
        return "CtidCcbParamGetCodeRequestBean{" +
                "SYSTEM_TIME='" + SYSTEM_TIME + '\'' +
                ", Cst_ID='" + Cst_ID + '\'' +
                ", Apl_Exmp_ID='" + Apl_Exmp_ID + '\'' +
                ", ExtStmCtfn_Udt_MpltTm='" + ExtStmCtfn_Udt_MpltTm + '\'' +
                ", MblPh_No='" + MblPh_No + '\'' +
                ", SMS_Vld_CD='" + SMS_Vld_CD + '\'' +
                ", Rsrv_1_Inf_Dsc='" + Rsrv_1_Inf_Dsc + '\'' +
                ", Rsrv_2_Inf_Dsc='" + Rsrv_2_Inf_Dsc + '\'' +
                ", Rsrv_3_Inf_Dsc='" + Rsrv_3_Inf_Dsc + '\'' +
                ", Rsrv_4_Inf_Dsc='" + Rsrv_4_Inf_Dsc + '\'' +
                ", Rsrv_5_Inf_Dsc='" + Rsrv_5_Inf_Dsc + '\'' +
                '}';
    }
}
