/*
 * Wraps a search request as a header (TxnCommComBean) and a body (TxnBodyComBean), and both are
 * null on a new instance until set. The header holds trace and channel strings plus int paging
 * values, and the body type has no fields.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.io.Serializable;

public class GspFsx03010SearchRequestBean implements Serializable{


    /**
     * Unlike GARequestBean, no constructor pre-fills this header, so callers create it and set its
     * channel and trace fields themselves.
     */
    private TxnCommComBean txnCommCom;
    private TxnBodyComBean txnBodyCom;
    public TxnBodyComBean getTxnBodyCom() {
        return txnBodyCom;
    }

    public void setTxnBodyCom(TxnBodyComBean txnBodyCom) {
        this.txnBodyCom = txnBodyCom;
    }


    public TxnCommComBean getTxnCommCom() {
        return txnCommCom;
    }

    public void setTxnCommCom(TxnCommComBean txnCommCom) {
        this.txnCommCom = txnCommCom;
    }

    /**
     * Has no fields, so an instance carries no body data.
     */
    public static class TxnBodyComBean {
    }

    /**
     * The paging fields here are int and default to 0, whereas GARequestBean.RequestCommonBean
     * holds them as Strings that start null.
     */
    public static class TxnCommComBean {
        private String tStsTraceId;
        private int tRecInPage;
        private String txnIttChnlId;
        private int tPageJump;
        private String txnIttChnlCgyCode;

        /**
         * Uses a capital T after get. Under the JavaBeans naming rules, getTPageJump yields the
         * property TPageJump, while gettPageJump in GARequestBean yields tPageJump, so the same
         * field can surface under different names.
         */
        public int getTPageJump() {
            return tPageJump;
        }

        public void setTPageJump(int tPageJump) {
            this.tPageJump = tPageJump;
        }

        public String getTxnIttChnlCgyCode() {
            return txnIttChnlCgyCode;
        }

        public void setTxnIttChnlCgyCode(String txnIttChnlCgyCode) {
            this.txnIttChnlCgyCode = txnIttChnlCgyCode;
        }

        public String getTxnIttChnlId() {
            return txnIttChnlId;
        }

        public void setTxnIttChnlId(String txnIttChnlId) {
            this.txnIttChnlId = txnIttChnlId;
        }

        public int getTRecInPage() {
            return tRecInPage;
        }

        public void setTRecInPage(int tRecInPage) {
            this.tRecInPage = tRecInPage;
        }

        public String getTStsTraceId() {
            return tStsTraceId;
        }

        public void setTStsTraceId(String tStsTraceId) {
            this.tStsTraceId = tStsTraceId;
        }

    }
}
