/*
 * Models another paged response whose rows carry parameter and category values. Unlike the String
 * counters of APPSZmhd10005ResponseBean, PaginationBean keeps its counters as ints, which start at
 * 0 rather than null, so a counter that was never set reads as 0 and cannot be told apart from a
 * real zero. Both nested classes are static, so they can be built without an outer instance.
 * ReturnListBean implements Serializable and holds only Strings and primitives, while the outer
 * bean and PaginationBean do not implement it.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;
import java.util.List;

public class APPSZmhd10007ResponseBean {

    /**
     * Null until set; the int defaults of 0 apply only inside a PaginationBean that already
     * exists.
     */
    private PaginationBean pagination;
    private List<ReturnListBean> returnList;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * Returns the stored list reference itself, so the caller and this bean share one list.
     */
    public List<ReturnListBean> getReturnList() {
        return returnList;
    }

    public void setReturnList(List<ReturnListBean> returnList) {
        this.returnList = returnList;
    }

    /**
     * Each counter is set on its own: setTotal_rec(45) leaves total_page unchanged, so the two can
     * disagree unless whoever fills the bean sets both. Negative values are stored too.
     */
    public static class PaginationBean {
        private int curr_page;
        private int total_page;
        private int total_rec;
        private int curr_rec;

        public int getCurr_page() {
            return curr_page;
        }

        /**
         * Stores the value as given; no check ties it to total_page.
         */
        public void setCurr_page(int curr_page) {
            this.curr_page = curr_page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public int getTotal_rec() {
            return total_rec;
        }

        public void setTotal_rec(int total_rec) {
            this.total_rec = total_rec;
        }

        public int getCurr_rec() {
            return curr_rec;
        }

        public void setCurr_rec(int curr_rec) {
            this.curr_rec = curr_rec;
        }
    }

    /**
     * One row of returnList. Besides the str-prefixed values, it holds int fields (PAGESIZE,
     * pageSize, startIndex, gotoPageIndex), a boolean sortAscending and several upper-case String
     * fields. Each of these is independent, so setting pageSize does not change PAGESIZE or
     * startIndex. Ints start at 0, the boolean at false and Strings at null.
     */
    public static class ReturnListBean implements Serializable {

        private long serialVersionUID;
        /**
         * PAGESIZE and pageSize are two separate fields whose names differ only by case; they are
         * read through getPAGESIZE and getPageSize respectively and never affect each other.
         */
        private int PAGESIZE;
        private String DEFAULT_CMD;
        private int pageSize;
        private String command;
        private String strLNG_ID;
        private String strTsk_Seq_No;
        private String strCan_Mnt_TpCd;
        private String strPrim_Cgy_Dsc;
        private String strSubcls_ECD;
        private String strSubcls_Dsc;
        private String strMnt_Tms;
        private String strMULTI_TENANCY_ID;
        private String strPrim_Cgy_ECD;
        /**
         * These upper-case Strings are instance fields, not constants: they start null, and each
         * object holds whatever its setter last stored.
         */
        private String QUERY_COMMAND;
        private String GOTO_PAGE_COMMAND;
        /**
         * Neither index is derived from the other or from pageSize: setting gotoPageIndex to 3
         * leaves startIndex at its last value, 0 if never set.
         */
        private int gotoPageIndex;
        private int startIndex;
        private boolean sortAscending;
        private String strPK_ID;
        private String strInst_SvrlLgPsn_ID;
        private String strParm_TpCd_Dsc;
        private String strParm_Cntnt;
        private String strParm_Cd;
        private String strStm_Src_Dsc;
        private String strNode_Icn;



        public String getStrSubcls_Dsc() {
            return strSubcls_Dsc;
        }

        public void setStrSubcls_Dsc(String strSubcls_Dsc) {
            this.strSubcls_Dsc = strSubcls_Dsc;
        }

        public String getGOTO_PAGE_COMMAND() {
            return GOTO_PAGE_COMMAND;
        }

        public void setGOTO_PAGE_COMMAND(String GOTO_PAGE_COMMAND) {
            this.GOTO_PAGE_COMMAND = GOTO_PAGE_COMMAND;
        }

        public String getStrPK_ID() {
            return strPK_ID;
        }

        public void setStrPK_ID(String strPK_ID) {
            this.strPK_ID = strPK_ID;
        }

        public String getStrPrim_Cgy_ECD() {
            return strPrim_Cgy_ECD;
        }

        public void setStrPrim_Cgy_ECD(String strPrim_Cgy_ECD) {
            this.strPrim_Cgy_ECD = strPrim_Cgy_ECD;
        }

        public String getStrInst_SvrlLgPsn_ID() {
            return strInst_SvrlLgPsn_ID;
        }

        public void setStrInst_SvrlLgPsn_ID(String strInst_SvrlLgPsn_ID) {
            this.strInst_SvrlLgPsn_ID = strInst_SvrlLgPsn_ID;
        }

        public String getDEFAULT_CMD() {
            return DEFAULT_CMD;
        }

        public void setDEFAULT_CMD(String DEFAULT_CMD) {
            this.DEFAULT_CMD = DEFAULT_CMD;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public String getStrParm_Cntnt() {
            return strParm_Cntnt;
        }

        public void setStrParm_Cntnt(String strParm_Cntnt) {
            this.strParm_Cntnt = strParm_Cntnt;
        }

        public String getStrParm_TpCd_Dsc() {
            return strParm_TpCd_Dsc;
        }

        public void setStrParm_TpCd_Dsc(String strParm_TpCd_Dsc) {
            this.strParm_TpCd_Dsc = strParm_TpCd_Dsc;
        }

        public String getCommand() {
            return command;
        }

        public void setCommand(String command) {
            this.command = command;
        }

        public String getStrLNG_ID() {
            return strLNG_ID;
        }

        public void setStrLNG_ID(String strLNG_ID) {
            this.strLNG_ID = strLNG_ID;
        }

        public long getSerialVersionUID() {
            return serialVersionUID;
        }

        public void setSerialVersionUID(long serialVersionUID) {
            this.serialVersionUID = serialVersionUID;
        }

        public String getStrPrim_Cgy_Dsc() {
            return strPrim_Cgy_Dsc;
        }

        public void setStrPrim_Cgy_Dsc(String strPrim_Cgy_Dsc) {
            this.strPrim_Cgy_Dsc = strPrim_Cgy_Dsc;
        }

        public int getStartIndex() {
            return startIndex;
        }

        public void setStartIndex(int startIndex) {
            this.startIndex = startIndex;
        }

        /**
         * This boolean getter uses the is prefix, so JavaBeans-style property lookup sees the
         * property as sortAscending.
         */
        public boolean isSortAscending() {
            return sortAscending;
        }

        public void setSortAscending(boolean sortAscending) {
            this.sortAscending = sortAscending;
        }

        public String getStrSubcls_ECD() {
            return strSubcls_ECD;
        }

        public void setStrSubcls_ECD(String strSubcls_ECD) {
            this.strSubcls_ECD = strSubcls_ECD;
        }

        public String getQUERY_COMMAND() {
            return QUERY_COMMAND;
        }

        public void setQUERY_COMMAND(String QUERY_COMMAND) {
            this.QUERY_COMMAND = QUERY_COMMAND;
        }

        public String getStrCan_Mnt_TpCd() {
            return strCan_Mnt_TpCd;
        }

        public void setStrCan_Mnt_TpCd(String strCan_Mnt_TpCd) {
            this.strCan_Mnt_TpCd = strCan_Mnt_TpCd;
        }

        public String getStrTsk_Seq_No() {
            return strTsk_Seq_No;
        }

        public void setStrTsk_Seq_No(String strTsk_Seq_No) {
            this.strTsk_Seq_No = strTsk_Seq_No;
        }

        public String getStrParm_Cd() {
            return strParm_Cd;
        }

        public void setStrParm_Cd(String strParm_Cd) {
            this.strParm_Cd = strParm_Cd;
        }

        public String getStrStm_Src_Dsc() {
            return strStm_Src_Dsc;
        }

        public void setStrStm_Src_Dsc(String strStm_Src_Dsc) {
            this.strStm_Src_Dsc = strStm_Src_Dsc;
        }

        public String getStrMULTI_TENANCY_ID() {
            return strMULTI_TENANCY_ID;
        }

        public void setStrMULTI_TENANCY_ID(String strMULTI_TENANCY_ID) {
            this.strMULTI_TENANCY_ID = strMULTI_TENANCY_ID;
        }

        public int getPAGESIZE() {
            return PAGESIZE;
        }

        public void setPAGESIZE(int PAGESIZE) {
            this.PAGESIZE = PAGESIZE;
        }

        public int getGotoPageIndex() {
            return gotoPageIndex;
        }

        public void setGotoPageIndex(int gotoPageIndex) {
            this.gotoPageIndex = gotoPageIndex;
        }
    }
}
