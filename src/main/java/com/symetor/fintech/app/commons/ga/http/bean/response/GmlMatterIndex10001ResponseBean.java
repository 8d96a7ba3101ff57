/*
 * Holds one paged reply: a TxnCommComBean of page and record counters plus a list of LIST2Bean
 * rows. Each row is a flat record of attributes, all Strings except publishTime and tms, which are
 * longs. Everything is stored and returned as given; no sorting, filtering or check ties the row
 * count to the counters.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class GmlMatterIndex10001ResponseBean {

    /**
     * This TxnCommComBean is a separate nested class from the one in EspHeElms0021ResponseBean;
     * despite identical members, an instance of one cannot be assigned to the other.
     */
    private TxnCommComBean txnCommCom;
    /**
     * The getter and setter spell this LIST2, so JavaBeans introspection sees a property named
     * LIST2 while the field is lIST2.
     */
    private List<LIST2Bean> lIST2;

    public TxnCommComBean getTxnCommCom() {
        return txnCommCom;
    }

    public void setTxnCommCom(TxnCommComBean txnCommCom) {
        this.txnCommCom = txnCommCom;
    }

    /**
     * Returns the stored list itself, not a copy, and null when it was never set.
     */
    public List<LIST2Bean> getLIST2() {
        return lIST2;
    }

    public void setLIST2(List<LIST2Bean> lIST2) {
        this.lIST2 = lIST2;
    }

    public static class TxnCommComBean {

        /**
         * Primitive ints default to 0, so a reply missing a counter looks the same as one
         * reporting zero.
         */
        private int tCurrTotalPage;
        private int tCurrTotalRec;
        private int totalPage;
        private int totalRec;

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
     * Every String member may be null; none is trimmed, parsed or checked against the others.
     */
    public static class LIST2Bean {

        private String baseCode;
        private String basis;
        /**
         * Held as text, not a number, so any arithmetic on it needs parsing first.
         */
        private String bjTimeLimit;
        private String exeLevel;
        private String flag;
        private String handleDeep;
        /**
         * hasChild, isAppoint, isCharge and isOnline are Strings rather than booleans, so callers
         * test them by comparing text and must allow for null.
         */
        private String hasChild;
        private String implementCode;
        private String isAppoint;
        private String isCharge;
        private String isOnline;
        /**
         * matterId and theMatterId are two independent fields; the class keeps no link or equality
         * between them.
         */
        private String matterId;
        private String matterTitle;
        private String matterTypes;
        /**
         * minNum and promiseDay are text as well, so sorting them as Strings would put "10" before
         * "9".
         */
        private String minNum;
        private String orgCode;
        private String orgName;
        private String promiseDay;
        /**
         * Primitive long: a missing value reads as 0. Its unit is not fixed by this class, so
         * callers converting it to a time must know the sender's convention.
         */
        private long publishTime;
        /**
         * regnCode, orgCode and orgName are stored independently; nothing here checks that a row's
         * code and name belong together.
         */
        private String regnCode;
        private String serviceObject;
        private String status;
        private String strLevel;
        /**
         * Stored like every other String field; the bean does not scope or filter rows by it.
         */
        private String tenant;
        private String theMatterId;
        /**
         * Like publishTime, a primitive long that defaults to 0 when absent.
         */
        private long tms;
        /**
         * Kept as a String, unlike the numeric version fields in the Elms beans, so comparing
         * versions as text puts "1.10" before "1.9".
         */
        private String version;

        public String getBaseCode() {
            return baseCode;
        }

        public void setBaseCode(String baseCode) {
            this.baseCode = baseCode;
        }

        public String getBasis() {
            return basis;
        }

        public void setBasis(String basis) {
            this.basis = basis;
        }

        public String getBjTimeLimit() {
            return bjTimeLimit;
        }

        public void setBjTimeLimit(String bjTimeLimit) {
            this.bjTimeLimit = bjTimeLimit;
        }

        public String getExeLevel() {
            return exeLevel;
        }

        public void setExeLevel(String exeLevel) {
            this.exeLevel = exeLevel;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getHandleDeep() {
            return handleDeep;
        }

        public void setHandleDeep(String handleDeep) {
            this.handleDeep = handleDeep;
        }

        public String getHasChild() {
            return hasChild;
        }

        public void setHasChild(String hasChild) {
            this.hasChild = hasChild;
        }

        public String getImplementCode() {
            return implementCode;
        }

        public void setImplementCode(String implementCode) {
            this.implementCode = implementCode;
        }

        public String getIsAppoint() {
            return isAppoint;
        }

        public void setIsAppoint(String isAppoint) {
            this.isAppoint = isAppoint;
        }

        public String getIsCharge() {
            return isCharge;
        }

        public void setIsCharge(String isCharge) {
            this.isCharge = isCharge;
        }

        public String getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(String isOnline) {
            this.isOnline = isOnline;
        }

        public String getMatterId() {
            return matterId;
        }

        public void setMatterId(String matterId) {
            this.matterId = matterId;
        }

        public String getMatterTitle() {
            return matterTitle;
        }

        public void setMatterTitle(String matterTitle) {
            this.matterTitle = matterTitle;
        }

        public String getMatterTypes() {
            return matterTypes;
        }

        public void setMatterTypes(String matterTypes) {
            this.matterTypes = matterTypes;
        }

        public String getMinNum() {
            return minNum;
        }

        public void setMinNum(String minNum) {
            this.minNum = minNum;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getPromiseDay() {
            return promiseDay;
        }

        public void setPromiseDay(String promiseDay) {
            this.promiseDay = promiseDay;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public String getRegnCode() {
            return regnCode;
        }

        public void setRegnCode(String regnCode) {
            this.regnCode = regnCode;
        }

        public String getServiceObject() {
            return serviceObject;
        }

        public void setServiceObject(String serviceObject) {
            this.serviceObject = serviceObject;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStrLevel() {
            return strLevel;
        }

        public void setStrLevel(String strLevel) {
            this.strLevel = strLevel;
        }

        public String getTenant() {
            return tenant;
        }

        public void setTenant(String tenant) {
            this.tenant = tenant;
        }

        public String getTheMatterId() {
            return theMatterId;
        }

        public void setTheMatterId(String theMatterId) {
            this.theMatterId = theMatterId;
        }

        public long getTms() {
            return tms;
        }

        public void setTms(long tms) {
            this.tms = tms;
        }

        public String getVersion() {
            return version;
        }

        /**
         * Setters assign directly with no copy or check, so the last call wins and null is
         * accepted.
         */
        public void setVersion(String version) {
            this.version = version;
        }
    }
}
