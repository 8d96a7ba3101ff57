/*
 * Holds one page of records: a TxnCommComBean with four int counters and a list of TxnBodyComBean
 * entries made of string fields. There is no logic beyond plain getters and setters, so nothing
 * checks that the list length agrees with the counters. In the sample, tCurrTotalRec and totalRec
 * are both 28 with totalPage 5. Both nested types are Serializable, while the outer class is not.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 代办代领文件信息查询
 */
public class GspHeZwb00047ResponseBean {

    /**
     * txnCommCom : {"tCurrTotalRec":28,"totalPage":5,"totalRec":28,"tCurrTotalPage":5}
     * txnBodyCom : list of TxnBodyComBean
     */

    private TxnCommComBean txnCommCom;
    private List<TxnBodyComBean> txnBodyCom;

    public TxnCommComBean getTxnCommCom() {
        return txnCommCom;
    }

    public void setTxnCommCom(TxnCommComBean txnCommCom) {
        this.txnCommCom = txnCommCom;
    }

    public List<TxnBodyComBean> getTxnBodyCom() {
        return txnBodyCom;
    }

    public void setTxnBodyCom(List<TxnBodyComBean> txnBodyCom) {
        this.txnBodyCom = txnBodyCom;
    }

    /**
     * This is a separate class from the nested type of the same name in GspHeZwb00030ResponseBean,
     * so an edit to one does not carry over to the other. It also declares no serialVersionUID, so
     * its serialized form follows the class shape.
     */
    public static class TxnCommComBean implements Serializable {
        /**
         * tCurrTotalRec : 28
         * totalPage : 5
         * totalRec : 28
         * tCurrTotalPage : 5
         */

        private int tCurrTotalRec;
        private int totalPage;
        private int totalRec;
        private int tCurrTotalPage;

        /**
         * Like getTCurrTotalPage below, this getter starts with two capitals, so under JavaBeans
         * rules its property name keeps the capital T, unlike the field and the sample key.
         */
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

        public int getTCurrTotalPage() {
            return tCurrTotalPage;
        }

        public void setTCurrTotalPage(int tCurrTotalPage) {
            this.tCurrTotalPage = tCurrTotalPage;
        }
    }

    /**
     * TxnBodyComBean has fourteen String fields. Six of them, shardingKey, consignorCode, id,
     * consignorName, principalName and certificateID, are not in the sample above and stay null
     * unless the source sends them.
     */
    public static class TxnBodyComBean implements Serializable{
        /**
         * appointmentCause : 委托他人办理
         * certificateType : ID
         * certificateTypeCode : 10
         * appointmentStart : 1992-12-01
         * appointmentEnd : 2029-01-16
         * status : PRINCIPAL_AUDIT_STAFF_DELIVERED_CERTIFICATE
         * principalCode :
         * statusDescription :
         */

        private String appointmentCause;
        private String certificateType;
        private String shardingKey;
        private String certificateTypeCode;
        /**
         * appointmentStart and appointmentEnd are held as text. Checking whether a date falls
         * between them needs both parsed first, and nothing here enforces that start comes before
         * end.
         */
        private String appointmentStart;
        private String appointmentEnd;
        /**
         * status is free text, not an enum, so an unknown value from the source is kept as is and
         * never rejected. Code that branches on it must compare strings and decide what to do with
         * values it does not recognise.
         */
        private String status;
        private String principalCode;
        private String consignorCode;
        private String id;
        private String statusDescription;
        private String consignorName;
        private String principalName;
        private String certificateID;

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

        /**
         * setStatus does not touch statusDescription. The two fields are set separately, so either
         * can change without the other.
         */
        public void setStatus(String status) {
            this.status = status;
        }

    }
}
