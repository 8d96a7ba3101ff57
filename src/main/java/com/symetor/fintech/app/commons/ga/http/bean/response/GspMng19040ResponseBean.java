/*
 * Response holder with no payload of its own, only a paging/trace block plus area code,
 * application code, staff id and a message, all plain Strings without validation. Keys use
 * fastjson's default naming since nothing is annotated, and every field stays null until set.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;

/**
 * Serializable for Java serialization of the outer record; all state is the five fields below,
 * accessed only through plain getters and setters.
 */
public class GspMng19040ResponseBean implements Serializable{

    /**
     * Nested paging block declared at the bottom of this class; the reference is stored as given,
     * so the caller and this bean share one object.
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
     * Holds page totals, current-page counts and a trace id as Strings; it is a separate type from
     * the identically shaped nested classes in the sibling beans, so instances cannot be passed
     * between them.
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
         * The getter capitalises the leading t of tCurrTotalPage, so accessor-derived property
         * names read TCurrTotalPage.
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
