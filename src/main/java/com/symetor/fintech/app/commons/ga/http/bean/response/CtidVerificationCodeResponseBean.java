/*
 * Carries a response with the same nine keys as the code-request response plus two base64-named
 * strings, all mapped to JSON keys by fastjson. Each field and both of its accessors carry the
 * same @JSONField name. A key is therefore matched exactly as spelled, and a rename must change
 * all three together. Values stay as the strings received: nothing here decodes the base64-named
 * fields or checks any other value. toString lists all eleven fields.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 个人实名签约验证码
 */
public class CtidVerificationCodeResponseBean {
    /**
     * 事件跟踪ID
     */
    @JSONField(name = "SYS_EVT_TRACE_ID")
    private String SYS_EVT_TRACE_ID;

    /**
     * 返回信息
     */
    @JSONField(name = "Rslt_Ret_Inf")
    private String Rslt_Ret_Inf;

    /**
     * 客户ID标识
     */
    @JSONField(name = "Cst_ID")
    private String Cst_ID;

    /**
     * 实名认证申请码
     */
    @JSONField(name = "Apl_Exmp_ID")
    private String Apl_Exmp_ID;
    /**
     * The fields from here to Rsrv_3_Inf_Dsc have no description but follow the same pattern: one
     * string per key, passed through unchanged.
     */
    @JSONField(name = "ExtStmCtfn_Udt_MpltTm")
    private String ExtStmCtfn_Udt_MpltTm;
    @JSONField(name = "Apl_Aply_TrcNo")
    private String Apl_Aply_TrcNo;
    @JSONField(name = "Rsrv_1_Inf_Dsc")
    private String Rsrv_1_Inf_Dsc;
    @JSONField(name = "Rsrv_2_Inf_Dsc")
    private String Rsrv_2_Inf_Dsc;
    @JSONField(name = "Rsrv_3_Inf_Dsc")
    private String Rsrv_3_Inf_Dsc;

    /**
     * Despite the base64 prefix, this is held as a plain string, and this class does not decode
     * it. The same holds for base64_Ecrp_Txn_Inf below.
     */
    @JSONField(name = "base64_ECD_Txn_Inf")
    private String base64_ECD_Txn_Inf;

    @JSONField(name = "base64_Ecrp_Txn_Inf")
    private String base64_Ecrp_Txn_Inf;


    /**
     * The annotation on the getter and the setter keeps both output and input on this exact key,
     * including its lower-case prefix.
     */
    @JSONField(name = "base64_ECD_Txn_Inf")
    public String getBase64_ECD_Txn_Inf() {
        return base64_ECD_Txn_Inf;
    }
    @JSONField(name = "base64_ECD_Txn_Inf")
    public void setBase64_ECD_Txn_Inf(String base64_ECD_Txn_Inf) {
        this.base64_ECD_Txn_Inf = base64_ECD_Txn_Inf;
    }
    @JSONField(name = "base64_Ecrp_Txn_Inf")
    public String getBase64_Ecrp_Txn_Inf() {
        return base64_Ecrp_Txn_Inf;
    }
    @JSONField(name = "base64_Ecrp_Txn_Inf")
    public void setBase64_Ecrp_Txn_Inf(String base64_Ecrp_Txn_Inf) {
        this.base64_Ecrp_Txn_Inf = base64_Ecrp_Txn_Inf;
    }
    @JSONField(name = "SYS_EVT_TRACE_ID")
    public String getSYS_EVT_TRACE_ID() {
        return SYS_EVT_TRACE_ID;
    }
    @JSONField(name = "SYS_EVT_TRACE_ID")
    public void setSYS_EVT_TRACE_ID(String SYS_EVT_TRACE_ID) {
        this.SYS_EVT_TRACE_ID = SYS_EVT_TRACE_ID;
    }
    @JSONField(name = "Rslt_Ret_Inf")
    public String getRslt_Ret_Inf() {
        return Rslt_Ret_Inf;
    }
    /**
     * The parameter differs from the field only in the case of its first letter, so the bare
     * assignment sets the field. The remaining setters follow the same pattern.
     */
    @JSONField(name = "Rslt_Ret_Inf")
    public void setRslt_Ret_Inf(String rslt_Ret_Inf) {
        Rslt_Ret_Inf = rslt_Ret_Inf;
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
    @JSONField(name = "Apl_Aply_TrcNo")
    public String getApl_Aply_TrcNo() {
        return Apl_Aply_TrcNo;
    }
    @JSONField(name = "Apl_Aply_TrcNo")
    public void setApl_Aply_TrcNo(String apl_Aply_TrcNo) {
        Apl_Aply_TrcNo = apl_Aply_TrcNo;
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

    /**
     * Prints all eleven fields and puts each value in quotes, so a missing one shows as 'null'
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "CtidVerificationCodeResponseBean{" +
                "SYS_EVT_TRACE_ID='" + SYS_EVT_TRACE_ID + '\'' +
                ", Rslt_Ret_Inf='" + Rslt_Ret_Inf + '\'' +
                ", Cst_ID='" + Cst_ID + '\'' +
                ", Apl_Exmp_ID='" + Apl_Exmp_ID + '\'' +
                ", ExtStmCtfn_Udt_MpltTm='" + ExtStmCtfn_Udt_MpltTm + '\'' +
                ", Apl_Aply_TrcNo='" + Apl_Aply_TrcNo + '\'' +
                ", Rsrv_1_Inf_Dsc='" + Rsrv_1_Inf_Dsc + '\'' +
                ", Rsrv_2_Inf_Dsc='" + Rsrv_2_Inf_Dsc + '\'' +
                ", Rsrv_3_Inf_Dsc='" + Rsrv_3_Inf_Dsc + '\'' +
                ", base64_ECD_Txn_Inf='" + base64_ECD_Txn_Inf + '\'' +
                ", base64_Ecrp_Txn_Inf='" + base64_Ecrp_Txn_Inf + '\'' +
                '}';
    }
}
