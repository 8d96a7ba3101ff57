/*
 * Holds one page of list items with their paging counters. The nested TxnCommComBean carries four
 * int counters and ListBean carries one entry of string fields; both are static nested classes, so
 * they can be created without an outer instance. ListBean overrides equals so that entries match
 * on askAddTime alone.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.List;

public class GspZmhd10007ResponseBean {

    /**
     * Paging counters, typed as the nested class below; null until setTxnCommCom is called.
     */
    private TxnCommComBean txnCommCom;
    private List<ListBean> list;

    public TxnCommComBean getTxnCommCom() {
        return txnCommCom;
    }

    public void setTxnCommCom(TxnCommComBean txnCommCom) {
        this.txnCommCom = txnCommCom;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Four int counters that read 0 until set; accessors use a capital T, as getTCurrTotalPage.
     */
    public static class TxnCommComBean {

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

    public static class ListBean {

        private String nickName;
        private String gettext;
        private String loginName;
        private String replyText;
        private String addStaffName;
        private String addTime;
        private String auditTime;
        /**
         * The only field equals compares; two items that differ in every other field, such as
         * replyText or nickName, still compare equal when both hold askAddTime "x".
         */
        private String askAddTime;

        public String getAskAddTime() {
            return askAddTime;
        }

        public void setAskAddTime(String askAddTime) {
            this.askAddTime = askAddTime;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getGettext() {
            return gettext;
        }

        public void setGettext(String gettext) {
            this.gettext = gettext;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getReplyText() {
            return replyText;
        }

        public void setReplyText(String replyText) {
            this.replyText = replyText;
        }

        public String getAddStaffName() {
            return addStaffName;
        }

        public void setAddStaffName(String addStaffName) {
            this.addStaffName = addStaffName;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        /**
         * An item equals itself; otherwise two items are equal only when both have a non-empty,
         * equal askAddTime. List.contains and
         * indexOf rely on this. hashCode is not overridden, so hash-based collections will not
         * honour this equality.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            ListBean listBean = (ListBean) obj;
            // The comparison is made on the other item's non-empty askAddTime, so a null
            // askAddTime on this item simply compares unequal.
            if (!TextUtils.isEmpty(listBean.getAskAddTime())&&listBean.getAskAddTime().equals(askAddTime)){
                return true;
            }
            // Also reached when the other item's askAddTime is empty, so two distinct items that
            // both hold "" never compare equal.
            return false;
        }
    }
}
