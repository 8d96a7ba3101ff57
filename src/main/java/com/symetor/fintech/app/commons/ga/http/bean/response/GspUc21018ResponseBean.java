/*
 * Wraps a list of records, each a flat set of string fields plus two java.util.Date timestamps,
 * behind plain accessors. Unlike the other record beans here, times are Date objects rather than
 * longs or strings, and nothing here converts between those forms. Accessors store and return
 * references as given, with no checks or copies.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.Date;
import java.util.List;

public class GspUc21018ResponseBean {

    /**
     * Null until set, so callers iterating it must handle null.
     */
    private List<CorpAuthList> corpAuthList;

    public List<CorpAuthList> getCorpAuthList() {
        return corpAuthList;
    }

    public void setCorpAuthList(List<CorpAuthList> corpAuthList) {
        this.corpAuthList = corpAuthList;
    }

    /**
     * A non-static inner class that does not implement Serializable. An instance needs an
     * enclosing GspUc21018ResponseBean to be created and keeps a reference to it.
     */
    public class CorpAuthList {
        private String authId;
        private String agentName;
        private String agentCert;
        private String agentMobile;
        private String agentRole;
        private String authStatus;
        private String authorId;
        private String creater;
        /**
         * Date is mutable, and getCreateTime hands back the stored object, so changing the
         * returned Date changes this record; the same applies to updateTime.
         */
        private Date createTime;
        private Date updateTime;
        private String workType;
        private String reviewStatus;
        private String corpName;

        public String getAuthId() {
            return authId;
        }

        public void setAuthId(String authId) {
            this.authId = authId;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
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

        public String getAgentRole() {
            return agentRole;
        }

        public void setAgentRole(String agentRole) {
            this.agentRole = agentRole;
        }

        public String getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(String authStatus) {
            this.authStatus = authStatus;
        }

        public String getAuthorId() {
            return authorId;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public String getCreater() {
            return creater;
        }

        public void setCreater(String creater) {
            this.creater = creater;
        }

        public Date getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Date createTime) {
            this.createTime = createTime;
        }

        public Date getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Date updateTime) {
            this.updateTime = updateTime;
        }

        public String getWorkType() {
            return workType;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }

        public String getReviewStatus() {
            return reviewStatus;
        }

        public void setReviewStatus(String reviewStatus) {
            this.reviewStatus = reviewStatus;
        }

        public String getCorpName() {
            return corpName;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }
    }

}
