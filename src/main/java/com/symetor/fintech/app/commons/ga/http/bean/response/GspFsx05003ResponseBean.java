/*
 * Wraps a list of ListBean entries. Each entry holds five strings: a must-update flag, an
 * operating system, update content, an app version and a URL. Accessors store and return these
 * values unchanged; nothing here parses the version or interprets the flag, so comparing versions
 * or acting on the flag is left to the caller.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class GspFsx05003ResponseBean {


    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * The upper-case field names carry into the accessor names. Because the first two letters
         * are capitals, bean introspection keeps the property names as MUST_UPDATE_FLAG,
         * APP_VERSION and so on, not camelCase.
         */
        private String MUST_UPDATE_FLAG;
        private String OPERATION_SYSTEM;
        private String UPDATE_CONTENT;
        private String APP_VERSION;
        private String URL;

        public String getMUST_UPDATE_FLAG() {
            return MUST_UPDATE_FLAG;
        }

        public void setMUST_UPDATE_FLAG(String MUST_UPDATE_FLAG) {
            this.MUST_UPDATE_FLAG = MUST_UPDATE_FLAG;
        }

        public String getOPERATION_SYSTEM() {
            return OPERATION_SYSTEM;
        }

        public void setOPERATION_SYSTEM(String OPERATION_SYSTEM) {
            this.OPERATION_SYSTEM = OPERATION_SYSTEM;
        }

        public String getUPDATE_CONTENT() {
            return UPDATE_CONTENT;
        }

        public void setUPDATE_CONTENT(String UPDATE_CONTENT) {
            this.UPDATE_CONTENT = UPDATE_CONTENT;
        }

        public String getAPP_VERSION() {
            return APP_VERSION;
        }

        public void setAPP_VERSION(String APP_VERSION) {
            this.APP_VERSION = APP_VERSION;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }
    }
}
