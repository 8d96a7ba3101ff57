/*
 * Carries a list of records, each record a flat set of string and long fields with paired
 * accessors. The outer bean only wraps the list, and getCorpAuthList returns the stored reference
 * itself, so changes made through it show up in the bean. Both classes implement Serializable.
 * Because the record class is an inner class, each record holds a reference to an enclosing bean
 * that is written out with it. No accessor validates, converts or copies a value.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;
import java.util.List;


/**
 * Declares no serialVersionUID, so the version id of the serialized form is computed from the
 * class shape and changes whenever fields or members change.
 */
public class GspUc21011ResponseBean1 implements Serializable {

    /**
     * Null until set, with no empty-list default, so code that iterates it must handle null.
     */
    private List<CorpAuthListBean> corpAuthList;

    public List<CorpAuthListBean> getCorpAuthList() {
        return corpAuthList;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list are
     * visible here.
     */
    public void setCorpAuthList(List<CorpAuthListBean> corpAuthList) {
        this.corpAuthList = corpAuthList;
    }

    /**
     * A non-static inner class: creating one needs an enclosing GspUc21011ResponseBean1 instance,
     * as in outer.new CorpAuthListBean(), and the record keeps that reference for its lifetime.
     * Serializing a record therefore also serializes the enclosing bean and its whole list.
     */
    public class CorpAuthListBean implements Serializable {

        /**
         * Both values are kept as strings; nothing here parses them into boolean or numeric form.
         */
        private String isFirst;
        private String selectPosition;
        private String corpName;
        private String agentAddress;
        private String agentCert;
        private String agentCertType;
        private String agentMobile;
        private String agentName;
        private String agentRole;
        private String authId;
        private String authStatus;
        /**
         * Both dates are stored as raw strings in whatever format the sender used, with no
         * parsing, ordering or range check between begin and end.
         */
        private String authbegindate;
        private String authenddate;
        private String authorId;
        private String certificateSno;
        /**
         * Primitive long, so an absent value reads as 0; the same holds for tms and updateTime
         * below.
         */
        private long createTime;
        private String creater;
        /**
         * Like the other status fields, a free string; no code here restricts it to a set of
         * values.
         */
        private String passonStatus;
        private String reviewStatus;
        private String tenant;
        private long tms;
        private String txnIttChnlCgyCode;
        private String txnIttChnlId;
        private long updateTime;
        private String workType;

        public String getIsFirst() {
            return isFirst;
        }

        public void setIsFirst(String isFirst) {
            this.isFirst = isFirst;
        }

        public String getSelectPosition() {
            return selectPosition;
        }

        public void setSelectPosition(String selectPosition) {
            this.selectPosition = selectPosition;
        }

        public String getCorpName() {
            return corpName;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public String getAgentAddress() {
            return agentAddress;
        }

        public void setAgentAddress(String agentAddress) {
            this.agentAddress = agentAddress;
        }

        public String getAgentCert() {
            return agentCert;
        }

        public void setAgentCert(String agentCert) {
            this.agentCert = agentCert;
        }

        public String getAgentCertType() {
            return agentCertType;
        }

        public void setAgentCertType(String agentCertType) {
            this.agentCertType = agentCertType;
        }

        public String getAgentMobile() {
            return agentMobile;
        }

        public void setAgentMobile(String agentMobile) {
            this.agentMobile = agentMobile;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getAgentRole() {
            return agentRole;
        }

        public void setAgentRole(String agentRole) {
            this.agentRole = agentRole;
        }

        public String getAuthId() {
            return authId;
        }

        public void setAuthId(String authId) {
            this.authId = authId;
        }

        public String getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(String authStatus) {
            this.authStatus = authStatus;
        }

        public String getAuthbegindate() {
            return authbegindate;
        }

        public void setAuthbegindate(String authbegindate) {
            this.authbegindate = authbegindate;
        }

        public String getAuthenddate() {
            return authenddate;
        }

        public void setAuthenddate(String authenddate) {
            this.authenddate = authenddate;
        }

        public String getAuthorId() {
            return authorId;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public String getCertificateSno() {
            return certificateSno;
        }

        public void setCertificateSno(String certificateSno) {
            this.certificateSno = certificateSno;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getCreater() {
            return creater;
        }

        public void setCreater(String creater) {
            this.creater = creater;
        }

        public String getPassonStatus() {
            return passonStatus;
        }

        public void setPassonStatus(String passonStatus) {
            this.passonStatus = passonStatus;
        }

        public String getReviewStatus() {
            return reviewStatus;
        }

        public void setReviewStatus(String reviewStatus) {
            this.reviewStatus = reviewStatus;
        }

        public String getTenant() {
            return tenant;
        }

        public void setTenant(String tenant) {
            this.tenant = tenant;
        }

        public long getTms() {
            return tms;
        }

        public void setTms(long tms) {
            this.tms = tms;
        }

        public String getTxnIttChnlCgyCode() {
            return txnIttChnlCgyCode;
        }

        public void setTxnIttChnlCgyCode(String txnIttChnlCgyCode) {
            this.txnIttChnlCgyCode = txnIttChnlCgyCode;
        }

        public String getTxnIttChnlId() {
            return txnIttChnlId;
        }

        public void setTxnIttChnlId(String txnIttChnlId) {
            this.txnIttChnlId = txnIttChnlId;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getWorkType() {
            return workType;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }
    }
}
