/*
 * Wraps an AppEntity node that carries a check type plus four applicant identifiers. The outer
 * bean holds only that node, which stays null until setAppEntity is called.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class TmaMgnt0116RequestBean {
    private AppEntity appEntity;

    public AppEntity getAppEntity() {
        return appEntity;
    }

    public void setAppEntity(AppEntity appEntity) {
        this.appEntity = appEntity;
    }

    public static class AppEntity {
        /**
         * Defaults to "2" on every new instance. The constructor does not touch it, so
         * setCheckType is the only way to change it.
         */
        private String checkType = "2";
        private String uuid;
        private String aplAplyTtcNo;
        private String crdtNo;
        private String cstNm;

        /**
         * There is no no-arg constructor, so every AppEntity is built with all four values, each
         * stored as passed.
         */
        public AppEntity(String uuid, String aplAplyTtcNo, String crdtNo, String cstNm) {
            this.uuid = uuid;
            this.aplAplyTtcNo = aplAplyTtcNo;
            this.crdtNo = crdtNo;
            this.cstNm = cstNm;
        }

        public String getCheckType() {
            return checkType;
        }

        public void setCheckType(String checkType) {
            this.checkType = checkType;
        }

        public String getUuid(){
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getAplAplyTtcNo() {
            return aplAplyTtcNo;
        }

        public void setAplAplyTtcNo(String aplAplyTtcNo) {
            this.aplAplyTtcNo = aplAplyTtcNo;
        }

        public String getCrdtNo() {
            return crdtNo;
        }

        public void setCrdtNo(String crdtNo) {
            this.crdtNo = crdtNo;
        }

        public String getCstNm() {
            return cstNm;
        }

        public void setCstNm(String cstNm) {
            this.cstNm = cstNm;
        }

    }
}
