/*
 * Holds the request fields for submitting a work order: customer and branch identity, two levels
 * of business type code, title and description, callback phone, SMS code, scene identifiers,
 * handling and routing codes, and a list of attachments. Each field has a plain getter and setter
 * and nothing else. The class checks no values and enforces no order of calls, so callers must
 * fill whatever the target interface expects. Reference fields start null and the one int field
 * starts at 0. The nested AtchmListItem describes one attachment, and those items are collected in
 * atchmList.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.util.List;

public class APPSZmhd10003RequestBean {
    /**
     * All the names up to strWrkOrdr_Pcsg_Inst_Nm share this one String declaration, so they all
     * start null. The level-one and level-two type codes are spelled Lv1 and Lvl2, and their
     * accessors keep those two spellings, so anything that looks them up by name must match each
     * one exactly.
     */
    private String strCst_ID,strCst_Nm,strBlg_Br_ID,strBlg_Br_Nm,strRelPsn_ID,strWrkOrdr_Lv1_Bsn_TpCd,strWrkOrdr_Lvl2_Bsn_TpCd,strWrkOrdr_Ttl,strWrkOrdr_Dtl_StnDsc,//工单类型/工单标题/工单描述
            strRdial_Tel,//回拨电话 为空不回拨
            strFst_SpInf,//非首窗标志
            strSmsCode,//短信验证码
            strWrkOrdr_Pcsg_InsID,strWrkOrdr_Pcsg_Inst_Nm;//工单业务场景标识(相同业务场景工单调用创建接口接口编号，无调用关系) 工单业务场景名称 非首窗时必输
    private String strWrkOrdr_ID;//工单编号
    private String strInpt_Inst_Nm;//工单输入机构编号
    private String strCrt_EmpID;//发起渠道编号
    /**
     * This is the only field whose name starts with an upper-case S. Its accessors still use the
     * strCrt_Empe_Nm spelling, so getStrCrt_Empe_Nm and setStrCrt_Empe_Nm are the names seen from
     * outside.
     */
    private String StrCrt_Empe_Nm;//发起人名称
    private String strWrkOrdr_TpCd;//工单类型
    private String strMnplt_TpCd;//处理类型
    private String strMnplt_ID;//处理单编号
    private String strFcn_ID;//职能ID
    private String strRte_Cnd_Dsc;//流转路径标志 渠道/客户经理/职能 填入
    private String strStm_Src_Dsc;//会员等级/渠道等级
    /**
     * Despite the str prefix this is a primitive int. It reads 0 until it is set, can never be
     * null, and both of its accessors work in int.
     */
    private int strMnplt_Tp_Ind;
    private String strAddContent;//附加内容

    /**
     * It has no descriptive comment and no default value. Only the getter and setter just below
     * read or write it.
     */
    private String strWrkOrdr_Pcsg_StnCm;

    public String getStrWrkOrdr_Lvl2_Bsn_TpCd() {
        return strWrkOrdr_Lvl2_Bsn_TpCd;
    }

    public void setStrWrkOrdr_Lvl2_Bsn_TpCd(String strWrkOrdr_Lvl2_Bsn_TpCd) {
        this.strWrkOrdr_Lvl2_Bsn_TpCd = strWrkOrdr_Lvl2_Bsn_TpCd;
    }

    public String getStrWrkOrdr_Pcsg_StnCm() {
        return strWrkOrdr_Pcsg_StnCm;
    }

    public void setStrWrkOrdr_Pcsg_StnCm(String strWrkOrdr_Pcsg_StnCm) {
        this.strWrkOrdr_Pcsg_StnCm = strWrkOrdr_Pcsg_StnCm;
    }

    /**
     * It stays null until setAtchmList is called. The setter keeps the caller's list reference, so
     * later changes to that list are visible through getAtchmList.
     */
    private List<AtchmListItem> atchmList;//附件

    public String getStrMnplt_TpCd() {
        return strMnplt_TpCd;
    }

    public String getStrAddContent() {
        return strAddContent;
    }
    public void setStrAddContent(String strAddContent) {
        this.strAddContent = strAddContent;
    }

    public int getStrMnplt_Tp_Ind() {
        return strMnplt_Tp_Ind;
    }
    public void setStrMnplt_Tp_Ind(int strMnplt_Tp_Ind) {
        this.strMnplt_Tp_Ind = strMnplt_Tp_Ind;
    }

    public List<AtchmListItem> getAtchmList() {
        return atchmList;
    }

    public void setAtchmList(List<AtchmListItem> atchmList) {
        this.atchmList = atchmList;
    }

    /**
     * The class is static, so items can be created without an enclosing request. Each item holds
     * one attachment's number and path, and both start null.
     */
    public static class AtchmListItem{
        private String strAtch_Chn_Nm;//附件编号
        private String strCur_Atch_Rte_Dsc;//附件路径

        public String getStrAtch_Chn_Nm() {
            return strAtch_Chn_Nm;
        }

        public void setStrAtch_Chn_Nm(String strAtch_Chn_Nm) {
            this.strAtch_Chn_Nm = strAtch_Chn_Nm;
        }

        public String getStrCur_Atch_Rte_Dsc() {
            return strCur_Atch_Rte_Dsc;
        }

        public void setStrCur_Atch_Rte_Dsc(String strCur_Atch_Rte_Dsc) {
            this.strCur_Atch_Rte_Dsc = strCur_Atch_Rte_Dsc;
        }
    }

    public String getStrSmsCode() {
        return strSmsCode;
    }
    public void setStrSmsCode(String strSmsCode) {
        this.strSmsCode = strSmsCode;
    }

    public String getStrRdial_Tel() {
        return strRdial_Tel;
    }
    public void setStrRdial_Tel(String strRdial_Tel) {
        this.strRdial_Tel = strRdial_Tel;
    }

    public String getStrRltv_InsID() {
        return strRltv_InsID;
    }
    public void setStrRltv_InsID(String strRltv_InsID) {
        this.strRltv_InsID = strRltv_InsID;
    }
    /**
     * The field is declared after its accessors. Java lets methods refer to a field wherever it is
     * declared in the class body, so this order changes nothing.
     */
    private String strRltv_InsID;//关联工单编号

    public String getStrInpt_Inst_Nm() {
        return strInpt_Inst_Nm;
    }

    public void setStrInpt_Inst_Nm(String strInpt_Inst_Nm) {
        this.strInpt_Inst_Nm = strInpt_Inst_Nm;
    }

    public void setStrMnplt_TpCd(String strMnplt_TpCd) {
        this.strMnplt_TpCd = strMnplt_TpCd;
    }

    public String getStrMnplt_ID() {
        return strMnplt_ID;
    }

    public void setStrMnplt_ID(String strMnplt_ID) {
        this.strMnplt_ID = strMnplt_ID;
    }

    public String getStrFcn_ID() {
        return strFcn_ID;
    }

    public void setStrFcn_ID(String strFcn_ID) {
        this.strFcn_ID = strFcn_ID;
    }

    public String getStrRte_Cnd_Dsc() {
        return strRte_Cnd_Dsc;
    }

    public void setStrRte_Cnd_Dsc(String strRte_Cnd_Dsc) {
        this.strRte_Cnd_Dsc = strRte_Cnd_Dsc;
    }

    public String getStrWrkOrdr_ID() {
        return strWrkOrdr_ID;
    }

    public void setStrWrkOrdr_ID(String strWrkOrdr_ID) {
        this.strWrkOrdr_ID = strWrkOrdr_ID;
    }

    public String getStrWrkOrdr_TpCd() {
        return strWrkOrdr_TpCd;
    }

    public void setStrWrkOrdr_TpCd(String strWrkOrdr_TpCd) {
        this.strWrkOrdr_TpCd = strWrkOrdr_TpCd;
    }

    public String getStrCst_ID() {
        return strCst_ID;
    }

    public void setStrCst_ID(String strCst_ID) {
        this.strCst_ID = strCst_ID;
    }

    public String getStrCst_Nm() {
        return strCst_Nm;
    }

    public void setStrCst_Nm(String strCst_Nm) {
        this.strCst_Nm = strCst_Nm;
    }

    public String getStrBlg_Br_ID() {
        return strBlg_Br_ID;
    }

    public void setStrBlg_Br_ID(String strBlg_Br_ID) {
        this.strBlg_Br_ID = strBlg_Br_ID;
    }

    public String getStrBlg_Br_Nm() {
        return strBlg_Br_Nm;
    }

    public void setStrBlg_Br_Nm(String strBlg_Br_Nm) {
        this.strBlg_Br_Nm = strBlg_Br_Nm;
    }

    public String getStrRelPsn_ID() {
        return strRelPsn_ID;
    }

    public void setStrRelPsn_ID(String strRelPsn_ID) {
        this.strRelPsn_ID = strRelPsn_ID;
    }

    public String getStrWrkOrdr_Lv1_Bsn_TpCd() {
        return strWrkOrdr_Lv1_Bsn_TpCd;
    }

    public void setStrWrkOrdr_Lv1_Bsn_TpCd(String strWrkOrdr_Lv1_Bsn_TpCd) {
        this.strWrkOrdr_Lv1_Bsn_TpCd = strWrkOrdr_Lv1_Bsn_TpCd;
    }

    public String getStrWrkOrdr_Ttl() {
        return strWrkOrdr_Ttl;
    }

    public void setStrWrkOrdr_Ttl(String strWrkOrdr_Ttl) {
        this.strWrkOrdr_Ttl = strWrkOrdr_Ttl;
    }

    public String getStrWrkOrdr_Dtl_StnDsc() {
        return strWrkOrdr_Dtl_StnDsc;
    }

    public void setStrWrkOrdr_Dtl_StnDsc(String strWrkOrdr_Dtl_StnDsc) {
        this.strWrkOrdr_Dtl_StnDsc = strWrkOrdr_Dtl_StnDsc;
    }

    public String getStrFst_SpInf() {
        return strFst_SpInf;
    }

    public void setStrFst_SpInf(String strFst_SpInf) {
        this.strFst_SpInf = strFst_SpInf;
    }

    public String getStrWrkOrdr_Pcsg_InsID() {
        return strWrkOrdr_Pcsg_InsID;
    }

    public void setStrWrkOrdr_Pcsg_InsID(String strWrkOrdr_Pcsg_InsID) {
        this.strWrkOrdr_Pcsg_InsID = strWrkOrdr_Pcsg_InsID;
    }

    public String getStrWrkOrdr_Pcsg_Inst_Nm() {
        return strWrkOrdr_Pcsg_Inst_Nm;
    }

    public void setStrWrkOrdr_Pcsg_Inst_Nm(String strWrkOrdr_Pcsg_Inst_Nm) {
        this.strWrkOrdr_Pcsg_Inst_Nm = strWrkOrdr_Pcsg_Inst_Nm;
    }

    public String getStrCrt_EmpID() {
        return strCrt_EmpID;
    }

    public void setStrCrt_EmpID(String strCrt_EmpID) {
        this.strCrt_EmpID = strCrt_EmpID;
    }

    public String getStrCrt_Empe_Nm() {
        return StrCrt_Empe_Nm;
    }

    /**
     * The parameter name is lower-case and the field name is upper-case, so the bare assignment
     * reaches the field without shadowing and needs no this.
     */
    public void setStrCrt_Empe_Nm(String strCrt_Empe_Nm) {
        StrCrt_Empe_Nm = strCrt_Empe_Nm;
    }

    public String getStrStm_Src_Dsc() {
        return strStm_Src_Dsc;
    }

    public void setStrStm_Src_Dsc(String strStm_Src_Dsc) {
        this.strStm_Src_Dsc = strStm_Src_Dsc;
    }
}
