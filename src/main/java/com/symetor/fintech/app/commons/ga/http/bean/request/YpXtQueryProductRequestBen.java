/*
 * Holds a product query as a token plus an ApplyDataBean of nine strings, including a code,
 * terminal name and type, latitude and longitude, a user number and a bureau name. Every field is
 * null until set, and none is checked.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

public class YpXtQueryProductRequestBen {

    private ApplyDataBean applyData;
    private String token;

    public ApplyDataBean getApplyData() {
        return applyData;
    }

    public void setApplyData(ApplyDataBean applyData) {
        this.applyData = applyData;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static class ApplyDataBean {
        /**
         * Code is annotated with the name "Code" on both the field and getCode. Without these
         * annotations, getCode would give fastjson's default lower-case key, so if either name
         * changes the two must still match.
         */
        @JSONField(name = "Code")
        private String Code;
        private String terminalName;
        private String invocation;
        /**
         * latitude and longitude are strings, so no numeric value, range or format is checked, and
         * each is set and read on its own.
         */
        private String latitude;
        private String userNo;
        private String type;
        private String bureauName;
        private String terminalType;
        private String longitude;

        public String getTerminalName() {
            return terminalName;
        }

        public void setTerminalName(String terminalName) {
            this.terminalName = terminalName;
        }

        public String getInvocation() {
            return invocation;
        }

        public void setInvocation(String invocation) {
            this.invocation = invocation;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        @JSONField(name = "Code")
        public String getCode() {
            return Code;
        }

        /**
         * setCode writes the upper-case field directly; because the parameter is the lower-case
         * code, the two names do not clash and no this. prefix is needed.
         */
        public void setCode(String code) {
            Code = code;
        }

        public String getBureauName() {
            return bureauName;
        }

        public void setBureauName(String bureauName) {
            this.bureauName = bureauName;
        }

        public String getTerminalType() {
            return terminalType;
        }

        public void setTerminalType(String terminalType) {
            this.terminalType = terminalType;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
