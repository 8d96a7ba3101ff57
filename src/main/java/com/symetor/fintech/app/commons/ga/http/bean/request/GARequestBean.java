/*
 * Wraps a request in two parts: a common header (RequestCommonBean) pre-filled with fixed channel
 * and trace values, and a body of any type. The default constructor creates both parts, so neither
 * is null on a fresh instance. The body is replaced through setTxnBodyCom, which returns this so
 * the call can be chained.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GARequestBean {
    private RequestCommonBean txnCommCom;
    private Object txnBodyCom;

    public GARequestBean() {
        txnCommCom = new RequestCommonBean();
        // The placeholder body is a bare Object with no fields until setTxnBodyCom replaces it.
        txnBodyCom = new Object();
    }

    public RequestCommonBean getTxnCommCom() {
        return txnCommCom;
    }

    public void setTxnCommCom(RequestCommonBean txnCommCom) {
        this.txnCommCom = txnCommCom;
    }

    public Object getTxnBodyCom() {
        return txnBodyCom;
    }

    /**
     * Returns this rather than void, unlike the other setters, so building and filling fit in one
     * expression, for example new GARequestBean().setTxnBodyCom(body).
     */
    public GARequestBean setTxnBodyCom(Object txnBodyCom) {
        this.txnBodyCom = txnBodyCom;
        return this;
    }

    public static class RequestCommonBean {
        private String txnIttChnlId;
        private String txnIttChnlCgyCode;
        private String tStsTraceId;

        /**
         * Every new header starts with the same fixed channel id, channel category code and trace
         * id. A request that needs other values must set them after construction.
         */
        public RequestCommonBean() {
            txnIttChnlId = "999900010000000000000";
            txnIttChnlCgyCode = "AC02C001";
            tStsTraceId = "110567890";
        }

        public String getTxnIttChnlId() {
            return txnIttChnlId;
        }

        public void setTxnIttChnlId(String txnIttChnlId) {
            this.txnIttChnlId = txnIttChnlId;
        }

        public String getTxnIttChnlCgyCode() {
            return txnIttChnlCgyCode;
        }

        public void setTxnIttChnlCgyCode(String txnIttChnlCgyCode) {
            this.txnIttChnlCgyCode = txnIttChnlCgyCode;
        }

        public String gettStsTraceId() {
            return tStsTraceId;
        }

        public void settStsTraceId(String tStsTraceId) {
            this.tStsTraceId = tStsTraceId;
        }

        /**
         * The paging fields have no default and stay null unless set. Unlike the int paging fields
         * in GspFsx03009RequestBean, they are Strings.
         */
        private String tPageJump;
        private String tRecInPage;

        public String gettPageJump() {
            return tPageJump;
        }

        public void settPageJump(String tPageJump) {
            this.tPageJump = tPageJump;
        }

        public String gettRecInPage() {
            return tRecInPage;
        }

        public void settRecInPage(String tRecInPage) {
            this.tRecInPage = tRecInPage;
        }

    }
}
