/*
 * Holds the result of a work-order query as a plain serializable data carrier. The outer bean
 * keeps one work order's scalar fields and three lists, whose elements are the inner classes
 * AtchmListItem, ReplyContentListItem and ReplyFileListItem. No method computes or validates
 * anything: each setter stores the value it is given and each getter returns that same value. Data
 * goes in through setters, or through direct writes to public item fields, and comes out through
 * getters. Unset fields stay null, except the int record count, which stays 0.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * 工单-查询清单信息
 *
 */
public class AppsZmhd10001ResponseBean implements Serializable {

    /**
     * The reply-content list stays null until setReplyContentList is called, so code that iterates
     * getReplyContentList must check for null first.
     */
    private List<ReplyContentListItem> replyContentList;

    /**
     * 工单号
     */
    private String strWrkOrdr_ID;

    /**
     * 工单转台
     */
    private String strWrkOrdr_StCd;

    /**
     * 工单转台_DESC
     */
    private String strWrkOrdr_StCd_DESC;

    /**
     * 工单标题
     */
    private String strWrkOrdr_Ttl;

    /**
     * 工单类型
     */
    private String strWrkOrdr_TpCd;

    /**
     * 咨询类型ID
     */
    private String strWrkOrdr_Lv1_Bsn_TpCd;

    /**
     * 咨询类型
     */
    private String strWrkOrdr_Lv1_Bsn_TpCd_DESC;

    /**
     * 咨询子类ID
     */
    private String strWrkOrdr_Lvl2_Bsn_TpCd;

    /**
     * 咨询子类
     */
    private String strWrkOrdr_Lv12_Bsn_TpCd_DESC;

    /**
     * 工单详情描述
     */
    private String strWrkOrdr_Dtl_StnDsc;

    /**
     * 客户电话号码
     */
    private String strStm_Src_Dsc;

    /**
     * 客户姓名
     */
    private String strCst_Nm;

    /**
     * 客户ID
     */
    private String strCst_ID;

    /**
     * 追加内容
     */
    private String strWrkOrdr_Splmt_Cntnt;

    /**
     * 工单创建时间
     */
    private String strCrt_Dt_Tm;

    /**
     * 当前处理机构名称
     */
    private String strInpt_Inst_Nm;

    /**
     * 客户满意度评分
     */
    private String strWrkOrdr_Cst_Ssf_Cd;

    /**
     * 满意度评价时间
     */
    private String strWrkOrdr_Cst_Ssf_Dt;

    /**
     * 首问信息
     */
    private String strFst_SpInf;

    /**
     * 会话编号/流水号
     */
    private String strCnvrstn_No;

    /**
     * 工单处理过程描述
     */
    private String strWrkOrdr_Pcsg_StnCm;

    /**
     * 查询记录条数
     */
    private int strRslt_Rcrd_Num;

    /**
     * 首次创建机构流水号/服务流水号
     */
    private String strInst_SvrlLgPsn_ID;

    /**
     * 流水号/服务流水号
     */
    private String strRltv_InsID;

    /**
     * 客户满意度评价内容
     */
    private String strSsf_Cst_Ass_CntDsc;

    /**
     * 追加时间
     */
    private String strAddTime;

    /**
     * 服务热线
     */
    private String strHpCnt;

    /**
     * 追加内容
     */
    private String strAddContent;

    /**
     * 附件列表
     */
    private List<AtchmListItem> atchmList;

    /**
     * 附件列表
     */
    public class AtchmListItem implements Serializable {
        /**
         * 附件路径
         */
        private String strCur_Atch_Rte_Dsc;
        /**
         * 附件名称
         */
        private String strAtch_Chn_Nm;
        /**
         * 提交时间
         */
        private String strWrkOrdr_Atch_SbmTm;
        /**
         * 附件序号
         */
        private String strWrkOrdr_Atch_ID;
        /**
         * 提交人ID
         */
        private String strUdt_Psn_ID;
        /**
         * 提交人姓名
         */
        private String strUdt_Psn_Nm;
        /**
         * 工作流流水号
         */
        private String strWrkOrdStrm_Tfr_SN;

        /**
         * AtchmListItem keeps its fields private, so code outside this file can reach an
         * attachment entry only through these accessors. It is a non-static inner class, so an
         * instance is created as bean.new AtchmListItem(). Serializing an item also serializes the
         * enclosing bean it references.
         */
        public String getStrUdt_Psn_Nm() {
            return strUdt_Psn_Nm;
        }

