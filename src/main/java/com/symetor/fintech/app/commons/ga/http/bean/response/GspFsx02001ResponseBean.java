/*
 * Models a paged list reply: a list of message rows plus a TxnCommComBean with record and page
 * totals. ListBean fields take the upper-case names of the reply keys. Bean introspection keeps
 * names such as MSG_TITLE and ROW_ID as written, because their first two letters are capitals.
 * Each row also has two boolean flags, isUnReaded and isSelected, whose accessors follow the
 * boolean is/set pattern.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class GspFsx02001ResponseBean {

    private List<ListBean> list;

    /**
     * Paging totals; this header has no stsTraceId, unlike the one in GmlWeb10011ResponseBean.
     */
    private TxnCommComBean txnCommCom;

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

    public static class ListBean {
        /**
         * ROW_ID is an int while ROWNUM_ is a String, so the two row numbers need different
         * handling.
         */
        private int ROW_ID;
        private String MSG_TITLE;
        private String ADDTIME;
        private String TYPE;
        private String MSGID;
        private String MSGCONTENT;
        private String ROWNUM_;
        /**
         * Because the accessors are isUnReaded()/setUnReaded() and isSelected()/setSelected(), the
         * bean property names are unReaded and selected rather than the field names. Both flags
         * start false.
         */
        private boolean isUnReaded;
        private boolean isSelected;

        /**
         * READ_FLAG is a separate String; nothing in this class links it to isUnReaded.
         */
        private String READ_FLAG;

        public String getMSGCONTENT() {
            return MSGCONTENT;
        }

        public void setMSGCONTENT(String MSGCONTENT) {
            this.MSGCONTENT = MSGCONTENT;
        }

        public String getROWNUM_() {
            return ROWNUM_;
        }

        public void setROWNUM_(String ROWNUM_) {
            this.ROWNUM_ = ROWNUM_;
        }

        public boolean isUnReaded() {
            return isUnReaded;
        }

        public void setUnReaded(boolean unReaded) {
            isUnReaded = unReaded;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getREAD_FLAG() {
            return READ_FLAG;
        }

        public void setREAD_FLAG(String READ_FLAG) {
            this.READ_FLAG = READ_FLAG;
        }

        public String getMSG_TITLE() {
            return MSG_TITLE;
        }

        public void setMSG_TITLE(String MSG_TITLE) {
            this.MSG_TITLE = MSG_TITLE;
        }

        public String getADDTIME() {
            return ADDTIME;
        }

        public void setADDTIME(String ADDTIME) {
            this.ADDTIME = ADDTIME;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public String getMSGID() {
            return MSGID;
        }

        public void setMSGID(String MSGID) {
            this.MSGID = MSGID;
        }

        public int getROW_ID() {
            return ROW_ID;
        }

        public void setROW_ID(int ROW_ID) {
            this.ROW_ID = ROW_ID;
        }

    }
    public static class TxnCommComBean {
        /**
         * All four counts default to 0 when absent, since they are ints.
         */
        private int totalRec;
        /**
         * getTCurrTotalRec gives the bean property TCurrTotalRec, because its first two letters
         * are capitals; this differs from the field name tCurrTotalRec.
         */
        private int tCurrTotalRec;
        private int totalPage;
        private int tCurrTotalPage;

        public int getTotalRec() {
            return totalRec;
        }

        public void setTotalRec(int totalRec) {
            this.totalRec = totalRec;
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

        public int getTCurrTotalPage() {
            return tCurrTotalPage;
        }

        public void setTCurrTotalPage(int tCurrTotalPage) {
            this.tCurrTotalPage = tCurrTotalPage;
        }
    }
}
