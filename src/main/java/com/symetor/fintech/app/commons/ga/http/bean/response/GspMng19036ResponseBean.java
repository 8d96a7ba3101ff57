/*
 * Holds one response record: twenty-one scalar values read from JSON under fixed mixed-case keys,
 * plus a paging block, an area code, an application code, a staff identifier and a message. Every
 * value, even Age, is kept as a String, so any caller that compares or adds values must parse them
 * first. The mixed-case keys are pinned by fastjson @JSONField annotations on each of those fields
 * and on its getter, while the five other members use the library's default naming. Nothing here
 * validates or converts values; each field stays null until its setter runs.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Serializable so a whole record can be written out by Java serialization. Every member is reached
 * only through the getter/setter pairs below; the class has no constructor logic and no checks.
 */
public class GspMng19036ResponseBean implements Serializable{
    /**
     * The annotation fixes the JSON key to this exact spelling and case, so renaming the Java
     * field or its accessors does not change the wire name; the same pattern holds for each
     * annotated field down to Insrd_City.
     */
    @JSONField(name = "Acc_Tot_Incm")
    private  String Acc_Tot_Incm;
    @JSONField(name = "Stff_Cgy")
    private  String Stff_Cgy;
    @JSONField(name = "Insrd_St")
    private  String Insrd_St;
    @JSONField(name = "AcBa")
    private  String AcBa;
    @JSONField(name = "CardNo")
    private  String CardNo;
    @JSONField(name = "Idv_Idnt")
    private  String Idv_Idnt;
    @JSONField(name = "Idv_ID")
    private  String Idv_ID;
    @JSONField(name = "IPEM_RgsCtf_Pts_No")
    private  String IPEM_RgsCtf_Pts_No;
    @JSONField(name = "MdclCr_Stff_Ind")
    private  String MdclCr_Stff_Ind;
    @JSONField(name = "Acc_Tot_Expn")
    private  String Acc_Tot_Expn;
    @JSONField(name = "Act_PyF_MoNum")
    private  String Act_PyF_MoNum;
    @JSONField(name = "IPEM_Rgs_MblPh_No")
    private  String IPEM_Rgs_MblPh_No;
    @JSONField(name = "wrk_unit")
    private  String wrk_unit;
    @JSONField(name = "IPEM_Rgs_Lnd")
    private  String IPEM_Rgs_Lnd;
    @JSONField(name = "Age")
    private  String Age;
    @JSONField(name = "Nm")
    private  String Nm;
    @JSONField(name = "Chrnc_Disease_Ind")
    private  String Chrnc_Disease_Ind;

    @JSONField(name = "IPEM_RgsCtf_Pts_Tp")
    private  String IPEM_RgsCtf_Pts_Tp;
    @JSONField(name = "gnd")
    private  String gnd;
    @JSONField(name = "IPEM_Rgs_Ctc_Tel")
    private  String IPEM_Rgs_Ctc_Tel;
    @JSONField(name = "Insrd_City")
    private  String Insrd_City;

    /**
     * No annotation here or on the four fields below, so their JSON keys follow fastjson's default
     * naming for the accessors rather than a pinned spelling.
     */
    private TxnCommComBean txnCommCom;
    private String areano;
    private String appcode;
    private String prov_staff_id;

    /**
     * Free-text message carried alongside the data; nothing in this class reads or interprets it.
     */
    private String message;

    /**
     * Paging and trace details for the call: totals, current-page counts and a trace id, all as
     * Strings. As a nested static class it can be built without an outer instance, and it is a
     * distinct type from the same-named nested classes in the other response beans.
     */
    public static class TxnCommComBean {

        private String totalPage;
        private String totalRec;
        private String tCurrTotalPage;
        private String tCurrTotalRec;
        private String stsTraceId;

        public String getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }

        public String getTotalRec() {
            return totalRec;
        }

        public void setTotalRec(String totalRec) {
            this.totalRec = totalRec;
        }

        /**
         * The accessor capitalises the leading t of tCurrTotalPage, so tools that derive a
         * property name from the getter see TCurrTotalPage rather than the field name; the same
         * holds for TCurrTotalRec below.
         */
        public String getTCurrTotalPage() {
            return tCurrTotalPage;
        }

        public void setTCurrTotalPage(String tCurrTotalPage) {
            this.tCurrTotalPage = tCurrTotalPage;
        }

        public String getTCurrTotalRec() {
            return tCurrTotalRec;
        }

        public void setTCurrTotalRec(String tCurrTotalRec) {
            this.tCurrTotalRec = tCurrTotalRec;
        }

        public String getStsTraceId() {
            return stsTraceId;
        }

