/*
 * Wraps a reply in two parts: TxnCommComBean with page and record counters, and TxnBodyComBean
 * with a single grantCode string. Both parts are nested static classes reached through the outer
 * getters, and either may be null when unset.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class EspHeElms0021ResponseBean {

    private TxnCommComBean txnCommCom;
    private TxnBodyComBean txnBodyCom;

    public TxnCommComBean getTxnCommCom() {
        return txnCommCom;
    }

    public void setTxnCommCom(TxnCommComBean txnCommCom) {
        this.txnCommCom = txnCommCom;
    }

    public TxnBodyComBean getTxnBodyCom() {
        return txnBodyCom;
    }

    public void setTxnBodyCom(TxnBodyComBean txnBodyCom) {
        this.txnBodyCom = txnBodyCom;
    }

    public static class TxnCommComBean {

        /**
         * All four counters are primitive ints, so a missing value reads as 0; nothing here keeps
         * the current counts within the totals.
         */
        private int tCurrTotalPage;
        private int tCurrTotalRec;
        private int totalPage;
        private int totalRec;

        /**
         * The getter capitalizes the leading t, so JavaBeans introspection names this property
         * TCurrTotalPage, not the field's spelling.
         */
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

    public static class TxnBodyComBean {

        /**
         * Kept as an opaque string; no format is checked.
         */
        private String grantCode;

        public String getGrantCode() {
            return grantCode;
        }

        public void setGrantCode(String grantCode) {
            this.grantCode = grantCode;
        }
    }
}
