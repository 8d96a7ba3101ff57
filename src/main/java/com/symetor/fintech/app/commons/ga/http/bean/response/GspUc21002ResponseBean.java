package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspUc21002ResponseBean {

    private String authId;
    private String corpAuthInfo;
    private String corpAuthMatterList;
    private String corpAuthChangeList;
    private String currentCorpAuthChangeList;
    private String corpAuthReviewList;

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public String getCorpAuthInfo() {
        return corpAuthInfo;
    }

    public void setCorpAuthInfo(String corpAuthInfo) {
        this.corpAuthInfo = corpAuthInfo;
    }

    public String getCorpAuthMatterList() {
        return corpAuthMatterList;
    }

    public void setCorpAuthMatterList(String corpAuthMatterList) {
        this.corpAuthMatterList = corpAuthMatterList;
    }

    public String getCorpAuthChangeList() {
        return corpAuthChangeList;
    }

    public void setCorpAuthChangeList(String corpAuthChangeList) {
        this.corpAuthChangeList = corpAuthChangeList;
    }

    public String getCurrentCorpAuthChangeList() {
        return currentCorpAuthChangeList;
    }

    public void setCurrentCorpAuthChangeList(String currentCorpAuthChangeList) {
        this.currentCorpAuthChangeList = currentCorpAuthChangeList;
    }

    public String getCorpAuthReviewList() {
        return corpAuthReviewList;
    }

    public void setCorpAuthReviewList(String corpAuthReviewList) {
        this.corpAuthReviewList = corpAuthReviewList;
    }

    public static class CorpAuthChangeListBean {

        private String field;
        private String result;
        private String beforeValue;
        private String after;
        private String module;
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

    public static class CorpAuthInfoBean {

        private String authBeginDate;
        private String authEndDate;
        private String agentName;
        private boolean agentCertType;
        private String agentCert;
        private String agentMobile;
        private String agentAddress;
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

        public boolean getAgentCertType() {
            return agentCertType;
        }

        public void setAgentCertType(boolean agentCertType) {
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

    public static class CorpAuthMatterListBean {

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

    public static class CorpAuthReviewListBean {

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
