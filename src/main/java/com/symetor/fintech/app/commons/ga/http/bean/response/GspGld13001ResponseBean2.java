package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspGld13001ResponseBean2 {
    private MsgEntityBean msgEntity;
    private MsgHeadBean msgHead;
    private Object msgPagin;

    public MsgEntityBean getMsgEntity() {
        return msgEntity;
    }

    public void setMsgEntity(MsgEntityBean msgEntity) {
        this.msgEntity = msgEntity;
    }

    public MsgHeadBean getMsgHead() {
        return msgHead;
    }

    public void setMsgHead(MsgHeadBean msgHead) {
        this.msgHead = msgHead;
    }

    public Object getMsgPagin() {
        return msgPagin;
    }

    public void setMsgPagin(Object msgPagin) {
        this.msgPagin = msgPagin;
    }

    /**
     * Only one field, so any other values sent in the entity part have nowhere to go in this type.
     */
    public static class MsgEntityBean {
        private String noStr;

        public String getNoStr() {
            return noStr;
        }

        public void setNoStr(String noStr) {
            this.noStr = noStr;
        }
    }

    /**
     * Same five fields as the other nested MsgHeadBean classes in this package, yet not
     * interchangeable with them, because each nested class is its own type.
     */
    public static class MsgHeadBean {
        private Object sys_evt_trace_id;
        private Object sys_req_time;
        private String sys_resp_code;
        private String sys_resp_desc;
        private String sys_tx_status;

        public Object getSys_evt_trace_id() {
            return sys_evt_trace_id;
        }

        public void setSys_evt_trace_id(Object sys_evt_trace_id) {
            this.sys_evt_trace_id = sys_evt_trace_id;
        }

        public Object getSys_req_time() {
            return sys_req_time;
        }

        public void setSys_req_time(Object sys_req_time) {
            this.sys_req_time = sys_req_time;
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

        public String getSys_tx_status() {
            return sys_tx_status;
        }

        public void setSys_tx_status(String sys_tx_status) {
            this.sys_tx_status = sys_tx_status;
        }
    }
}
