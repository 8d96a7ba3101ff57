/*
 * Holds a single message record under list, with the same upper-case field names as the rows in
 * GspFsx02001ResponseBean.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspFsx02003ResponseBean {

    /**
     * Holds one ListBean rather than a List, despite its name, so a JSON array can't be held by
     * this field.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * ADDTIME is a long here but a String in GspFsx02001's rows; it stays 0 when absent.
         */
        private long ADDTIME;
        private String MSGCONTENT;
        private String MSGID;
        private String MSG_TITLE;
        private String READ_FLAG;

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

        public String getMSGCONTENT() {
            return MSGCONTENT;
        }

        public void setMSGCONTENT(String MSGCONTENT) {
            this.MSGCONTENT = MSGCONTENT;
        }

        public long getADDTIME() {
            return ADDTIME;
        }

        public void setADDTIME(long ADDTIME) {
            this.ADDTIME = ADDTIME;
        }

        public String getMSGID() {
            return MSGID;
        }

        public void setMSGID(String MSGID) {
            this.MSGID = MSGID;
        }
    }
}