        /**
         * Stores the submitter name exactly as given, including null or an empty string. Nothing
         * links it to the submitter ID, so the two can be set separately and may disagree.
         */
        public void setStrUdt_Psn_Nm(String strUdt_Psn_Nm) {
            this.strUdt_Psn_Nm = strUdt_Psn_Nm;
        }

        public String getStrUdt_Psn_ID() {
            return strUdt_Psn_ID;
        }

        public void setStrUdt_Psn_ID(String strUdt_Psn_ID) {
            this.strUdt_Psn_ID = strUdt_Psn_ID;
        }

        /**
         * Returns this entry's workflow serial number as a free string. It is not tied to the
         * outer bean's own serial-number fields.
         */
        public String getStrWrkOrdStrm_Tfr_SN() {
            return strWrkOrdStrm_Tfr_SN;
        }

        public void setStrWrkOrdStrm_Tfr_SN(String strWrkOrdStrm_Tfr_SN) {
            this.strWrkOrdStrm_Tfr_SN = strWrkOrdStrm_Tfr_SN;
        }

        /**
         * The submission time is kept as text, not as a date type, so no format or time zone is
         * checked. Sorting entries by it only works if the source uses a sortable format.
         */
        public String getStrWrkOrdr_Atch_SbmTm() {
            return strWrkOrdr_Atch_SbmTm;
        }

        public void setStrWrkOrdr_Atch_SbmTm(String strWrkOrdr_Atch_SbmTm) {
            this.strWrkOrdr_Atch_SbmTm = strWrkOrdr_Atch_SbmTm;
        }

        /**
         * The attachment name and path are independent strings, so setting one never updates the
         * other.
         */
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

        /**
         * The attachment sequence number is a String, so ordering entries by it as text puts "10"
         * before "2".
         */
        public String getStrWrkOrdr_Atch_ID() {
            return strWrkOrdr_Atch_ID;
        }

        public void setStrWrkOrdr_Atch_ID(String strWrkOrdr_Atch_ID) {
            this.strWrkOrdr_Atch_ID = strWrkOrdr_Atch_ID;
        }
    }

    /**
     * 回复附件列表
     */
    private List<ReplyFileListItem> replyFileList;

    public String getStrHpCnt() {
        return strHpCnt;
    }

