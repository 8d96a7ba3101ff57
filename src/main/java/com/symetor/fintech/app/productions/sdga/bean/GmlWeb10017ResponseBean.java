/*
 * Models the GmlWeb10017 response: paging counters in TxnCommComBean plus a list of LIST2Bean
 * service entries. LIST2Bean reuses the shared ServiceInfoResponseNewBean but routes the generic
 * name, matter id and id accessors onto the inherited matter_name, matter_id and detailId
 * properties. Code written against the base type therefore reads those values. Entries can hold
 * further LIST2Bean entries, which forms a tree.
 */
package com.symetor.fintech.app.productions.sdga.bean;

import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseNewBean;

import java.util.List;

public class GmlWeb10017ResponseBean {

    private TxnCommComBean txnCommCom;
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


    /**
     * Paging figures of the response; each int stays 0 until it is set.
     */
    public static class TxnCommComBean {

        /**
         * Typed as Object, so it accepts whatever value is assigned, with no conversion.
         */
        private Object stsTraceId;
        private int tCurrTotalPage;
        private int tCurrTotalRec;
        private int totalPage;
        private int totalRec;

        public Object getStsTraceId() {
            return stsTraceId;
        }

        public void setStsTraceId(Object stsTraceId) {
            this.stsTraceId = stsTraceId;
        }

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

    public static class LIST2Bean extends ServiceInfoResponseNewBean {

        /**
         * Starts as "0" until setTag replaces it, so getTag on a fresh entry returns "0" rather
         * than null.
         */
        private String tag = "0";

        /**
         * Backs getType and setType in place of the base class's own type storage.
         */
        private String web10011Type;


        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Child entries of the same type. This is null until set, so code walking the tree must
         * check it at each level.
         */
        private List<LIST2Bean> list2Beans;

        public List<LIST2Bean> getList2Beans() {
            return list2Beans;
        }

        public void setList2Beans(List<LIST2Bean> list2Beans) {
            this.list2Beans = list2Beans;
        }


        /**
         * Name and matter_name are one value here: reading or writing either one touches
         * matter_name.
         */
        @Override
        public String getName() {
            return getMatter_name();
        }

        @Override
        public void setName(String name) {
            setMatter_name(name);
        }

        /**
         * Matter id reads and writes the inherited matter_id.
         */
        @Override
        public String getMatterId() {
            return getMatter_id();
        }

        @Override
        public void setMatterId(String matterId) {
            setMatter_id(matterId);
        }

        /**
         * Id is the inherited detailId, so setId and setDetailId write the same value.
         */
        @Override
        public String getId() {
            return getDetailId();
        }

        @Override
        public void setId(String id) {
            setDetailId(id);
        }

        @Override
        public String getType() {
            return web10011Type;
        }

        @Override
        public void setType(String type) {
            web10011Type = type;
        }
    }
}
