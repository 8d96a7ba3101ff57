/*
 * Carries a verification-code response as nine strings that fastjson maps to and from JSON keys.
 * Each field and both of its accessors name the same key through @JSONField, so the key is read
 * and written exactly as spelled, including the upper-case first letters. A rename has to change
 * all three annotations together. The class checks and converts nothing, and toString lists all
 * nine values.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 申请个人实名认证验证码返回信息Bean
 */
public class CtidGetCodeResponseBean {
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
     * E个人实名认证有效日期
     */
    @JSONField(name = "ExtStmCtfn_Udt_MpltTm")
    private String ExtStmCtfn_Udt_MpltTm;

    /**
     * E个人实名认证申请流水
     */
    @JSONField(name = "Apl_Aply_TrcNo")
    private String Apl_Aply_TrcNo;

    /**
     * Three reserved description fields, Rsrv_1 to Rsrv_3, which are carried and printed but not
     * interpreted here.
     */
    @JSONField(name = "Rsrv_1_Inf_Dsc")
    private String Rsrv_1_Inf_Dsc;
    @JSONField(name = "Rsrv_2_Inf_Dsc")
    private String Rsrv_2_Inf_Dsc;
    @JSONField(name = "Rsrv_3_Inf_Dsc")
    private String Rsrv_3_Inf_Dsc;
    /**
     * The getter repeats the field's key, so fastjson takes the key from the annotation rather
     * than deriving a name from the accessor.
     */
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
     * Puts each value in quotes, so an absent key shows as 'null' inside quotes rather than being
     * left out.
     */
    @Override
    public String toString() {
        return "CtidGetCodeResponseBean{" +
                "SYS_EVT_TRACE_ID='" + SYS_EVT_TRACE_ID + '\'' +
                ", Rslt_Ret_Inf='" + Rslt_Ret_Inf + '\'' +
                ", Cst_ID='" + Cst_ID + '\'' +
                ", Apl_Exmp_ID='" + Apl_Exmp_ID + '\'' +
                ", ExtStmCtfn_Udt_MpltTm='" + ExtStmCtfn_Udt_MpltTm + '\'' +
                ", Apl_Aply_TrcNo='" + Apl_Aply_TrcNo + '\'' +
                ", Rsrv_1_Inf_Dsc='" + Rsrv_1_Inf_Dsc + '\'' +
                ", Rsrv_2_Inf_Dsc='" + Rsrv_2_Inf_Dsc + '\'' +
                ", Rsrv_3_Inf_Dsc='" + Rsrv_3_Inf_Dsc + '\'' +
                '}';
    }
}