        public void setStsTraceId(String stsTraceId) {
            this.stsTraceId = stsTraceId;
        }
    }

    /**
     * Repeating the key on the getter keeps output under the same name as input; drop it and
     * serialization would use a name derived from getAcc_Tot_Incm instead.
     */
    @JSONField(name = "Acc_Tot_Incm")
    public String getAcc_Tot_Incm() {
        return Acc_Tot_Incm;
    }

    /**
     * Setters carry no annotation; reading JSON relies on the field-level annotation above for the
     * key.
     */
    public void setAcc_Tot_Incm(String acc_Tot_Incm) {
        Acc_Tot_Incm = acc_Tot_Incm;
    }

    @JSONField(name = "Stff_Cgy")
    public String getStff_Cgy() {
        return Stff_Cgy;
    }

    public void setStff_Cgy(String stff_Cgy) {
        Stff_Cgy = stff_Cgy;
    }

    @JSONField(name = "Insrd_St")
    public String getInsrd_St() {
        return Insrd_St;
    }

    public void setInsrd_St(String insrd_St) {
        Insrd_St = insrd_St;
    }

    @JSONField(name = "AcBa")
    public String getAcBa() {
        return AcBa;
    }

    public void setAcBa(String acBa) {
        AcBa = acBa;
    }

    @JSONField(name = "CardNo")
    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    @JSONField(name = "Idv_Idnt")
    public String getIdv_Idnt() {
        return Idv_Idnt;
    }

    public void setIdv_Idnt(String idv_Idnt) {
        Idv_Idnt = idv_Idnt;
    }

    @JSONField(name = "Idv_ID")
    public String getIdv_ID() {
        return Idv_ID;
    }

    public void setIdv_ID(String idv_ID) {
        Idv_ID = idv_ID;
    }

    @JSONField(name = "IPEM_RgsCtf_Pts_No")
    public String getIPEM_RgsCtf_Pts_No() {
        return IPEM_RgsCtf_Pts_No;
    }

    public void setIPEM_RgsCtf_Pts_No(String IPEM_RgsCtf_Pts_No) {
        this.IPEM_RgsCtf_Pts_No = IPEM_RgsCtf_Pts_No;
    }

    @JSONField(name = "MdclCr_Stff_Ind")
    public String getMdclCr_Stff_Ind() {
        return MdclCr_Stff_Ind;
    }

    public void setMdclCr_Stff_Ind(String mdclCr_Stff_Ind) {
        MdclCr_Stff_Ind = mdclCr_Stff_Ind;
    }
    @JSONField(name = "Acc_Tot_Expn")
    public String getAcc_Tot_Expn() {
        return Acc_Tot_Expn;
    }

    public void setAcc_Tot_Expn(String acc_Tot_Expn) {
        Acc_Tot_Expn = acc_Tot_Expn;
    }

    @JSONField(name="Act_PyF_MoNum")
    public String getAct_PyF_MoNum() {
        return Act_PyF_MoNum;
    }

    public void setAct_PyF_MoNum(String act_PyF_MoNum) {
        Act_PyF_MoNum = act_PyF_MoNum;
    }

    @JSONField(name = "IPEM_Rgs_MblPh_No")
    public String getIPEM_Rgs_MblPh_No() {
        return IPEM_Rgs_MblPh_No;
    }

    public void setIPEM_Rgs_MblPh_No(String IPEM_Rgs_MblPh_No) {
        this.IPEM_Rgs_MblPh_No = IPEM_Rgs_MblPh_No;
    }
    @JSONField(name = "wrk_unit")
    public String getWrk_unit() {
        return wrk_unit;
    }

    public void setWrk_unit(String wrk_unit) {
        this.wrk_unit = wrk_unit;
    }
    /**
     * The blank line does not detach the annotation; it still applies to the getter that follows.
     */
    @JSONField(name = "IPEM_Rgs_Lnd")

    public String getIPEM_Rgs_Lnd() {
        return IPEM_Rgs_Lnd;
    }

    public void setIPEM_Rgs_Lnd(String IPEM_Rgs_Lnd) {
        this.IPEM_Rgs_Lnd = IPEM_Rgs_Lnd;
    }
    @JSONField(name = "Age")
    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }
    @JSONField(name = "Nm")
    public String getNm() {
        return Nm;
    }

    public void setNm(String nm) {
        Nm = nm;
    }
    @JSONField(name = "Chrnc_Disease_Ind")
    public String getChrnc_Disease_Ind() {
        return Chrnc_Disease_Ind;
    }

    public void setChrnc_Disease_Ind(String chrnc_Disease_Ind) {
        Chrnc_Disease_Ind = chrnc_Disease_Ind;
    }
    @JSONField(name = "IPEM_RgsCtf_Pts_Tp")
    public String getIPEM_RgsCtf_Pts_Tp() {
        return IPEM_RgsCtf_Pts_Tp;
    }

    public void setIPEM_RgsCtf_Pts_Tp(String IPEM_RgsCtf_Pts_Tp) {
        this.IPEM_RgsCtf_Pts_Tp = IPEM_RgsCtf_Pts_Tp;
    }
    @JSONField(name = "gnd")
    public String getGnd() {
        return gnd;
    }

    public void setGnd(String gnd) {
        this.gnd = gnd;
    }
    @JSONField(name = "IPEM_Rgs_Ctc_Tel")
    public String getIPEM_Rgs_Ctc_Tel() {
        return IPEM_Rgs_Ctc_Tel;
    }

    public void setIPEM_Rgs_Ctc_Tel(String IPEM_Rgs_Ctc_Tel) {
        this.IPEM_Rgs_Ctc_Tel = IPEM_Rgs_Ctc_Tel;
    }
    @JSONField(name = "Insrd_City")
    public String getInsrd_City() {
        return Insrd_City;
    }

    public void setInsrd_City(String insrd_City) {
        Insrd_City = insrd_City;
    }

    /**
     * Returns the stored nested object itself, so changes made through it show in this record;
     * null until setTxnCommCom is called.
     */
    public TxnCommComBean getTxnCommCom() {
        return txnCommCom;
    }

    public void setTxnCommCom(TxnCommComBean txnCommCom) {
        this.txnCommCom = txnCommCom;
    }

    public String getAreano() {
        return areano;
    }

    public void setAreano(String areano) {
        this.areano = areano;
    }

    public String getAppcode() {
        return appcode;
    }

    public void setAppcode(String appcode) {
        this.appcode = appcode;
    }

    public String getProv_staff_id() {
        return prov_staff_id;
    }

    public void setProv_staff_id(String prov_staff_id) {
        this.prov_staff_id = prov_staff_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
