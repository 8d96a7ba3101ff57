package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

/**
 * Reply body of gsp/fsx14001.
 */
public class GspFsx14001ResponseBean {

    /**
     * txnCommCom sits beside the list and is set independently, so either one may be null while
     * the other is present.
     */
    private List<GspFsx14001ResponseChildBean> list;
    private TxnCommComBean txnCommCom;

    public List<GspFsx14001ResponseChildBean> getList() {
        return list;
    }

    public void setList(List<GspFsx14001ResponseChildBean> list) {
        this.list = list;
    }

    public TxnCommComBean getTxnCommCom() {
        return txnCommCom;
    }

    public void setTxnCommCom(TxnCommComBean txnCommCom) {
        this.txnCommCom = txnCommCom;
    }

    public static class GspFsx14001ResponseChildBean {

        private String noticeId;
        private String title;
        /**
         * pubTime is kept as a String, so no date parsing or format check happens here.
         */
        private String pubTime;

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPubTime() {
            return pubTime;
        }

        public void setPubTime(String pubTime) {
            this.pubTime = pubTime;
        }

    }
}
