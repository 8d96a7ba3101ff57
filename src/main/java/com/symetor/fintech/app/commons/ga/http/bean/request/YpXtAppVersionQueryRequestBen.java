/*
 * Holds a version query as a token plus an ApplyDataBean with two strings, APPTYPE and type. Both
 * strings, and applyData itself, are null until set.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

public class YpXtAppVersionQueryRequestBen {


    /**
     * applyData : {"APPTYPE":"TMA_ANDROID","type":"1"}
     * token : <token>
     */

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
         * APPTYPE : TMA_ANDROID
         * type : 1
         */
        @JSONField(name = "APPTYPE")
        private String APPTYPE;
        private String type;

        public String getAPPTYPE() {
            return APPTYPE;
        }

        public void setAPPTYPE(String APPTYPE) {
            this.APPTYPE = APPTYPE;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
