/*
 * Models a paged reply of stored business entries, each a ListBean with a URL, icon, name, time,
 * ID, code and row number. The paging header type resolves the same way as in
 * GspFsx04004ResponseBean.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class GspFsx04005ResponseBean {

    private TxnCommComBean txnCommCom;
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

    public static class ListBean {

        private String BUSINESS_URL;
        /**
         * These four fields have no private modifier, so other classes in this package can read
         * and write them directly, without the accessors.
         */
        String BUSINESS_ICON;
        String BUSINESS_NAME;
        String ADD_TIME;
        String BUSINESS_ID;
        /**
         * Typed Object, so CODE holds whatever value type the reply gives, and callers must check
         * its type before use.
         */
        private Object CODE;
        /**
         * An int here, which stays 0 when missing.
         */
        private int ROW_ID;
        private String COLLECTIONTYPE;

        /**
         * The matching getBUSINESS_URL sits further down; the order of accessors has no effect.
         */
        public void setBUSINESS_URL(String BUSINESS_URL) {
            this.BUSINESS_URL = BUSINESS_URL;
        }

        public String getBUSINESS_ICON() {
            return BUSINESS_ICON;
        }

        public void setBUSINESS_ICON(String BUSINESS_ICON) {
            this.BUSINESS_ICON = BUSINESS_ICON;
        }

        public String getBUSINESS_NAME() {
            return BUSINESS_NAME;
        }

        public void setBUSINESS_NAME(String BUSINESS_NAME) {
            this.BUSINESS_NAME = BUSINESS_NAME;
        }

        public String getADD_TIME() {
            return ADD_TIME;
        }

        public void setADD_TIME(String ADD_TIME) {
            this.ADD_TIME = ADD_TIME;
        }

        public String getBUSINESS_ID() {
            return BUSINESS_ID;
        }

        public void setBUSINESS_ID(String BUSINESS_ID) {
            this.BUSINESS_ID = BUSINESS_ID;
        }

        public Object getCODE() {
            return CODE;
        }

        public void setCODE(Object CODE) {
            this.CODE = CODE;
        }

        public String getCOLLECTIONTYPE() {
            return COLLECTIONTYPE;
        }

        public void setCOLLECTIONTYPE(String COLLECTIONTYPE) {
            this.COLLECTIONTYPE = COLLECTIONTYPE;
        }

        public String getBUSINESS_URL() {
            return BUSINESS_URL;
        }

        public int getROW_ID() {
            return ROW_ID;
        }

        public void setROW_ID(int ROW_ID) {
            this.ROW_ID = ROW_ID;
        }
    }
}
