/*
 * Models a chat reply as a head and an entity. The head holds response time, status, code and
 * description strings, and the entity holds other-info, welcome and session-id strings. Each part
 * is a nested static bean reached through the outer getters. No annotations rename anything, so
 * the field and accessor names are the only names available to whatever binds these beans.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class ChatResponseBean<T> {

    private MsgHeadBean msgHead;
    private MsgEntityBean msgEntity;

    public MsgHeadBean getMsgHead() {
        return msgHead;
    }

    public void setMsgHead(MsgHeadBean msgHead) {
        this.msgHead = msgHead;
    }

    public MsgEntityBean getMsgEntity() {
        return msgEntity;
    }

    public void setMsgEntity(MsgEntityBean msgEntity) {
        this.msgEntity = msgEntity;
    }

    /**
     * Appends msgHead and msgEntity through string concatenation, so a part that was not set is
     * shown as null.
     */
    @Override
    public String toString() {
        return "ChatResponseBean{" +
                "msgHead=" + msgHead +
                ", msgEntity=" + msgEntity +
                '}';
    }

    /**
     * Four string fields with plain accessors. Its toString puts each value in quotes, so an unset
     * one prints as 'null' inside the quotes.
     */
    public static class MsgHeadBean {
        private String sys_resp_time;
        private String sys_tx_status;
        private String sys_resp_code;
        private String sys_resp_desc;

        public String getSys_resp_time() {
            return sys_resp_time;
        }

        public void setSys_resp_time(String sys_resp_time) {
            this.sys_resp_time = sys_resp_time;
        }

        public String getSys_tx_status() {
            return sys_tx_status;
        }

        public void setSys_tx_status(String sys_tx_status) {
            this.sys_tx_status = sys_tx_status;
        }

        public String getSys_resp_code() {
            return sys_resp_code;
        }

        public void setSys_resp_code(String sys_resp_code) {
            this.sys_resp_code = sys_resp_code;
        }

        public String getSys_resp_desc() {
            return sys_resp_desc;
        }

        public void setSys_resp_desc(String sys_resp_desc) {
            this.sys_resp_desc = sys_resp_desc;
        }

        @Override
        public String toString() {
            return "MsgHeadBean{" +
                    "sys_resp_time='" + sys_resp_time + '\'' +
                    ", sys_tx_status='" + sys_tx_status + '\'' +
                    ", sys_resp_code='" + sys_resp_code + '\'' +
                    ", sys_resp_desc='" + sys_resp_desc + '\'' +
                    '}';
        }
    }

    /**
     * Overrides no toString, so ChatResponseBean.toString shows it in Object's default
     * class-name-and-hash form rather than field by field.
     */
    public static class MsgEntityBean {
        private String OTHER_INFO;
        private String WELCOME;
        private String SESSION_ID;

        public String getOTHER_INFO() {
            return OTHER_INFO;
        }

        public void setOTHER_INFO(String OTHER_INFO) {
            this.OTHER_INFO = OTHER_INFO;
        }

        public String getWELCOME() {
            return WELCOME;
        }

        public void setWELCOME(String WELCOME) {
            this.WELCOME = WELCOME;
        }

        public String getSESSION_ID() {
            return SESSION_ID;
        }

        public void setSESSION_ID(String SESSION_ID) {
            this.SESSION_ID = SESSION_ID;
        }
    }
}
