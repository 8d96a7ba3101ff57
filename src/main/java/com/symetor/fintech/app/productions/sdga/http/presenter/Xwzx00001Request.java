package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request of gsp/hn/xwzx00001 (news of a date range); the dates go in BODY.
 */
public class Xwzx00001Request {

    /**
     * The annotation fixes the JSON key as BODY, whatever name the getter would give.
     */
    @JSONField(name = "BODY")
    private BODY BODY;

    public Xwzx00001Request(BODY BODY) {
        this.BODY = BODY;
    }

    public BODY getBODY() {
        return BODY;
    }

    public void setBODY(BODY BODY) {
        this.BODY = BODY;
    }

    public static class BODY {

        /**
         * startTime and endTime are sent as the strings given; their format and order are not
         * checked here.
         */
        private String startTime;
        private String endTime;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

    }
}
