/*
 * Holds one request in two parts: a TmaCommon header with operator and request metadata, and a
 * TmaMgntEntity body with a staff id and a list of TmaMgnt0117Bean items. Both parts are plain
 * mutable holders with no validation or defaults. Every field, and each of the two parts, stays
 * null until its setter is called.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.util.List;

public class TmaMgnt0118RequestBean {
    private TmaCommon mgntCom;

    public TmaCommon getMgntCom() {
        return mgntCom;
    }

    public void setMgntCom(TmaCommon mgntCom) {
        this.mgntCom = mgntCom;
    }

    private TmaMgntEntity appEntity;

    public TmaMgntEntity getAppEntity() {
        return appEntity;
    }

    public void setAppEntity(TmaMgntEntity appEntity) {
        this.appEntity = appEntity;
    }

    public static class TmaMgntEntity {
        private String staffid;
        /**
         * setList keeps the caller's list reference rather than a copy, so later changes the
         * caller makes to that list show up in this bean.
         */
        private List<TmaMgnt0117Bean> list;

        public String getStaffid() {
            return staffid;
        }

        public void setStaffid(String staffid) {
            this.staffid = staffid;
        }

        public List<TmaMgnt0117Bean> getList() {
            return list;
        }

        public void setList(List<TmaMgnt0117Bean> list) {
            this.list = list;
        }
    }

    public static class TmaCommon {
        /**
         * 人员
         */
        private String operId;
        private String IPAdr;
        /**
         * Request date and time are held as two separate strings, and no format or range is
         * checked here.
         */
        private String rqsDt;
        private String rqsTm;
        private String aplVno;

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
