/*
 * Holds the fields of one request that fastjson serializes, with @JSONField on each getter fixing
 * the key names. The no-argument constructor keeps the field defaults, while the seven-argument
 * one replaces every one of them.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

public class AppsPayPayDetailsSignaRequestBean {
    /**
     * Vno : 2
     * OtsdMrchcd :
     * Sgn_Algr : SHA256withRSA
     * IsMobile : 1
     */

    private String Vno = "2";
    /**
     * Empty by default, so the key is still written even when no OtsdMrchcd is given.
     */
    private String OtsdMrchcd = "";
    private String Sgn_Algr = "SHA256withRSA";
    private String Usr_ID;
    private String IsMobile = "1";
    private String Tms;
    private String OperationType;

    @JSONField(name = "OperationType")
    public String getOperationType() {
        return OperationType;
    }

    public void setOperationType(String operationType) {
        OperationType = operationType;
    }

    @JSONField(name = "Vno")
    public String getVno() {
        return Vno;
    }

    public void setVno(String Vno) {
        this.Vno = Vno;
    }

    @JSONField(name = "OtsdMrchcd")
    public String getOtsdMrchcd() {
        return OtsdMrchcd;
    }

    public void setOtsdMrchcd(String OtsdMrchcd) {
        this.OtsdMrchcd = OtsdMrchcd;
    }

    @JSONField(name = "Sgn_Algr")
    public String getSgn_Algr() {
        return Sgn_Algr;
    }

    public void setSgn_Algr(String Sgn_Algr) {
        this.Sgn_Algr = Sgn_Algr;
    }

    @JSONField(name = "Usr_ID")
    public String getUsr_ID() {
        return Usr_ID;
    }

    public void setUsr_ID(String Usr_ID) {
        this.Usr_ID = Usr_ID;
    }

    @JSONField(name = "IsMobile")
    public String getIsMobile() {
        return IsMobile;
    }

    public void setIsMobile(String IsMobile) {
        this.IsMobile = IsMobile;
    }

    @JSONField(name = "Tms")
    public String getTms() {
        return Tms;
    }

    public void setTms(String Tms) {
        this.Tms = Tms;
    }

    /**
     * Assigns every field from its arguments, including the ones that have defaults. Passing null
     * for vno therefore leaves Vno null rather than "2", so pass the default values explicitly if
     * they are wanted.
     */
    public AppsPayPayDetailsSignaRequestBean(String vno, String otsdMrchcd, String sgn_Algr, String usr_ID, String isMobile, String tms,String operationType) {
        Vno = vno;
        OtsdMrchcd = otsdMrchcd;
        Sgn_Algr = sgn_Algr;
        Usr_ID = usr_ID;
        IsMobile = isMobile;
        Tms = tms;
        OperationType = operationType;
    }

    /**
     * Keeps Vno "2", OtsdMrchcd "", Sgn_Algr "SHA256withRSA" and IsMobile "1". Usr_ID, Tms and
     * OperationType stay null until their setters run.
     */
    public AppsPayPayDetailsSignaRequestBean() {

    }
}
