/*
 * Models one service call's reply as a paging header plus a list of service items. TxnCommComBean
 * carries record and page totals. LIST2Bean extends ServiceInfoResponseBean and adds accessor
 * names that read and write the inherited fields, so the same data can be set under either name.
 * Each LIST2Bean can hold child LIST2Bean entries, which gives a tree of any depth. The class has
 * no logic beyond these getters and setters.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class GmlWeb10011ResponseBean {

    private TxnCommComBean txnCommCom;
    /**
     * Bean introspection keeps the property name LIST2 for getLIST2/setLIST2, because a name whose
     * first two letters are capitals is not lower-cased.
     */
    private List<LIST2Bean> lIST2;

    public TxnCommComBean getTxnCommCom() {
        return txnCommCom;
    }

    public void setTxnCommCom(TxnCommComBean txnCommCom) {
        this.txnCommCom = txnCommCom;
    }

    public List<LIST2Bean> getLIST2() {
        return lIST2;
    }

    public void setLIST2(List<LIST2Bean> lIST2) {
        this.lIST2 = lIST2;
    }

    public static class TxnCommComBean {

        /**
         * Typed Object, so it holds whatever value type the parser produces, whether a string, a
         * number or null.
         */
        private Object stsTraceId;
        /**
         * These counts stay 0 when the reply omits them, because int fields can't be null.
         */
        private int totalRec;
        private int tCurrTotalRec;
        private int totalPage;
        private int tCurrTotalPage;

        public Object getStsTraceId() {
            return stsTraceId;
        }

        public void setStsTraceId(Object stsTraceId) {
            this.stsTraceId = stsTraceId;
        }

        public int getTotalRec() {
            return totalRec;
        }

        public void setTotalRec(int totalRec) {
            this.totalRec = totalRec;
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

        public int getTCurrTotalPage() {
            return tCurrTotalPage;
        }

        public void setTCurrTotalPage(int tCurrTotalPage) {
            this.tCurrTotalPage = tCurrTotalPage;
        }
    }

    public static class LIST2Bean extends ServiceInfoResponseBean{

        /**
         * Starts as "0" for every new item until setTag changes it.
         */
        private String tag = "0";
        private String web10011Type;
        private String outserType;

        /**
         * Children of the same type, so items nest; this is null when no children were set.
         */
        private List<LIST2Bean> list2Beans;

        public String getWeb10011Type() {
            return web10011Type;
        }

        public void setWeb10011Type(String web10011Type) {
            this.web10011Type = web10011Type;
        }

        public String getOutserType() {
            return outserType;
        }

        public void setOutserType(String outserType) {
            this.outserType = outserType;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public List<LIST2Bean> getList2Beans() {
            return list2Beans;
        }

        public void setList2Beans(List<LIST2Bean> list2Beans) {
            this.list2Beans = list2Beans;
        }

        // The following accessors alias onto the inherited ServiceInfoResponseBean fields
        public String getName() {
            return getMatter_name();
        }

        public void setName(String name) {
            setMatter_name(name);
        }

        public String getMatterId() {
            return getMatter_id();
        }

        public void setMatterId(String matterId) {
            setMatter_id(matterId);
        }

        @Override
        public String getId() {
            return getDetailId();
        }

        @Override
        public void setId(String id) {
            setDetailId(id);
        }

        /**
         * Type and web10011Type share one field, so setType and setWeb10011Type overwrite each
         * other.
         */
        @Override
        public String getType() {
            return web10011Type;
        }

        @Override
        public void setType(String type) {
            this.web10011Type = type;
        }


        public String getServiceObject() {
            return getServiceObj();
        }

        public void setServiceObject(String serviceObject) {
            setServiceObj(serviceObject);
        }


    }
}
