/*
 * Holds one paged response: a TxnCommComBean carrying a total page count, a list of ListBean rows,
 * and a cent_num string. Each ListBean row has three strings: add_time, cent and cent_memo. Every
 * member is a plain getter and setter pair with no checks, so any field may stay null, and each
 * value is stored and returned exactly as given.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class GspFsx04009ResponseBean {

    private TxnCommComBean txnCommCom;
    /**
     * The list reference is stored and returned without copying, so a caller that changes the list
     * also changes this bean.
     */
    private List<ListBean> detail_list;
    private String cent_num;

    public List<ListBean> getDetail_list() {
        return detail_list;
    }

    public void setDetail_list(List<ListBean> detail_list) {
        this.detail_list = detail_list;
    }

    public TxnCommComBean getTxnCommCom() {
        return txnCommCom;
    }

    public void setTxnCommCom(TxnCommComBean txnCommCom) {
        this.txnCommCom = txnCommCom;
    }

    public String getCent_num() {
        return cent_num;
    }

    public void setCent_num(String cent_num) {
        this.cent_num = cent_num;
    }


    public static class ListBean {

        private String add_time;
        private String cent;
        private String cent_memo;

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getCent() {
            return cent;
        }

        public void setCent(String cent) {
            this.cent = cent;
        }

        public String getCent_memo() {
            return cent_memo;
        }

        public void setCent_memo(String cent_memo) {
            this.cent_memo = cent_memo;
        }
    }

    public static class TxnCommComBean {
        /**
         * This is an int, so it reads 0 until it is set.
         */
        private int totalPage;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }
    }
}
