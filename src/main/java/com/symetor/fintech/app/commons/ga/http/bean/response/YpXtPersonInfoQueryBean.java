/*
 * Maps the reply of a personal information query. The class extends YpXtCommonResponseBean and
 * adds a single resultData payload. ResultDataBean is a static nested class, so it can be built
 * without an outer instance, and it implements Serializable on its own. Each reply key is an
 * uppercase name with underscores, bound to a same-named String field through fastjson @JSONField.
 * Every value, including the birthday, sex and entity category codes, arrives as text and is
 * neither checked nor converted here.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class YpXtPersonInfoQueryBean extends YpXtCommonResponseBean {

    /**
     * Null when no resultData was set, so check it before reading any nested field.
     */
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    /**
     * Being static and Serializable, it can be serialized by itself without pulling an enclosing
     * bean along, which a non-static inner class would do.
     */
    public static class ResultDataBean implements Serializable{

        @JSONField(name = "ORG_TEL")
        private String ORG_TEL;
        @JSONField(name = "CUST_ENG_NAME")
        private String CUST_ENG_NAME;
        @JSONField(name = "CUST_MOBILE")
        private String CUST_MOBILE;
        @JSONField(name = "USER_EDU")
        private String USER_EDU;
        @JSONField(name = "CERT_NO")
        private String CERT_NO;
        @JSONField(name = "CUST_EMAIL")
        private String CUST_EMAIL;
        /**
         * Kept as raw text; no date format is assumed or parsed here.
         */
        @JSONField(name = "BIRTHDAY")
        private String BIRTHDAY;
        @JSONField(name = "QQ")
        private String QQ;
        @JSONField(name = "HOME_ADDR")
        private String HOME_ADDR;
        @JSONField(name = "ORG_EMAIL")
        private String ORG_EMAIL;
        /**
         * Uses the codes 10 and 20, the same values UserInfoResponseBean tests in acctType, but
         * nothing here converts between the two.
         */
        @JSONField(name = "ENTITY_CATEGORY")
        private String ENTITY_CATEGORY;//实体分类 10 个人 20 企业
        @JSONField(name = "ORG_NAME")
        private String ORG_NAME;
        /**
         * Holds whatever URL text the reply carries; nothing here loads or validates it.
         */
        @JSONField(name = "CUST_IMG_URL")
        private String CUST_IMG_URL;
        /**
         * Kept as the raw code string; no mapping to a label is done here.
         */
        @JSONField(name = "SEX")
        private String SEX;//性别 1 男 2 女
        @JSONField(name = "USER_NAME")
        private String USER_NAME;


        public String getORG_TEL() {
            return ORG_TEL;
        }

        public void setORG_TEL(String ORG_TEL) {
            this.ORG_TEL = ORG_TEL;
        }

        public String getCUST_ENG_NAME() {
            return CUST_ENG_NAME;
        }

        public void setCUST_ENG_NAME(String CUST_ENG_NAME) {
            this.CUST_ENG_NAME = CUST_ENG_NAME;
        }

        public String getCUST_MOBILE() {
            return CUST_MOBILE;
        }

        public void setCUST_MOBILE(String CUST_MOBILE) {
            this.CUST_MOBILE = CUST_MOBILE;
        }

        public String getUSER_EDU() {
            return USER_EDU;
        }

        public void setUSER_EDU(String USER_EDU) {
            this.USER_EDU = USER_EDU;
        }

        public String getCERT_NO() {
            return CERT_NO;
        }

        public void setCERT_NO(String CERT_NO) {
            this.CERT_NO = CERT_NO;
        }

        public String getCUST_EMAIL() {
            return CUST_EMAIL;
        }

        public void setCUST_EMAIL(String CUST_EMAIL) {
            this.CUST_EMAIL = CUST_EMAIL;
        }

        public String getBIRTHDAY() {
            return BIRTHDAY;
        }

        public void setBIRTHDAY(String BIRTHDAY) {
            this.BIRTHDAY = BIRTHDAY;
        }

        public String getQQ() {
            return QQ;
        }

        public void setQQ(String QQ) {
            this.QQ = QQ;
        }

        public String getHOME_ADDR() {
            return HOME_ADDR;
        }

        public void setHOME_ADDR(String HOME_ADDR) {
            this.HOME_ADDR = HOME_ADDR;
        }

        public String getORG_EMAIL() {
            return ORG_EMAIL;
        }

        public void setORG_EMAIL(String ORG_EMAIL) {
            this.ORG_EMAIL = ORG_EMAIL;
        }

        public String getENTITY_CATEGORY() {
            return ENTITY_CATEGORY;
        }

        public void setENTITY_CATEGORY(String ENTITY_CATEGORY) {
            this.ENTITY_CATEGORY = ENTITY_CATEGORY;
        }

        public String getORG_NAME() {
            return ORG_NAME;
        }

        public void setORG_NAME(String ORG_NAME) {
            this.ORG_NAME = ORG_NAME;
        }

        public String getCUST_IMG_URL() {
            return CUST_IMG_URL;
        }

        public void setCUST_IMG_URL(String CUST_IMG_URL) {
            this.CUST_IMG_URL = CUST_IMG_URL;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        public String getUSER_NAME() {
            return USER_NAME;
        }

        public void setUSER_NAME(String USER_NAME) {
            this.USER_NAME = USER_NAME;
        }
    }
}
