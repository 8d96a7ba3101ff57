/*
 * Wraps a request as a token plus an untyped applyData payload. It also nests RequestCommonBean, a
 * separate holder of two channel strings, a trace id and two paging fields.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class YpJgRequestBean {
    private String token;
    /**
     * applyData starts as a bare new Object rather than null, so getApplyData returns non-null
     * unless setApplyData is given null.
     */
    private Object applyData = new Object();

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Object getApplyData() {
        return applyData;
    }

    /**
     * Returns this so that calls can be chained, for example new
     * YpJgRequestBean().setApplyData(data); setToken, by contrast, returns void.
     */
    public YpJgRequestBean setApplyData(Object applyData) {
        this.applyData = applyData;
        return this;
    }

    public static class RequestCommonBean {
        /**
         * These three defaults are fixed literals that every new instance shares; the default for
         * tStsTraceId is the literal text of its own field name, not a generated value.
         */
        private String txnIttChnlId = "C001C000000001000000000";
        private String txnIttChnlCgyCode = "AC02C001";
        private String tStsTraceId = "tStsTraceId";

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
         * tPageJump and tRecInPage have no default and stay null until their setters are called.
         */
        private String tPageJump;

        public String gettPageJump() {
            return tPageJump;
        }

        public void settPageJump(String tPageJump) {
            this.tPageJump = tPageJump;
        }

        private String tRecInPage;

        public String gettRecInPage() {
            return tRecInPage;
        }

        public void settRecInPage(String tRecInPage) {
            this.tRecInPage = tRecInPage;
        }
    }
}
