/*
 * Holds a two-part result: a TxnCommComBean of four int counters and a list of TxnBodyComBean
 * records made of string fields. Values enter through setters and leave through getters with no
 * checks, so nothing here ties the counters to the list size. In the sample, tCurrTotalRec 2 and
 * totalRec 2 match the two records listed, but that agreement comes from the source, not from this
 * code.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * @desc :个人证照批量查询
 */
public class GspHeZwb00030ResponseBean {
    /**
     * txnCommCom : {"tCurrTotalPage":1,"tCurrTotalRec":2,"totalPage":1,"totalRec":2}
     * txnBodyCom : [{"certificateHolderCode":"cs0122","issueDept":"三河缪市计划生育服务所","certificateHolderType":"L","certificateTypeCode":"244","certificatetype":"杭州市生育服务证"},{"certificateHolderCode":"cs0124","issueDept":"六十四坡计划生育服务所","certificateHolderType":"L","certificateTypeCode":"244","certificatetype":"杭州市生育服务证"}]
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
     * This class is Serializable with no serialVersionUID, so the runtime computes one from the
     * class shape. Adding, removing or retyping a field makes copies serialized before the change
     * unreadable.
     */
    public static class TxnCommComBean implements Serializable{
        /**
         * tCurrTotalPage : 1
         * tCurrTotalRec : 2
         * totalPage : 1
         * totalRec : 2
         */

        private int tCurrTotalPage;
        private int tCurrTotalRec;
        private int totalPage;
        /**
         * Each counter is a primitive int that defaults to 0, so a missing counter reads the same
         * as a real count of zero.
         */
        private int totalRec;

        /**
         * getTCurrTotalPage starts with two capitals, so JavaBeans rules give the property name
         * TCurrTotalPage rather than the field's tCurrTotalPage. A binder matching by accessor and
         * one matching by field see different names. getTCurrTotalRec behaves the same way.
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

    public static class TxnBodyComBean  implements Serializable{
        /**
         * certificateHolderCode : cs0122
         * issueDept : 三河缪市计划生育服务所
         * certificateHolderType : L
         * certificateTypeCode : 244
         * certificatetype : 杭州市生育服务证
         */

        private String certificateHolderCode;
        private String issueDept;
        private String certificateHolderType;
        private String certificateTypeCode;
        /**
         * certificateHolder does not appear in the sample above, so it stays null for payloads
         * shaped like it. The other five fields do appear there.
         */
        private String certificateHolder;
        private String certificatetype;

        public String getCertificateTypeCode() {
            return certificateTypeCode;
        }

        public void setCertificateTypeCode(String certificateTypeCode) {
            this.certificateTypeCode = certificateTypeCode;
        }

        public String getCertificateHolder() {
            return certificateHolder;
        }

        public void setCertificateHolder(String certificateHolder) {
            this.certificateHolder = certificateHolder;
        }

        public String getIssueDept() {
            return issueDept;
        }

        public void setIssueDept(String issueDept) {
            this.issueDept = issueDept;
        }

        public String getCertificateHolderCode() {
            return certificateHolderCode;
        }

        public void setCertificateHolderCode(String certificateHolderCode) {
            this.certificateHolderCode = certificateHolderCode;
        }

        /**
         * certificatetype differs from certificateTypeCode in the case after "certificate", and
         * the two are separate fields. Changing the case of either name changes the key it
         * matches.
         */
        public String getCertificatetype() {
            return certificatetype;
        }

        public void setCertificatetype(String certificatetype) {
            this.certificatetype = certificatetype;
        }

        public String getCertificateHolderType() {
            return certificateHolderType;
        }

        public void setCertificateHolderType(String certificateHolderType) {
            this.certificateHolderType = certificateHolderType;
        }
    }
}
