/*
 * Builds a collect request as a token plus an ApplyDataBean. ApplyDataBean holds a user number, a
 * curCode string and a nested CdataBean of six strings with upper-case names. Values flow from
 * caller setters into these three levels. Nothing is validated or defaulted, so every field, and
 * each nested bean, stays null until set.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

//药品实物收藏

public class YpXtCollectRequestBen {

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

        private CdataBean cData;
        private String curCode;
        private String userNo;

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }

        public CdataBean getcData() {
            return cData;
        }

        public void setcData(CdataBean cData) {
            this.cData = cData;
        }

        public String getCurCode() {
            return curCode;
        }

        public void setCurCode(String curCode) {
            this.curCode = curCode;
        }
    }

    public static class CdataBean {
        @JSONField(name = "SCQY")
        private String SCQY;
        @JSONField(name = "YPTP")
        private String YPTP;
        @JSONField(name = "ZJLX")
        private String ZJLX;
        @JSONField(name = "ZSM")
        private String ZSM;
        @JSONField(name = "YPMC")
        private String YPMC;
        @JSONField(name = "PZWH")
        private String PZWH;

        public String getYPMC() {
            return YPMC;
        }

        public void setYPMC(String YPMC) {
            this.YPMC = YPMC;
        }

        public String getSCQY() {
            return SCQY;
        }

        public void setSCQY(String SCQY) {
            this.SCQY = SCQY;
        }

        public String getZSM() {
            return ZSM;
        }

        public void setZSM(String ZSM) {
            this.ZSM = ZSM;
        }

        public String getPZWH() {
            return PZWH;
        }

        public void setPZWH(String PZWH) {
            this.PZWH = PZWH;
        }

        public String getZJLX() {
            return ZJLX;
        }

        public void setZJLX(String ZJLX) {
            this.ZJLX = ZJLX;
        }

        public String getYPTP() {
            return YPTP;
        }

        public void setYPTP(String YPTP) {
            this.YPTP = YPTP;
        }
    }
}
