/*
 * Result of a GspMng60033 multi-table query: a TxnCommComBean of paging counters plus a list of
 * ListBean rows. The counters are ints and the row timestamps longs, so absent numbers read as 0
 * rather than null, while absent String fields stay null. Neither inner class is static, so each
 * needs an enclosing GspMng60033ResponseBean instance to be created.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

/**
 * 1008 集团模板业务   执行SQL语句(多表查询)
 */
public class GspMng60033ResponseBean {

    private TxnCommComBean txnCommCom;
    /**
     * Rows in the order the response gives them; the field is null rather than empty when no list
     * arrives, so iterate only after a null check.
     */
    private List<ListBean> list;

    public TxnCommComBean getTxnCommCom() {
        return txnCommCom;
    }

    public void setTxnCommCom(TxnCommComBean txnCommCom) {
        this.txnCommCom = txnCommCom;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Holds the counts as int. In the sample totalRec and tCurrTotalRec are both 5 and both page
     * counts are 1. An int counter defaults to 0, so a missing count and a real zero look the
     * same.
     */
    public class TxnCommComBean {
        /**
         * totalRec : 5
         * totalPage : 1
         * tCurrTotalRec : 5
         * tCurrTotalPage : 1
         */

        private int totalRec;
        private int totalPage;
        private int tCurrTotalRec;
        private int tCurrTotalPage;

        public int getTCurrTotalPage() {
            return tCurrTotalPage;
        }

        public void setTCurrTotalPage(int tCurrTotalPage) {
            this.tCurrTotalPage = tCurrTotalPage;
        }

        public int getTCurrTotalRec() {
            return tCurrTotalRec;
        }

        public void setTCurrTotalRec(int tCurrTotalRec) {
            this.tCurrTotalRec = tCurrTotalRec;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getTotalRec() {
            return totalRec;
        }

        public void setTotalRec(int totalRec) {
            this.totalRec = totalRec;
        }
    }

    /**
     * One row of the query, with fields named after the upper-case column keys such as TENANT and
     * ROWNUM_, so the accessors carry the same names. ROWNUM_ is an int and RSRVTN_DT and ADD_TIME
     * are longs, matching sample values 1578036609000 and 1577781956000; every other column,
     * including ID and MATTER_ID, is a String even when it holds digits such as 108.
     */
    public class ListBean {
        /**
         * TENANT : 1
         * ROWNUM_ : 1
         * ID : 108
         * RSRVTN_TYPE : H5
         * MATTER_ID : 162
         * RSRVTN_DT : 1578036609000
         * MATTER_NAME : 测试测试1111
         * MEMBER_ID : 220483010000
         * ADD_TIME : 1577781956000
         * RSRVTN_STATUS : 0
         */

        private String TENANT;
        private int ROWNUM_;
        private String ID;
        private String RSRVTN_TYPE;
        private String MATTER_ID;
        /**
         * Kept as a primitive long, so a row without RSRVTN_DT reads 0 rather than null; ADD_TIME
         * behaves the same way.
         */
        private long RSRVTN_DT;
        private String MATTER_NAME;
        private String MEMBER_ID;
        private long ADD_TIME;
        private String RSRVTN_STATUS;

        public long getRSRVTN_DT() {
            return RSRVTN_DT;
        }

        public void setRSRVTN_DT(long RSRVTN_DT) {
            this.RSRVTN_DT = RSRVTN_DT;
        }

        public String getRSRVTN_TYPE() {
            return RSRVTN_TYPE;
        }

        public void setRSRVTN_TYPE(String RSRVTN_TYPE) {
            this.RSRVTN_TYPE = RSRVTN_TYPE;
        }

        public long getADD_TIME() {
            return ADD_TIME;
        }

        public void setADD_TIME(long ADD_TIME) {
            this.ADD_TIME = ADD_TIME;
        }

        public String getMATTER_NAME() {
            return MATTER_NAME;
        }

        public void setMATTER_NAME(String MATTER_NAME) {
            this.MATTER_NAME = MATTER_NAME;
        }

        public String getMEMBER_ID() {
            return MEMBER_ID;
        }

        public void setMEMBER_ID(String MEMBER_ID) {
            this.MEMBER_ID = MEMBER_ID;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getRSRVTN_STATUS() {
            return RSRVTN_STATUS;
        }

        public void setRSRVTN_STATUS(String RSRVTN_STATUS) {
            this.RSRVTN_STATUS = RSRVTN_STATUS;
        }

        public String getTENANT() {
            return TENANT;
        }

        public void setTENANT(String TENANT) {
            this.TENANT = TENANT;
        }

        public String getMATTER_ID() {
            return MATTER_ID;
        }

        public void setMATTER_ID(String MATTER_ID) {
            this.MATTER_ID = MATTER_ID;
        }

        public int getROWNUM_() {
            return ROWNUM_;
        }

        public void setROWNUM_(int ROWNUM_) {
            this.ROWNUM_ = ROWNUM_;
        }
    }
}
