/*
 * Models a paged response made of a Pagination block of counters and a list of ReturnItem rows,
 * both reached through the outer bean's accessors. All counters are kept as Strings, so callers
 * that compare or add them must parse them first and handle null or non-numeric text themselves.
 * Both nested types are inner classes, so each instance needs an enclosing
 * APPSZmhd10005ResponseBean, for example outer.new Pagination(). No accessor copies or checks
 * anything, and the list that is returned is the same object that was set.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class APPSZmhd10005ResponseBean {

    /**
     * Null until setPagination is called, so a caller reading counters must check it first.
     */
    private Pagination pagination;
    private List<ReturnItem> returnList;

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this bean's
     * content; it is null until setReturnList is called.
     */
    public List<ReturnItem> getReturnList() {
        return returnList;
    }

    public void setReturnList(List<ReturnItem> returnList) {
        this.returnList = returnList;
    }

    /**
     * Keeps the four counters as raw text and enforces no relation between them: setting curr_page
     * to "3" and total_page to "2" is accepted as is.
     */
    public class Pagination {

        private String curr_page;
        private String total_page;
        private String total_rec;
        private String curr_rec;

        public String getCurr_page() {
            return curr_page;
        }

        public void setCurr_page(String curr_page) {
            this.curr_page = curr_page;
        }

        public String getTotal_page() {
            return total_page;
        }

        public void setTotal_page(String total_page) {
            this.total_page = total_page;
        }

        public String getTotal_rec() {
            return total_rec;
        }

        public void setTotal_rec(String total_rec) {
            this.total_rec = total_rec;
        }

        public String getCurr_rec() {
            return curr_rec;
        }

        public void setCurr_rec(String curr_rec) {
            this.curr_rec = curr_rec;
        }
    }

    /**
     * One row of returnList, in which every field is a String that starts as null and the setters
     * accept null or empty text without checks. The _DESC fields sit beside the code fields they
     * pair with, and nothing keeps a code and its text in step: changing one leaves the other as
     * it was.
     */
    public class ReturnItem {

        private String strWrkOrdr_ID;
        private String strWrkOrdr_Ttl;
        private String strWrkOrdr_Dtl_StnDsc;
        private String strWrkOrdr_Lv1_Bsn_TpCd;
        private String strWrkOrdr_Lv1_Bsn_TpCd_DESC;
        private String strWrkOrdr_Lvl2_Bsn_TpCd;
        private String strWrkOrdr_Lvl2_Bsn_TpCd_DESC;
        private String strWrkOrdr_Pcsg_InsID;
        private String strWrkOrdr_Pcsg_Inst_Nm;
        private String strWrkOrdr_Pcsg_Tm;
        private String strStm_Src_Dsc;
        private String strCrt_Dt_Tm;
        private String strCnvrstn_No;//会话号
        private String strInpt_Inst_Nm;//录入人机构名称
        private String strWrkOrdr_TpCd_DESC;//工单类型
        private String strRltv_InsID;

        /**
         * Unlike the other _DESC fields, this one has no matching code field in this class.
         */
        public String getStrWrkOrdr_TpCd_DESC() {
            return strWrkOrdr_TpCd_DESC;
        }

        public void setStrWrkOrdr_TpCd_DESC(String strWrkOrdr_TpCd_DESC) {
            this.strWrkOrdr_TpCd_DESC = strWrkOrdr_TpCd_DESC;
        }

        public String getStrWrkOrdr_ID() {
            return strWrkOrdr_ID;
        }

        public void setStrWrkOrdr_ID(String strWrkOrdr_ID) {
            this.strWrkOrdr_ID = strWrkOrdr_ID;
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

        /**
         * This pair spells Lv1 while the pair below spells Lvl2; code or mappings that match by
         * name must use each spelling exactly as written.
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

        public String getStrWrkOrdr_Lvl2_Bsn_TpCd() {
            return strWrkOrdr_Lvl2_Bsn_TpCd;
        }

        public void setStrWrkOrdr_Lvl2_Bsn_TpCd(String strWrkOrdr_Lvl2_Bsn_TpCd) {
            this.strWrkOrdr_Lvl2_Bsn_TpCd = strWrkOrdr_Lvl2_Bsn_TpCd;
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

        /**
         * Held as a String, so no format is checked here, and sorting by it compares characters.
         */
        public String getStrWrkOrdr_Pcsg_Tm() {
            return strWrkOrdr_Pcsg_Tm;
        }

        public void setStrWrkOrdr_Pcsg_Tm(String strWrkOrdr_Pcsg_Tm) {
            this.strWrkOrdr_Pcsg_Tm = strWrkOrdr_Pcsg_Tm;
        }

        public String getStrStm_Src_Dsc() {
            return strStm_Src_Dsc;
        }

        public void setStrStm_Src_Dsc(String strStm_Src_Dsc) {
            this.strStm_Src_Dsc = strStm_Src_Dsc;
        }

        public String getStrCrt_Dt_Tm() {
            return strCrt_Dt_Tm;
        }

        public void setStrCrt_Dt_Tm(String strCrt_Dt_Tm) {
            this.strCrt_Dt_Tm = strCrt_Dt_Tm;
        }
    }
}
