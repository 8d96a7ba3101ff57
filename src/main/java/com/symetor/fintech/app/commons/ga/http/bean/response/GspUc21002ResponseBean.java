package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * Reply body of gsp/uc21002.
 */
public class GspUc21002ResponseBean implements Serializable {

    /**
     * The outer class and all four nested classes implement Serializable. Any List assigned to
     * these fields must also be serializable at runtime, or serializing an instance fails.
     */
    private String authId;
    private CorpAuthInfoBean corpAuthInfo;
    private List<CorpAuthMatterListBean> corpAuthMatterList;
    /**
     * corpAuthChangeList and currentCorpAuthChangeList share an element type but are separate
     * fields with separate setters. Changing one affects the other only if both were given the
     * same list object.
     */
    private List<CorpAuthChangeListBean> corpAuthChangeList;
    private List<CorpAuthChangeListBean> currentCorpAuthChangeList;
    private List<CorpAuthReviewListBean> corpAuthReviewList;

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public CorpAuthInfoBean getCorpAuthInfo() {
        return corpAuthInfo;
    }

    public void setCorpAuthInfo(CorpAuthInfoBean corpAuthInfo) {
        this.corpAuthInfo = corpAuthInfo;
    }

    public List<CorpAuthMatterListBean> getCorpAuthMatterList() {
        return corpAuthMatterList;
    }

    public void setCorpAuthMatterList(List<CorpAuthMatterListBean> corpAuthMatterList) {
        this.corpAuthMatterList = corpAuthMatterList;
    }

    public List<CorpAuthChangeListBean> getCorpAuthChangeList() {
        return corpAuthChangeList;
    }

    public void setCorpAuthChangeList(List<CorpAuthChangeListBean> corpAuthChangeList) {
        this.corpAuthChangeList = corpAuthChangeList;
    }

    public List<CorpAuthChangeListBean> getCurrentCorpAuthChangeList() {
        return currentCorpAuthChangeList;
    }

    public void setCurrentCorpAuthChangeList(List<CorpAuthChangeListBean> currentCorpAuthChangeList) {
        this.currentCorpAuthChangeList = currentCorpAuthChangeList;
    }

    public List<CorpAuthReviewListBean> getCorpAuthReviewList() {
        return corpAuthReviewList;
    }

    public void setCorpAuthReviewList(List<CorpAuthReviewListBean> corpAuthReviewList) {
        this.corpAuthReviewList = corpAuthReviewList;
    }

    public static class CorpAuthChangeListBean implements Serializable {

        private String field;
        private String result;
        /**
         * beforeValue pairs with after. The second lacks the Value suffix, so its accessors are
         * getAfter and setAfter.
         */
        private String beforeValue;
        private String after;
        private String module;
        /**
         * changeDate is a String, so nothing in this class parses or orders changes by date.
         */
        private String changeDate;

        public String getField() {
            return field;
        }

        public void setField(String field) {
            this.field = field;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getBeforeValue() {
            return beforeValue;
        }

        public void setBeforeValue(String beforeValue) {
            this.beforeValue = beforeValue;
        }

        public String getAfter() {
            return after;
        }

        public void setAfter(String after) {
            this.after = after;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public String getChangeDate() {
            return changeDate;
        }

        public void setChangeDate(String changeDate) {
            this.changeDate = changeDate;
        }

    }

    public static class CorpAuthInfoBean implements Serializable {

        /**
         * Both dates are Strings, so nothing here checks that the begin date comes before the end
         * date.
         */
        private String authBeginDate;
        private String authEndDate;
        private String agentName;
        private String agentCertType;
        private String agentCert;
        private String agentMobile;
        private String agentAddress;
        /**
         * passonStatus is a String, and this class does not restrict it to any set of values.
         */
        private String passonStatus;

        public String getAuthBeginDate() {
            return authBeginDate;
        }

        public void setAuthBeginDate(String authBeginDate) {
            this.authBeginDate = authBeginDate;
        }

        public String getAuthEndDate() {
            return authEndDate;
        }

        public void setAuthEndDate(String authEndDate) {
            this.authEndDate = authEndDate;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getAgentCertType() {
            return agentCertType;
        }

        public void setAgentCertType(String agentCertType) {
            this.agentCertType = agentCertType;
        }

        public String getAgentCert() {
            return agentCert;
        }

        public void setAgentCert(String agentCert) {
            this.agentCert = agentCert;
        }

        public String getAgentMobile() {
            return agentMobile;
        }

        public void setAgentMobile(String agentMobile) {
            this.agentMobile = agentMobile;
        }

        public String getAgentAddress() {
            return agentAddress;
        }

        public void setAgentAddress(String agentAddress) {
            this.agentAddress = agentAddress;
        }

        public String getPassonStatus() {
            return passonStatus;
        }

        public void setPassonStatus(String passonStatus) {
            this.passonStatus = passonStatus;
        }

    }

    public static class CorpAuthMatterListBean implements Serializable {

        private String regionName;
        private String orgName;

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

    }

    public static class CorpAuthReviewListBean implements Serializable {

        /**
         * tms is used as it stands. Like the other three fields, it is a String with no default.
         */
        private String tms;
        private String workType;
        private String result;
        private String review;

        public String getTms() {
            return tms;
        }

        public void setTms(String tms) {
            this.tms = tms;
        }

        public String getWorkType() {
            return workType;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getReview() {
            return review;
        }

        public void setReview(String review) {
            this.review = review;
        }

    }
}
