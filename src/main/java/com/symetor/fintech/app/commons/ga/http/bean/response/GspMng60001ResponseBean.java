/*
 * Holds the paging counters of a GspMng60001 response inside a nested TxnCommCom object. Every
 * counter is a String, so a missing counter reads as null rather than 0, and callers must parse
 * before comparing.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * 1008 集团模板业务   执行SQL语句（单表查询）
 */
public class GspMng60001ResponseBean {

    private TxnCommCom txnCommCom;

    public TxnCommCom getTxnCommCom() {
        return txnCommCom;
    }

    public void setTxnCommCom(TxnCommCom txnCommCom) {
        this.txnCommCom = txnCommCom;
    }

    /**
     * Non-static inner class, so Java needs an enclosing GspMng60001ResponseBean instance to
     * create one. Its accessors keep the lower-case t of the field, as in gettCurrTotalRec, unlike
     * getTCurrTotalRec in GspMng60019ResponseBean.
     */
    public class TxnCommCom {
        /**
         * totalRec : 2
         * totalPage : 1
         * tCurrTotalRec : 2
         * tCurrTotalPage : 1
         */

        private String totalRec;
        private String totalPage;
        private String tCurrTotalRec;
        private String tCurrTotalPage;

        public String getTotalRec() {
            return totalRec;
        }

        public void setTotalRec(String totalRec) {
            this.totalRec = totalRec;
        }

        public String getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }

        public String gettCurrTotalRec() {
            return tCurrTotalRec;
        }

        public void settCurrTotalRec(String tCurrTotalRec) {
            this.tCurrTotalRec = tCurrTotalRec;
        }

        public String gettCurrTotalPage() {
            return tCurrTotalPage;
        }

        public void settCurrTotalPage(String tCurrTotalPage) {
            this.tCurrTotalPage = tCurrTotalPage;
        }
    }
}
