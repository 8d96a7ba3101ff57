/*
 * Holds only a list of TxnBodyComBean records, with no paging counters. Each record mixes String
 * fields, three long fields and one boolean flag, all read and written through plain accessors
 * with no checks or conversion. The sample in the nested class comment shows the record layout. It
 * covers nine of the fields, and the rest stay at their defaults unless the source or a caller
 * fills them.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

/**
 * @desc :个人证照查询
 */
public class GspHeZwb0008ResponseBean {


    /**
     * txnBodyCom : list of TxnBodyComBean
     */

    private List<TxnBodyComBean> txnBodyCom;

    public List<TxnBodyComBean> getTxnBodyCom() {
        return txnBodyCom;
    }

    public void setTxnBodyCom(List<TxnBodyComBean> txnBodyCom) {
        this.txnBodyCom = txnBodyCom;
    }

    /**
     * This is a static nested class, so it can be built without an outer instance. Unlike the
     * batch response classes, it does not implement Serializable.
     */
    public static class TxnBodyComBean {
        /**
         * surface :
         * certificateValidateStart : 245952000000
         * certificateName : 户口簿
         * certificateHolderType : F
         * certificateHolder : 测试
         * certificateNumber : -
         * certificateValidateEnd : 0
         * certificateType : 户口登记簿
         * issueDate : 245952000000
         */

        private String surface;
        /**
         * This is a long because the sample value 245952000000 is larger than the int maximum of
         * 2,147,483,647 and would not fit in an int.
         */
        private long certificateValidateStart;
        private String certificateName;
        /**
         * certificateHolderCode, issueDept, issueDeptCode and certificateID are not in the sample.
         * As Strings, they stay null when absent.
         */
        private String certificateHolderCode;
        private String certificateHolderType;
        private String issueDept;
        private String issueDeptCode;
        private String certificateHolder;
        /**
         * certificateNumber is a String, and the sample value is a dash, so it cannot be assumed
         * numeric and must not be parsed as one.
         */
        private String certificateNumber;
        /**
         * certificateValidateEnd is a primitive long whose sample value is 0. A missing value also
         * reads 0, so the two cases look the same.
         */
        private long certificateValidateEnd;
        private String certificateID;
        private String certificateType;
        /**
         * issueDate is a long for the same range reason as certificateValidateStart. Its sample
         * holds the same twelve-digit value.
         */
        private long issueDate;
        /**
         * isSelected is not in the sample and starts false. The accessors isSelected() and
         * setSelected() give the JavaBeans property name selected, so a key spelled isSelected
         * does not match by accessor name.
         */
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getCertificateHolder() {
            return certificateHolder;
        }

        public void setCertificateHolder(String certificateHolder) {
            this.certificateHolder = certificateHolder;
        }

        public long getCertificateValidateStart() {
            return certificateValidateStart;
        }

        public void setCertificateValidateStart(long certificateValidateStart) {
            this.certificateValidateStart = certificateValidateStart;
        }

        public long getCertificateValidateEnd() {
            return certificateValidateEnd;
        }

        public void setCertificateValidateEnd(long certificateValidateEnd) {
            this.certificateValidateEnd = certificateValidateEnd;
        }

        public String getIssueDept() {
            return issueDept;
        }

        public void setIssueDept(String issueDept) {
            this.issueDept = issueDept;
        }

        public String getSurface() {
            return surface;
        }

        public void setSurface(String surface) {
            this.surface = surface;
        }

        public String getCertificateID() {
            return certificateID;
        }

        public void setCertificateID(String certificateID) {
            this.certificateID = certificateID;
        }

        public String getCertificateName() {
            return certificateName;
        }

        public void setCertificateName(String certificateName) {
            this.certificateName = certificateName;
        }

        public String getCertificateHolderType() {
            return certificateHolderType;
        }

        public void setCertificateHolderType(String certificateHolderType) {
            this.certificateHolderType = certificateHolderType;
        }

        public String getCertificateNumber() {
            return certificateNumber;
        }

        public void setCertificateNumber(String certificateNumber) {
            this.certificateNumber = certificateNumber;
        }

        public String getIssueDeptCode() {
            return issueDeptCode;
        }

        public void setIssueDeptCode(String issueDeptCode) {
            this.issueDeptCode = issueDeptCode;
        }

        public String getCertificateHolderCode() {
            return certificateHolderCode;
        }

        public void setCertificateHolderCode(String certificateHolderCode) {
            this.certificateHolderCode = certificateHolderCode;
        }

        public long getIssueDate() {
            return issueDate;
        }

        public void setIssueDate(long issueDate) {
            this.issueDate = issueDate;
        }

        public String getCertificateType() {
            return certificateType;
        }

        /**
         * This is the last accessor pair. Each one stores or returns the value directly, with no
         * copy, trim or range check.
         */
        public void setCertificateType(String certificateType) {
            this.certificateType = certificateType;
        }
    }
}
