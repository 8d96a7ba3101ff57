package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;

/**
 * Reply body of gsp/uc99005 (authorisations and their companies).
 */
public class GspUc99005ResponseBean implements Serializable {

    /**
     * One company entry: name, usco, path and lv, all strings. It is Serializable like the outer
     * class, so an instance can go wherever the reply itself is serialized.
     */
    public static class List3Bean implements Serializable {

        private String enterpriseName;
        private String usco;
        private String path;
        private String lv;

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public String getUsco() {
            return usco;
        }

        public void setUsco(String usco) {
            this.usco = usco;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getLv() {
            return lv;
        }

        public void setLv(String lv) {
            this.lv = lv;
        }

    }
}
