/*
 * Response holder with no payload beyond a paging/trace block, area code, application code, staff
 * id and a message, all plain Strings. Nothing is annotated, so JSON keys follow fastjson's
 * default naming, and each field stays null until its setter is called.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;

/**
 * Serializable outer record whose five fields are reached only through the plain accessors below.
 */
public class GspMng30053ResponseBean implements Serializable{

    /**
     * Nested paging block stored by reference, so caller and bean share one instance after the
     * setter runs.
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
     * Page totals, current-page counts and a trace id, all as Strings; its own type, not
     * interchangeable with the same-named nested classes elsewhere.
     */
    public static class TxnCommComBean {

        private String totalPage;
        private String totalRec;
        private String tCurrTotalPage;
        private String tCurrTotalRec;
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

        /**
         * Accessor-derived property name is TCurrTotalPage with a capital T; the same holds for
         * TCurrTotalRec.
         */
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
