/*
 * Carries one request as a MgntCom header and an AppEntity body, each a separate mutable holder
 * attached through its own setter. MgntCom holds operator, address, request date, time and version
 * fields, plus operator name and a region code and name. AppEntity holds nine string fields that a
 * caller fills in one by one. Nothing in either class is validated or defaulted, so every field,
 * and each of the two parts, is null until set.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class TobaccoTmaMgnt7103RequestBean {
    private MgntCom mgntCom;

    public MgntCom getMgntCom() {
        return mgntCom;
    }

    public void setMgntCom(MgntCom mgntCom) {
        this.mgntCom = mgntCom;
    }

    private AppEntity appEntity;

    public AppEntity getAppEntity() {
        return appEntity;
    }

    public void setAppEntity(AppEntity appEntity) {
        this.appEntity = appEntity;
    }

    /**
     * All nine fields are independent strings with no defaults, so any field the caller does not
     * set stays null; no field depends on or checks another.
     */
    public static class AppEntity {
        private String blnngRgonInsNo;
        private String warnTpcd;
        private String rtlAccNm;
        private String cmpnMgrNm;
        private String cmpnMgrId;
        /**
         * Both date-named fields are plain strings; the bean parses neither of them, checks no
         * format and enforces no order between them.
         */
        private String enqrStDt;
        private String enqrCODt;
        private String pcsgInd;
        /**
         * oprtLcnsNo is stored exactly as given, with no length or character check.
         */
        private String oprtLcnsNo;

        public String getBlnngRgonInsNo() {
            return blnngRgonInsNo;
        }

        public void setBlnngRgonInsNo(String blnngRgonInsNo) {
            this.blnngRgonInsNo = blnngRgonInsNo;
        }

        public String getWarnTpcd() {
            return warnTpcd;
        }

        public void setWarnTpcd(String warnTpcd) {
            this.warnTpcd = warnTpcd;
        }

        public String getRtlAccNm() {
            return rtlAccNm;
        }

        public void setRtlAccNm(String rtlAccNm) {
            this.rtlAccNm = rtlAccNm;
        }

        public String getCmpnMgrNm() {
            return cmpnMgrNm;
        }

        public void setCmpnMgrNm(String cmpnMgrNm) {
            this.cmpnMgrNm = cmpnMgrNm;
        }

        public String getCmpnMgrId() {
            return cmpnMgrId;
        }

        public void setCmpnMgrId(String cmpnMgrId) {
            this.cmpnMgrId = cmpnMgrId;
        }

        public String getEnqrStDt() {
            return enqrStDt;
        }

        public void setEnqrStDt(String enqrStDt) {
            this.enqrStDt = enqrStDt;
        }

        public String getEnqrCODt() {
            return enqrCODt;
        }

        public void setEnqrCODt(String enqrCODt) {
            this.enqrCODt = enqrCODt;
        }

        public String getPcsgInd() {
            return pcsgInd;
        }

        public void setPcsgInd(String pcsgInd) {
            this.pcsgInd = pcsgInd;
        }

        public String getOprtLcnsNo() {
            return oprtLcnsNo;
        }

        public void setOprtLcnsNo(String oprtLcnsNo) {
            this.oprtLcnsNo = oprtLcnsNo;
        }
    }

    /**
     * Holds the header part of the request; it repeats the operator, address, date, time and
     * version fields of TmaMgnt0118RequestBean.TmaCommon and adds the operator name and a region
     * code and name.
     */
    public static class MgntCom {
        /**
         * 人员
         */
        private String operId;          //柜员号
        private String operNm;          //柜员姓名
        private String IPAdr;
        /**
         * Date and time are kept as separate strings with no format check, so a caller must fill
         * both to describe one moment.
         */
        private String rqsDt;
        private String rqsTm;
        private String aplVno;

        /**
         * regionCode and regionName are set independently, so nothing here keeps the code and the
         * name consistent with each other.
         */
        private String regionCode;

        private String regionName;    //机构名称

        public String getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getOperNm() {
            return operNm;
        }

        public void setOperNm(String operNm) {
            this.operNm = operNm;
        }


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
