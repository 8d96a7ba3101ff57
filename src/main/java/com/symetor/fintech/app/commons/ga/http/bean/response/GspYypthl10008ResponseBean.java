/*
 * Holds a list of ListBean records, each a ServiceInfoResponseNewBean plus three upper-case String
 * fields, with an untyped txnCommCom alongside.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class GspYypthl10008ResponseBean {

    /**
     * Declared as Object, so its runtime type depends on whatever sets it, and callers must check
     * and cast before reading anything from it.
     */
    private Object txnCommCom;
    private List<ListBean> list;

    public Object getTxnCommCom() {
        return txnCommCom;
    }

    public void setTxnCommCom(Object txnCommCom) {
        this.txnCommCom = txnCommCom;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean extends ServiceInfoResponseNewBean{
        /**
         * The upper-case names carry through to accessors such as getADD_TIME, so any name-based
         * mapping must match these exact spellings.
         */
        private String ADD_TIME;
        private String COLLECTIONTYPE;
        private String BUSINESS_ID;

        public String getADD_TIME() {
            return ADD_TIME;
        }

        public void setADD_TIME(String ADD_TIME) {
            this.ADD_TIME = ADD_TIME;
        }

        public String getCOLLECTIONTYPE() {
            return COLLECTIONTYPE;
        }

        public void setCOLLECTIONTYPE(String COLLECTIONTYPE) {
            this.COLLECTIONTYPE = COLLECTIONTYPE;
        }

        public String getBUSINESS_ID() {
            return BUSINESS_ID;
        }

        public void setBUSINESS_ID(String BUSINESS_ID) {
            this.BUSINESS_ID = BUSINESS_ID;
        }
    }
}
