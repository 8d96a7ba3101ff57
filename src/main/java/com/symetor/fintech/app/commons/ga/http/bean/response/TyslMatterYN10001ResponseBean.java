/*
 * Holds LIST2, a list of LIST2Bean records. Every LIST2Bean field is a String with a getter and
 * setter that store and return it unchanged, so no value is trimmed, converted or checked here.
 * Unlike ServiceInfoResponseNewBean, setting serviceObject, orgCode or regnCode derives no other
 * value.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

/**
 * Does not implement Serializable, unlike TmaMgnt0117ResponseBean.
 */
public class TyslMatterYN10001ResponseBean {

    /**
     * The field keeps the capitalised name LIST2, and its accessors are getLIST2 and setLIST2. It
     * is null until setLIST2 runs, and setLIST2 keeps the given list itself rather than a copy, so
     * later changes to that list show through getLIST2.
     */
    private List<LIST2Bean> LIST2;

    public List<LIST2Bean> getLIST2() {
        return LIST2;
    }

    public void setLIST2(List<LIST2Bean> LIST2) {
        this.LIST2 = LIST2;
    }

    /**
     * Static, so a LIST2Bean holds no reference to an outer instance and can be created on its
     * own.
     */
    public static class LIST2Bean {
        /**
         * matterId and theMatterId are separate fields; setting one leaves the other unchanged.
         */
        private String matterId;
        private String baseCode;
        private String matterTitle;
        private String matterTypes;
        private String orgCode;
        private String orgName;
        private String basis;
        private String exeLevel;
        private String implementCode;
        private String version;
        /**
         * bjTimeLimit, promiseDay and publishTime are plain Strings like every other field, so any
         * conversion to another type is left to the caller.
         */
        private String bjTimeLimit;
        private String legalDayRemark;
        private String promiseDay;
        private String promiseDayRemark;
        /**
         * isCharge, isOnline, isAppoint and hasChild are Strings, not booleans, so they can be
         * null or hold any text, and callers compare the text themselves.
         */
        private String isCharge;
        private String fina;
        private String minNum;
        private String theMatterId;
        private String isOnline;
        private String strLevel;
        private String status;
        private String flag;
        private String hasChild;
        private String publishTime;
        private String handleDeep;
        private String handleForm;
        private String tbrange;
        /**
         * bmType, regnCode, handleWay and serviceObject share names with fields in
         * ServiceInfoResponseNewBean, but here their setters only store the value, and no login or
         * visit flag is derived.
         */
        private String bmType;
        private String regnCode;
        private String deep;
        private String isAppoint;
        private String handleWay;
        private String serviceObject;
        private String typeCode;
        /**
         * field1 is the last field; each field reads null until its setter runs.
         */
        private String field1;

        /**
         * Accessor pairs follow field order, except that matterTitle's pair comes before
         * baseCode's.
         */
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

        public String getBaseCode() {
            return baseCode;
        }

        public void setBaseCode(String baseCode) {
            this.baseCode = baseCode;
        }

        public String getMatterTypes() {
            return matterTypes;
        }

        public void setMatterTypes(String matterTypes) {
            this.matterTypes = matterTypes;
        }

        /**
         * orgCode is stored as given; no "3410" prefix is checked here, unlike the flag methods of
         * ServiceInfoResponseNewBean.
         */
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

        public String getBasis() {
            return basis;
        }

        public void setBasis(String basis) {
            this.basis = basis;
        }

        public String getExeLevel() {
            return exeLevel;
        }

        public void setExeLevel(String exeLevel) {
            this.exeLevel = exeLevel;
        }

        public String getImplementCode() {
            return implementCode;
        }

        public void setImplementCode(String implementCode) {
            this.implementCode = implementCode;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getBjTimeLimit() {
            return bjTimeLimit;
        }

        public void setBjTimeLimit(String bjTimeLimit) {
            this.bjTimeLimit = bjTimeLimit;
        }

        public String getLegalDayRemark() {
            return legalDayRemark;
        }

        public void setLegalDayRemark(String legalDayRemark) {
            this.legalDayRemark = legalDayRemark;
        }

        public String getPromiseDay() {
            return promiseDay;
        }

        public void setPromiseDay(String promiseDay) {
            this.promiseDay = promiseDay;
        }

        public String getPromiseDayRemark() {
            return promiseDayRemark;
        }

        public void setPromiseDayRemark(String promiseDayRemark) {
            this.promiseDayRemark = promiseDayRemark;
        }

        public String getIsCharge() {
            return isCharge;
        }

        public void setIsCharge(String isCharge) {
            this.isCharge = isCharge;
        }

        public String getFina() {
            return fina;
        }

        public void setFina(String fina) {
            this.fina = fina;
        }

        public String getMinNum() {
            return minNum;
        }

        public void setMinNum(String minNum) {
            this.minNum = minNum;
        }

        public String getTheMatterId() {
            return theMatterId;
        }

        public void setTheMatterId(String theMatterId) {
            this.theMatterId = theMatterId;
        }

        public String getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(String isOnline) {
            this.isOnline = isOnline;
        }

        public String getStrLevel() {
            return strLevel;
        }

        public void setStrLevel(String strLevel) {
            this.strLevel = strLevel;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getHasChild() {
            return hasChild;
        }

        public void setHasChild(String hasChild) {
            this.hasChild = hasChild;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getHandleDeep() {
            return handleDeep;
        }

        public void setHandleDeep(String handleDeep) {
            this.handleDeep = handleDeep;
        }

        public String getHandleForm() {
            return handleForm;
        }

        public void setHandleForm(String handleForm) {
            this.handleForm = handleForm;
        }

        public String getTbrange() {
            return tbrange;
        }

        public void setTbrange(String tbrange) {
            this.tbrange = tbrange;
        }

        public String getBmType() {
            return bmType;
        }

        public void setBmType(String bmType) {
            this.bmType = bmType;
        }

        public String getRegnCode() {
            return regnCode;
        }

        public void setRegnCode(String regnCode) {
            this.regnCode = regnCode;
        }

        public String getDeep() {
            return deep;
        }

        public void setDeep(String deep) {
            this.deep = deep;
        }

        public String getIsAppoint() {
            return isAppoint;
        }

        public void setIsAppoint(String isAppoint) {
            this.isAppoint = isAppoint;
        }

        public String getHandleWay() {
            return handleWay;
        }

        public void setHandleWay(String handleWay) {
            this.handleWay = handleWay;
        }

        public String getServiceObject() {
            return serviceObject;
        }

        /**
         * Stores the value verbatim, so the "1"-based mapping that ServiceInfoResponseNewBean
         * applies to serviceObj does not happen here.
         */
        public void setServiceObject(String serviceObject) {
            this.serviceObject = serviceObject;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public String getField1() {
            return field1;
        }

        /**
         * Overwrites field1 with whatever is passed, null included.
         */
        public void setField1(String field1) {
            this.field1 = field1;
        }
    }
}
