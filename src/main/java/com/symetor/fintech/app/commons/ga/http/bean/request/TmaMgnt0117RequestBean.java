/*
 * Combines two nested nodes. One is an AppEntity with a staff id; the other is a TmaCommon with
 * operator, client address, request date, request time and version. Both start null until
 * setAppEntity and setMgntCom are called.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class TmaMgnt0117RequestBean {
    private AppEntity appEntity;
    private TmaCommon mgntCom;

    public TmaCommon getMgntCom() {
        return mgntCom;
    }

    public void setMgntCom(TmaCommon mgntCom) {
        this.mgntCom = mgntCom;
    }

    public AppEntity getAppEntity() {
        return appEntity;
    }

    public void setAppEntity(AppEntity appEntity) {
        this.appEntity = appEntity;
    }

    /**
     * Separate from TmaMgnt0116RequestBean.AppEntity: this one holds only staffid and has the
     * implicit no-arg constructor.
     */
    public static class AppEntity {
        private String staffid;

        public String getStaffid() {
            return staffid;
        }

        public void setStaffid(String staffid) {
            this.staffid = staffid;
        }
    }

    /**
     * Every field starts null and is filled by the caller through its setter.
     */
    public static class TmaCommon {
        private String operId; //当前工号
        private String IPAdr; //请求服务器的电脑IP地址
        /**
         * Date and time are kept as strings in the formats noted beside them; nothing here checks
         * those formats.
         */
        private String rqsDt; //请求服务器的日期，格式：yyyyMMdd
        private String rqsTm; //请求服务器的时间，格式：hhMMss
        private String aplVno; //CCBIF的FP版本号

        public String getOperId() {
            return operId;
        }

        public void setOperId(String operId) {
            this.operId = operId;
        }

        public String getIPAdr() {
            return IPAdr;
        }

        public void setIPAdr(String IPAdr) {
            this.IPAdr = IPAdr;
        }

        public String getRqsDt() {
            return rqsDt;
        }

        public void setRqsDt(String rqsDt) {
            this.rqsDt = rqsDt;
        }

        public String getRqsTm() {
            return rqsTm;
        }

        public void setRqsTm(String rqsTm) {
            this.rqsTm = rqsTm;
        }

        public String getAplVno() {
            return aplVno;
        }

        public void setAplVno(String aplVno) {
            this.aplVno = aplVno;
        }
    }
}
