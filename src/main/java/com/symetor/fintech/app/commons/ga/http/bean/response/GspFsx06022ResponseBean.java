/*
 * Holds one page of ListBean records with a TxnCommComBean of four page and record counters, all
 * behind private fields with getters and setters. Both nested types are static, so unlike those in
 * GspFsx06004ResponseBean they can be created without an outer instance. The outer toString prints
 * the counters and the whole list by calling each nested toString. No class here overrides equals
 * or hashCode, so two beans compare by identity even when their contents match.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class GspFsx06022ResponseBean {
    private TxnCommComBean txnCommCom;
    private List<ListBean> list;

    /**
     * A null txnCommCom or list prints as "null". Otherwise the list prints through its own
     * toString, which calls each ListBean's toString.
     */
    @Override
    public String toString() {
        return "GspFsx06022ResponseBean{" +
                "txnCommCom=" + txnCommCom +
                ", list=" + list +
                '}';
    }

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

    public static class TxnCommComBean {

        /**
         * The four counters are ints defaulting to 0, so an unset value cannot be told apart from
         * a real zero.
         */
        private int tCurrTotalPage;
        private int tCurrTotalRec;
        private int totalPage;
        private int totalRec;

        @Override
        public String toString() {
            return "TxnCommComBean{" +
                    "tCurrTotalPage=" + tCurrTotalPage +
                    ", tCurrTotalRec=" + tCurrTotalRec +
                    ", totalPage=" + totalPage +
                    ", totalRec=" + totalRec +
                    '}';
        }

        /**
         * The accessors use a capital T, as in getTCurrTotalPage. Bean introspection keeps the
         * property name as TCurrTotalPage, since its first two letters are capitals, so the
         * property does not match the field name tCurrTotalPage.
         */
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

    /**
     * Each record holds 18 fields: 16 strings and two ints, ROW_ID and age. Accessors store and
     * return values as given, with no parsing of createtime, regionCode or the flag and type
     * strings.
     */
    public static class ListBean {

        private String no;
        private String handleFlag;
        private String type;
        private String title;
        private String content;
        private String regionCode;
        private String regnName;
        private String orgCode;
        private String id;
        private String correctType;
        private String truename;
        private String createtime;
        /**
         * getROW_ID and setROW_ID give the bean property the name ROW_ID as written. The value
         * defaults to 0 until set.
         */
        private int ROW_ID;
        private String phone;
        private String name;
        private int age;
        private String handleSuggest;
        private String picUrl;

        /**
         * Lists all 18 fields in declaration order, with strings inside single quotes and the two
         * ints bare. A null string prints as 'null' inside the quotes, for example title='null'.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "no='" + no + '\'' +
                    ", handleFlag='" + handleFlag + '\'' +
                    ", type='" + type + '\'' +
                    ", title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    ", regionCode='" + regionCode + '\'' +
                    ", regnName='" + regnName + '\'' +
                    ", orgCode='" + orgCode + '\'' +
                    ", id='" + id + '\'' +
                    ", correctType='" + correctType + '\'' +
                    ", truename='" + truename + '\'' +
                    ", createtime='" + createtime + '\'' +
                    ", ROW_ID=" + ROW_ID +
                    ", phone='" + phone + '\'' +
                    ", name='" + name + '\'' +
                    ", age=" + age +
                    ", handleSuggest='" + handleSuggest + '\'' +
                    ", picUrl='" + picUrl + '\'' +
                    '}';
        }

        /**
         * The handleSuggest and picUrl accessors appear ahead of the rest but behave like all the
         * others: they only read or write their own field.
         */
        public String getHandleSuggest() {
            return handleSuggest;
        }

        public void setHandleSuggest(String handleSuggest) {
            this.handleSuggest = handleSuggest;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getHandleFlag() {
            return handleFlag;
        }

        public void setHandleFlag(String handleFlag) {
            this.handleFlag = handleFlag;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public String getRegnName() {
            return regnName;
        }

        public void setRegnName(String regnName) {
            this.regnName = regnName;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCorrectType() {
            return correctType;
        }

        public void setCorrectType(String correctType) {
            this.correctType = correctType;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getROW_ID() {
            return ROW_ID;
        }

        public void setROW_ID(int ROW_ID) {
            this.ROW_ID = ROW_ID;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * age is an int, so a record without an age reads 0, the same as a stated age of zero.
         */
        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

    }
}