    public void setStrHpCnt(String strHpCnt) {
        this.strHpCnt = strHpCnt;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to or removing from the
     * returned list changes this bean's contents.
     */
    public List<ReplyContentListItem> getReplyContentList() {
        return replyContentList;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes through that reference
     * show up here, and passing null clears the list.
     */
    public void setReplyContentList(List<ReplyContentListItem> replyContentList) {
        this.replyContentList = replyContentList;
    }

    /**
     * The satisfaction date is plain text, and nothing ties it to the score in
     * strWrkOrdr_Cst_Ssf_Cd. A score can be present without a date, or the reverse.
     */
    public String getStrWrkOrdr_Cst_Ssf_Dt() {
        return strWrkOrdr_Cst_Ssf_Dt;
    }

    public void setStrWrkOrdr_Cst_Ssf_Dt(String strWrkOrdr_Cst_Ssf_Dt) {
        this.strWrkOrdr_Cst_Ssf_Dt = strWrkOrdr_Cst_Ssf_Dt;
    }

    /**
     * The score is never parsed, so values such as "5", "" or null pass through unchanged, and
     * callers doing arithmetic on it must parse it themselves.
     */
    public String getStrWrkOrdr_Cst_Ssf_Cd() {
        return strWrkOrdr_Cst_Ssf_Cd;
    }

    public void setStrWrkOrdr_Cst_Ssf_Cd(String strWrkOrdr_Cst_Ssf_Cd) {
        this.strWrkOrdr_Cst_Ssf_Cd = strWrkOrdr_Cst_Ssf_Cd;
    }

    /**
     * The written evaluation content is stored apart from the score and date, so any of the three
     * may be empty while the others are set.
     */
    public String getStrSsf_Cst_Ass_CntDsc() {
        return strSsf_Cst_Ass_CntDsc;
    }

    public void setStrSsf_Cst_Ass_CntDsc(String strSsf_Cst_Ass_CntDsc) {
        this.strSsf_Cst_Ass_CntDsc = strSsf_Cst_Ass_CntDsc;
    }

    /**
     * strAddTime and strAddContent form a pair that is separate from strWrkOrdr_Splmt_Cntnt. The
     * bean never copies values between them, so filling one leaves the other unchanged.
     */
    public String getStrAddTime() {
        return strAddTime;
    }

    public void setStrAddTime(String strAddTime) {
        this.strAddTime = strAddTime;
    }

    public String getStrAddContent() {
        return strAddContent;
    }

    public void setStrAddContent(String strAddContent) {
        this.strAddContent = strAddContent;
    }

    /**
     * Like the attachment list, this returns the live list, and its elements are ReplyFileListItem
     * objects whose fields are public.
     */
    public List<ReplyFileListItem> getReplyFileList() {
        return replyFileList;
    }

    /**
     * Stores the reference without copying; a null argument leaves the bean with no reply-file
     * list.
     */
    public void setReplyFileList(List<ReplyFileListItem> replyFileList) {
        this.replyFileList = replyFileList;
    }

    /**
     * The status description is kept apart from the status code in strWrkOrdr_StCd. Setting the
     * code does not refresh this text, so a caller must set both for them to match.
     */
    public String getStrWrkOrdr_StCd_DESC() {
        return strWrkOrdr_StCd_DESC;
    }

    public void setStrWrkOrdr_StCd_DESC(String strWrkOrdr_StCd_DESC) {
        this.strWrkOrdr_StCd_DESC = strWrkOrdr_StCd_DESC;
    }

    /**
     * This accessor spells the level-two description field with Lv12, while the level-two code
     * accessor uses Lvl2. Both follow their fields exactly, so renaming either one breaks any
     * caller written against the current spelling.
     */
    public String getStrWrkOrdr_Lv12_Bsn_TpCd_DESC() {
        return strWrkOrdr_Lv12_Bsn_TpCd_DESC;
    }

    public void setStrWrkOrdr_Lv12_Bsn_TpCd_DESC(String strWrkOrdr_Lv12_Bsn_TpCd_DESC) {
        this.strWrkOrdr_Lv12_Bsn_TpCd_DESC = strWrkOrdr_Lv12_Bsn_TpCd_DESC;
    }

    public String getStrFst_SpInf() {
        return strFst_SpInf;
    }

    public void setStrFst_SpInf(String strFst_SpInf) {
        this.strFst_SpInf = strFst_SpInf;
    }

    /**
     * strRltv_InsID and strInst_SvrlLgPsn_ID are two separate serial-number strings, and setting
     * one never fills in the other.
     */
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

    public String getStrCnvrstn_No() {
        return strCnvrstn_No;
    }

    public void setStrCnvrstn_No(String strCnvrstn_No) {
        this.strCnvrstn_No = strCnvrstn_No;
    }

    public String getStrWrkOrdr_Pcsg_StnCm() {
        return strWrkOrdr_Pcsg_StnCm;
    }

    public void setStrWrkOrdr_Pcsg_StnCm(String strWrkOrdr_Pcsg_StnCm) {
        this.strWrkOrdr_Pcsg_StnCm = strWrkOrdr_Pcsg_StnCm;
    }

    /**
     * Despite its str prefix, the record count is an int. It reads 0 when never set and can never
     * be null, so a 0 does not tell "no records" apart from "not set".
     */
    public int getStrRslt_Rcrd_Num() {
        return strRslt_Rcrd_Num;
    }

    /**
     * Accepts any int, including negative values, without checks, and nothing compares it with the
     * size of the lists it may describe.
     */
    public void setStrRslt_Rcrd_Num(int strRslt_Rcrd_Num) {
        this.strRslt_Rcrd_Num = strRslt_Rcrd_Num;
    }

    public String getStrInst_SvrlLgPsn_ID() {
        return strInst_SvrlLgPsn_ID;
    }

    public void setStrInst_SvrlLgPsn_ID(String strInst_SvrlLgPsn_ID) {
        this.strInst_SvrlLgPsn_ID = strInst_SvrlLgPsn_ID;
    }

    public String getStrStm_Src_Dsc() {
        return strStm_Src_Dsc;
    }

    public void setStrStm_Src_Dsc(String strStm_Src_Dsc) {
        this.strStm_Src_Dsc = strStm_Src_Dsc;
    }

    /**
     * The work order ID is a String, so leading zeros survive; for example "000123" stays distinct
     * from "123".
     */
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

    public String getStrWrkOrdr_StCd() {
        return strWrkOrdr_StCd;
    }

    public void setStrWrkOrdr_StCd(String strWrkOrdr_StCd) {
        this.strWrkOrdr_StCd = strWrkOrdr_StCd;
    }

    /**
     * The level-one code and its description in strWrkOrdr_Lv1_Bsn_TpCd_DESC are set
     * independently, so the bean can hold a code whose description is missing or stale.
     */
    public String getStrWrkOrdr_Lv1_Bsn_TpCd() {
        return strWrkOrdr_Lv1_Bsn_TpCd;
    }

    public void setStrWrkOrdr_Lv1_Bsn_TpCd(String strWrkOrdr_Lv1_Bsn_TpCd) {
        this.strWrkOrdr_Lv1_Bsn_TpCd = strWrkOrdr_Lv1_Bsn_TpCd;
    }

    public String getStrWrkOrdr_Lv1_Bsn_TpCd_DESC() {
        return strWrkOrdr_Lv1_Bsn_TpCd_DESC;
    }

    public void setStrWrkOrdr_Lv1_Bsn_TpCd_DESC(String strWrkOrdr_Lv1_Bsn_TpCd_DESC) {
        this.strWrkOrdr_Lv1_Bsn_TpCd_DESC = strWrkOrdr_Lv1_Bsn_TpCd_DESC;
    }

    /**
     * The level-two code is paired with the Lv12-spelled description field, not with one spelled
     * Lvl2, and neither setter updates the other.
     */
    public String getStrWrkOrdr_Lvl2_Bsn_TpCd() {
        return strWrkOrdr_Lvl2_Bsn_TpCd;
    }

    public void setStrWrkOrdr_Lvl2_Bsn_TpCd(String strWrkOrdr_Lvl2_Bsn_TpCd) {
        this.strWrkOrdr_Lvl2_Bsn_TpCd = strWrkOrdr_Lvl2_Bsn_TpCd;
    }

    public String getStrCst_Nm() {
        return strCst_Nm;
    }

    public void setStrCst_Nm(String strCst_Nm) {
        this.strCst_Nm = strCst_Nm;
    }

    /**
     * The customer ID and name are stored independently, so one may be present while the other is
     * null.
     */
    public String getStrCst_ID() {
        return strCst_ID;
    }

    public void setStrCst_ID(String strCst_ID) {
        this.strCst_ID = strCst_ID;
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

    public String getStrWrkOrdr_Splmt_Cntnt() {
        return strWrkOrdr_Splmt_Cntnt;
    }

    public void setStrWrkOrdr_Splmt_Cntnt(String strWrkOrdr_Splmt_Cntnt) {
        this.strWrkOrdr_Splmt_Cntnt = strWrkOrdr_Splmt_Cntnt;
    }

    /**
     * This creation time belongs to the whole work order and is a different field from the
     * strCrt_Dt_Tm inside each ReplyContentListItem.
     */
    public String getStrCrt_Dt_Tm() {
        return strCrt_Dt_Tm;
    }

    public void setStrCrt_Dt_Tm(String strCrt_Dt_Tm) {
        this.strCrt_Dt_Tm = strCrt_Dt_Tm;
    }

    public List<AtchmListItem> getAtchmList() {
        return atchmList;
    }

    /**
     * Stores the caller's list reference, so the caller and this bean share one list until either
     * replaces it.
     */
    public void setAtchmList(List<AtchmListItem> atchmList) {
        this.atchmList = atchmList;
    }

    /**
     * 回复内容集体
     */
    public class ReplyContentListItem implements Serializable {
        /**
         * 创建时间
         */
        public String strCrt_Dt_Tm;
        /**
         * 不合格工单提交时间
         */
        public String strUqlf_WrkOrdr_SbmTm;
        /**
         * 保留域1（处理进度）
         */
        public String strRsrv_Fld_1;
        /**
         * 保留域2（回复内容）
         */
        public String strRsrv_Fld_2;
        /**
         * 不合格原因描述
         */
        public String strWrkOrdr_Uqlf_RDsc;

        /**
         * ReplyContentListItem fields are public, so they can be written directly as well as
         * through these setters. Both paths touch the same field, so a direct write is visible
         * through the getter. Instances need an enclosing bean, as in bean.new
         * ReplyContentListItem().
         */
        public String getStrWrkOrdr_Uqlf_RDsc() {
            return strWrkOrdr_Uqlf_RDsc;
        }

        public void setStrWrkOrdr_Uqlf_RDsc(String strWrkOrdr_Uqlf_RDsc) {
            this.strWrkOrdr_Uqlf_RDsc = strWrkOrdr_Uqlf_RDsc;
        }

        public String getStrCrt_Dt_Tm() {
            return strCrt_Dt_Tm;
        }

        public void setStrCrt_Dt_Tm(String strCrt_Dt_Tm) {
            this.strCrt_Dt_Tm = strCrt_Dt_Tm;
        }

        /**
         * Reserved field 1 holds the processing progress, according to its field comment. The code
         * treats it as a free string with no format rule.
         */
        public String getStrRsrv_Fld_1() {
            return strRsrv_Fld_1;
        }

        public void setStrRsrv_Fld_1(String strRsrv_Fld_1) {
            this.strRsrv_Fld_1 = strRsrv_Fld_1;
        }

        /**
         * Reserved field 2 holds the reply text, according to its field comment; its length and
         * content are not checked.
         */
        public String getStrRsrv_Fld_2() {
            return strRsrv_Fld_2;
        }

        public void setStrRsrv_Fld_2(String strRsrv_Fld_2) {
            this.strRsrv_Fld_2 = strRsrv_Fld_2;
        }

        /**
         * The unqualified-submission time and the reason in strWrkOrdr_Uqlf_RDsc are independent.
         * An entry may carry either one without the other.
         */
        public String getStrUqlf_WrkOrdr_SbmTm() {
            return strUqlf_WrkOrdr_SbmTm;
        }

        public void setStrUqlf_WrkOrdr_SbmTm(String strUqlf_WrkOrdr_SbmTm) {
            this.strUqlf_WrkOrdr_SbmTm = strUqlf_WrkOrdr_SbmTm;
        }
    }

    /**
     * 回复内容文件列表
     */
    public class ReplyFileListItem implements Serializable {
        /**
         * 附件路径
         */
        public String strCur_Atch_Rte_Dsc;
        /**
         * 附件名称
         */
        public String strAtch_Chn_Nm;
        /**
         * 回复内容附件提交时间
         */
        public String strWrkOrdr_Atch_SbmTm;
        /**
         * 附件序号
         */
        public String strWrkOrdr_Atch_ID;
        /**
         * 提交人ID
         */
        public String strUdt_Psn_ID;
        /**
         * 提交人姓名
         */
        public String strUdt_Psn_Nm;
        /**
         * 工作流流水号
         */
        public String strWrkOrdStrm_Tfr_SN;

        /**
         * ReplyFileListItem has the same seven fields as AtchmListItem but is a distinct type with
         * public fields. One cannot be placed in the other's list, so converting means copying
         * each field. As an inner class, it also carries its enclosing bean into serialization.
         */
        public String getStrUdt_Psn_Nm() {
            return strUdt_Psn_Nm;
        }

        public void setStrUdt_Psn_Nm(String strUdt_Psn_Nm) {
            this.strUdt_Psn_Nm = strUdt_Psn_Nm;
        }

        public String getStrUdt_Psn_ID() {
            return strUdt_Psn_ID;
        }

        public void setStrUdt_Psn_ID(String strUdt_Psn_ID) {
            this.strUdt_Psn_ID = strUdt_Psn_ID;
        }

        public String getStrWrkOrdStrm_Tfr_SN() {
            return strWrkOrdStrm_Tfr_SN;
        }

        public void setStrWrkOrdStrm_Tfr_SN(String strWrkOrdStrm_Tfr_SN) {
            this.strWrkOrdStrm_Tfr_SN = strWrkOrdStrm_Tfr_SN;
        }

        /**
         * This submission time refers to reply attachments only. It is held as text, like the
         * attachment list's time, with no format check.
         */
        public String getStrWrkOrdr_Atch_SbmTm() {
            return strWrkOrdr_Atch_SbmTm;
        }

        public void setStrWrkOrdr_Atch_SbmTm(String strWrkOrdr_Atch_SbmTm) {
            this.strWrkOrdr_Atch_SbmTm = strWrkOrdr_Atch_SbmTm;
        }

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

        /**
         * The sequence number is again a String, so numeric ordering needs explicit parsing by the
         * caller.
         */
        public String getStrWrkOrdr_Atch_ID() {
            return strWrkOrdr_Atch_ID;
        }

        public void setStrWrkOrdr_Atch_ID(String strWrkOrdr_Atch_ID) {
            this.strWrkOrdr_Atch_ID = strWrkOrdr_Atch_ID;
        }
    }

}
