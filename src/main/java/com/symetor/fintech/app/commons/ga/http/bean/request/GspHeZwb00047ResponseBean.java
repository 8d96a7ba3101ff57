/*
 * Holds one paged result: a header of page and record counts in TxnCommComBean and the rows of
 * that page as a list of TxnBodyComBean. A mapper or caller builds it through the implicit
 * no-argument constructor and fills it with setters, and readers take both parts back through the
 * getters. The class computes nothing itself, so each value is whatever the last setter call
 * stored. Both members start out null.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.io.Serializable;
import java.util.List;

public class GspHeZwb00047ResponseBean {

    /**
     * Paging header for the list below. It is null until set, and nothing ties its counts to the
     * actual size of txnBodyCom.
     */
    private TxnCommComBean txnCommCom;
    /**
     * Rows of the current page. The list is null, not empty, when no setter has run, so readers
     * must handle null.
     */
    private List<TxnBodyComBean> txnBodyCom;

    public TxnCommComBean getTxnCommCom() {
        return txnCommCom;
    }

    public void setTxnCommCom(TxnCommComBean txnCommCom) {
        this.txnCommCom = txnCommCom;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes rows
     * changes this bean.
     */
    public List<TxnBodyComBean> getTxnBodyCom() {
        return txnBodyCom;
    }

    public void setTxnBodyCom(List<TxnBodyComBean> txnBodyCom) {
        this.txnBodyCom = txnBodyCom;
    }

    /**
     * One row of the result. Every value is kept as the raw string set on it, with no parsing or
     * validation. Comparing or ordering by appointmentStart or appointmentEnd therefore needs the
     * caller to parse them first.
     */
    public static class TxnBodyComBean implements Serializable {

        /**
         * shardingKey and id are plain strings here, and the bean does not use them to select,
         * group or compare rows.
         */
        private String shardingKey;
        private String id;
        private String appointmentStart;
        private String certificateID;
        private String principalName;
        private String appointmentEnd;
        private String consignorName;
        private String certificateTypeCode;
        private String consignorCode;
        private String statusDescription;
        private String principalCode;
        private String appointmentCause;
        /**
         * status and statusDescription are set independently, and the bean does not keep them
         * consistent with each other.
         */
        private String status;
        private String certificateType;

        public String getAppointmentStart() {
            return appointmentStart;
        }

        public void setAppointmentStart(String appointmentStart) {
            this.appointmentStart = appointmentStart;
        }

        public String getCertificateID() {
            return certificateID;
        }

        public void setCertificateID(String certificateID) {
            this.certificateID = certificateID;
        }

        public String getPrincipalName() {
            return principalName;
        }

        public void setPrincipalName(String principalName) {
            this.principalName = principalName;
        }

        public String getAppointmentEnd() {
            return appointmentEnd;
        }

        public void setAppointmentEnd(String appointmentEnd) {
            this.appointmentEnd = appointmentEnd;
        }

        public String getConsignorName() {
            return consignorName;
        }

        public void setConsignorName(String consignorName) {
            this.consignorName = consignorName;
        }

        public String getCertificateTypeCode() {
            return certificateTypeCode;
        }

        public void setCertificateTypeCode(String certificateTypeCode) {
            this.certificateTypeCode = certificateTypeCode;
        }

        public String getConsignorCode() {
            return consignorCode;
        }

        public void setConsignorCode(String consignorCode) {
            this.consignorCode = consignorCode;
        }

        public String getStatusDescription() {
            return statusDescription;
        }

        public void setStatusDescription(String statusDescription) {
            this.statusDescription = statusDescription;
        }

        public String getPrincipalCode() {
            return principalCode;
        }

        public void setPrincipalCode(String principalCode) {
            this.principalCode = principalCode;
        }

        public String getAppointmentCause() {
            return appointmentCause;
        }

        public void setAppointmentCause(String appointmentCause) {
            this.appointmentCause = appointmentCause;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShardingKey() {
            return shardingKey;
        }

        public void setShardingKey(String shardingKey) {
            this.shardingKey = shardingKey;
        }

        public String getCertificateType() {
            return certificateType;
        }

        public void setCertificateType(String certificateType) {
            this.certificateType = certificateType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Counts that describe the paging. The tCurr pair and the total pair are separate values set
     * independently, and the class keeps no rule between them, such as tCurrTotalRec not exceeding
     * totalRec.
     */
    public static class TxnCommComBean implements Serializable {

        /**
         * Primitive ints default to 0, so a count that was never set cannot be told apart from a
         * real zero.
         */
        private int tCurrTotalPage;
        private int tCurrTotalRec;
        private int totalPage;
        private int totalRec;

        /**
         * The accessors spell the prefix with a capital T while the fields use a lower-case t.
         * Mappers that go by accessor names and those that go by field names can therefore derive
         * different keys, so keep that in mind when renaming.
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
}
