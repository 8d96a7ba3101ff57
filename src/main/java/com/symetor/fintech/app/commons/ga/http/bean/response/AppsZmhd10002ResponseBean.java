/*
 * Holds a paged list response as plain mutable data: a Pagination object with page and record
 * counters, and a list of ReturnListItem rows. Every field is a String read and written through a
 * matching getter and setter. Nothing here validates or converts values, so counters stay text and
 * any parsing is left to callers. Both nested types are non-static inner classes. Code outside
 * this class can only create them through an existing instance of the enclosing bean, as in
 * outer.new ReturnListItem().
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class AppsZmhd10002ResponseBean {


    /**
     * Null until setPagination is called; neither constructor assigns it.
     */
    private Pagination pagination;
    /**
     * Holds whatever list reference the constructor or setReturnList receives, without copying it,
     * so later changes to that list show through getReturnList.
     */
    private List<ReturnListItem> returnList;

    public Pagination getPagination() {
        return pagination;
    }

    /**
     * Replaces the reference outright; passing null clears the pagination again.
     */
    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    /**
     * Paging counters kept as strings, so callers that need numbers must parse them and handle
     * null or non-numeric text themselves. For example, curr_page "3" and total_page "3" compare
     * equal as strings, but "03" and "3" do not.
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
     * Leaves pagination and returnList null, for callers that fill the bean through setters.
     */
    public AppsZmhd10002ResponseBean() {
    }

    /**
     * Sets only returnList; pagination stays null, so getPagination must be null-checked on beans
     * built this way.
     */
    public AppsZmhd10002ResponseBean(List<ReturnListItem> returnList) {
        this.returnList = returnList;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this bean's contents.
     */
    public List<ReturnListItem> getReturnList() {
        return returnList;
    }

    /**
     * Replaces the stored reference; passing null makes getReturnList return null rather than an
     * empty list.
     */
    public void setReturnList(List<ReturnListItem> returnList) {
        this.returnList = returnList;
    }

    /**
     * One row of the list. All 23 fields are Strings with no defaults, so an unset field reads as
     * null.
     */
    public class ReturnListItem {
        private String strWrkOrdr_ID;
        private String strWrkOrdr_StCd;
        private String strWrkOrdr_Ttl;
        private String strWrkOrdr_Dtl_StnDsc;
        private String strCrt_Dt_Tm;
        private String strUdt_Dt_Tm;
        private String strCst_Nm;
        private String strCst_ID;
        private String strWrkOrdr_Lv1_Bsn_TpCd;
        private String strWrkOrdr_Lv1_Bsn_TpCd_DESC;
        private String strWrkOrdr_Lvl2_Bsn_TpCd;
        private String strWrkOrdr_Pcsg_InsID;
        private String strWrkOrdr_Pcsg_Inst_Nm;
        private String strWrkOrdr_Pcsg_Tm;
        /**
         * The fields from here down are not taken by the 14-argument constructor and stay null
         * unless set through their setters.
         */
        private String strTemp_Reply_Opin_Dsc;
        private String strWrkOrdr_StCd_DESC;
        private String strWrkOrdr_TpCd;
        private String strWrkOrdr_TpCd_DESC;
        private String strStm_Src_Dsc_DESC;
        private String strInpt_Inst_Nm;
        /**
         * A separate field from the Lv1 and Lvl2 code fields above, with its getter and setter
         * spelled the same way as the field.
         */
        private String strWrkOrdr_Lv12_Bsn_TpCd_DESC;
        private String strRltv_InsID;
        private String strCnvrstn_No;

        public String getStrWrkOrdr_TpCd_DESC() {
            return strWrkOrdr_TpCd_DESC;
        }

        public void setStrWrkOrdr_TpCd_DESC(String strWrkOrdr_TpCd_DESC) {
            this.strWrkOrdr_TpCd_DESC = strWrkOrdr_TpCd_DESC;
        }

        public String getStrWrkOrdr_TpCd() {
            return strWrkOrdr_TpCd;
        }

        public void setStrWrkOrdr_TpCd(String strWrkOrdr_TpCd) {
            this.strWrkOrdr_TpCd = strWrkOrdr_TpCd;
        }

        public String getStrStm_Src_Dsc_DESC() {
            return strStm_Src_Dsc_DESC;
        }

        public void setStrStm_Src_Dsc_DESC(String strStm_Src_Dsc_DESC) {
            this.strStm_Src_Dsc_DESC = strStm_Src_Dsc_DESC;
        }

        public String getStrInpt_Inst_Nm() {
            return strInpt_Inst_Nm;
        }

        public void setStrInpt_Inst_Nm(String strInpt_Inst_Nm) {
            this.strInpt_Inst_Nm = strInpt_Inst_Nm;
        }

        public String getStrWrkOrdr_Lv12_Bsn_TpCd_DESC() {
            return strWrkOrdr_Lv12_Bsn_TpCd_DESC;
        }

        public void setStrWrkOrdr_Lv12_Bsn_TpCd_DESC(String strWrkOrdr_Lv12_Bsn_TpCd_DESC) {
            this.strWrkOrdr_Lv12_Bsn_TpCd_DESC = strWrkOrdr_Lv12_Bsn_TpCd_DESC;
        }

        public String getStrRltv_InsID() {
            return strRltv_InsID;
        }

        public void setStrRltv_InsID(String strRltv_InsID) {
            this.strRltv_InsID = strRltv_InsID;
        }

        public String getStrCnvrstn_No() {
            return strCnvrstn_No;
        }

        public void setStrCnvrstn_No(String strCnvrstn_No) {
            this.strCnvrstn_No = strCnvrstn_No;
        }

        public String getStrWrkOrdr_StCd_DESC() {
            return strWrkOrdr_StCd_DESC;
        }

        public void setStrWrkOrdr_StCd_DESC(String strWrkOrdr_StCd_DESC) {
            this.strWrkOrdr_StCd_DESC = strWrkOrdr_StCd_DESC;
        }

        /**
         * Leaves every field null.
         */
        public ReturnListItem() {
        }

        /**
         * Takes the first 14 fields in declaration order and leaves the last nine null. All
         * parameters are Strings, so swapped arguments compile without complaint. For instance,
         * strUdt_Dt_Tm is the sixth argument, right after strCrt_Dt_Tm, even though it is assigned
         * last. As an inner-class constructor, it must be called on an enclosing bean instance.
         */
        public ReturnListItem(String strWrkOrdr_ID, String strWrkOrdr_StCd, String strWrkOrdr_Ttl,
                              String strWrkOrdr_Dtl_StnDsc, String strCrt_Dt_Tm, String strUdt_Dt_Tm,
                              String strCst_Nm, String strCst_ID, String strWrkOrdr_Lv1_Bsn_TpCd,
                              String strWrkOrdr_Lv1_Bsn_TpCd_DESC, String strWrkOrdr_Lvl2_Bsn_TpCd,
                              String strWrkOrdr_Pcsg_InsID, String strWrkOrdr_Pcsg_Inst_Nm, String strWrkOrdr_Pcsg_Tm) {
            // Assignment order has no effect; each parameter goes to the field of the same name.
            this.strWrkOrdr_ID = strWrkOrdr_ID;
            this.strWrkOrdr_StCd = strWrkOrdr_StCd;
            this.strWrkOrdr_Ttl = strWrkOrdr_Ttl;
            this.strWrkOrdr_Dtl_StnDsc = strWrkOrdr_Dtl_StnDsc;
            this.strCrt_Dt_Tm = strCrt_Dt_Tm;
            this.strCst_Nm = strCst_Nm;
            this.strCst_ID = strCst_ID;
            this.strWrkOrdr_Lv1_Bsn_TpCd = strWrkOrdr_Lv1_Bsn_TpCd;
            this.strWrkOrdr_Lv1_Bsn_TpCd_DESC = strWrkOrdr_Lv1_Bsn_TpCd_DESC;
            this.strWrkOrdr_Lvl2_Bsn_TpCd = strWrkOrdr_Lvl2_Bsn_TpCd;
            this.strWrkOrdr_Pcsg_InsID = strWrkOrdr_Pcsg_InsID;
            this.strWrkOrdr_Pcsg_Inst_Nm = strWrkOrdr_Pcsg_Inst_Nm;
            this.strWrkOrdr_Pcsg_Tm = strWrkOrdr_Pcsg_Tm;
            this.strUdt_Dt_Tm = strUdt_Dt_Tm;
        }

        public String getStrUdt_Dt_Tm() {
            return strUdt_Dt_Tm;
        }

        public void setStrUdt_Dt_Tm(String strUdt_Dt_Tm) {
            this.strUdt_Dt_Tm = strUdt_Dt_Tm;
        }

        public String getStrTemp_Reply_Opin_Dsc() {
            return strTemp_Reply_Opin_Dsc;
        }

        public void setStrTemp_Reply_Opin_Dsc(String strTemp_Reply_Opin_Dsc) {
            this.strTemp_Reply_Opin_Dsc = strTemp_Reply_Opin_Dsc;
        }

        public String getStrWrkOrdr_ID() {
            return strWrkOrdr_ID;
        }

        public void setStrWrkOrdr_ID(String strWrkOrdr_ID) {
            this.strWrkOrdr_ID = strWrkOrdr_ID;
        }

        public String getStrWrkOrdr_StCd() {
            return strWrkOrdr_StCd;
        }

        public void setStrWrkOrdr_StCd(String strWrkOrdr_StCd) {
            this.strWrkOrdr_StCd = strWrkOrdr_StCd;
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

        public String getStrCrt_Dt_Tm() {
            return strCrt_Dt_Tm;
        }

        public void setStrCrt_Dt_Tm(String strCrt_Dt_Tm) {
            this.strCrt_Dt_Tm = strCrt_Dt_Tm;
        }

        public String getStrCst_Nm() {
            return strCst_Nm;
        }

        public void setStrCst_Nm(String strCst_Nm) {
            this.strCst_Nm = strCst_Nm;
        }

        public String getStrCst_ID() {
            return strCst_ID;
        }

        public void setStrCst_ID(String strCst_ID) {
            this.strCst_ID = strCst_ID;
        }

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

        public String getStrWrkOrdr_Pcsg_Tm() {
            return strWrkOrdr_Pcsg_Tm;
        }

        public void setStrWrkOrdr_Pcsg_Tm(String strWrkOrdr_Pcsg_Tm) {
            this.strWrkOrdr_Pcsg_Tm = strWrkOrdr_Pcsg_Tm;
        }
    }
}
