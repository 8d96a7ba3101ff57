/*
 * Serializable result of a GspMng60019 call: four top-level String values plus a nested
 * TxnCommComBean holding paging counters and a trace id. Nothing is derived or validated; each
 * getter returns exactly what its setter stored, and an omitted value stays null.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;

public class GspMng60019ResponseBean implements Serializable {

    /**
     * Paging block nested in the response; it is null when the response carries none, so callers
     * reading its counters must check it first.
     */
    private TxnCommComBean txnCommCom;
    private String areano;
    private String appcode;
    private String prov_staff_id;
    private String message;

    public TxnCommComBean getTxnCommCom() {
        return txnCommCom;
    }

    public void setTxnCommCom(TxnCommComBean txnCommCom) {
        this.txnCommCom = txnCommCom;
    }

    public String getAreano() {
        return areano;
    }

    public void setAreano(String areano) {
        this.areano = areano;
    }

    public String getAppcode() {
        return appcode;
    }

    public void setAppcode(String appcode) {
        this.appcode = appcode;
    }

    public String getProv_staff_id() {
        return prov_staff_id;
    }

    public void setProv_staff_id(String prov_staff_id) {
        this.prov_staff_id = prov_staff_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested class, so it can be built without an outer instance. The sample shows all four
     * counters as 0; because they are Strings, "0" and an absent counter (null) are distinct
     * values, and callers must handle both.
     */
    public static class TxnCommComBean {
        /**
         * tCurrTotalPage : 0
         * tCurrTotalRec : 0
         * totalPage : 0
         * totalRec : 0
         */

        private String tCurrTotalPage;
        private String tCurrTotalRec;
        private String totalPage;
        private String totalRec;
        /**
         * Among these response beans only this paging class has stsTraceId; the bean stores and
         * returns it as given.
         */
        private String stsTraceId;

        public String getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }

        public String getTotalRec() {
            return totalRec;
        }

        public void setTotalRec(String totalRec) {
            this.totalRec = totalRec;
        }

        public String getTCurrTotalPage() {
            return tCurrTotalPage;
        }

        public void setTCurrTotalPage(String tCurrTotalPage) {
            this.tCurrTotalPage = tCurrTotalPage;
        }

        public String getTCurrTotalRec() {
            return tCurrTotalRec;
        }

        public void setTCurrTotalRec(String tCurrTotalRec) {
            this.tCurrTotalRec = tCurrTotalRec;
        }

        public String getStsTraceId() {
            return stsTraceId;
        }

        public void setStsTraceId(String stsTraceId) {
            this.stsTraceId = stsTraceId;
        }
    }
}
