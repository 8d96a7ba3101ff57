/*
 * Holds the fields of one outgoing request that fastjson turns into JSON. The @JSONField on each
 * getter fixes the exact key, such as Usr_ID or PltFrm_Wlt_ID, instead of the name fastjson would
 * derive from the getter. Several fields start with fixed values (Version "1", Vno "2", Crdt_Tp
 * "1010", IsMobile "1", Email ""), so a caller fills only the per-user fields through the setters
 * before serializing. Fields that are never set stay null.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

public class AppsPayOpnActCbRequestBean{
    /**
     * Version : 1
     * Vno : 2
     * Sgn_Algr : SHA256withRSA
     * Crdt_Tp : 1010
     * IsMobile : 1
     * Email :
     */

    private String Version = "1";
    private String Vno = "2";
    /**
     * Holds the standard Java signature algorithm name for RSA with SHA-256, sent as a plain
     * string value.
     */
    private String Sgn_Algr = "SHA256withRSA";
    private String Usr_ID;
    private String Cst_Nm;
    private String Crdt_Tp = "1010";
    private String Crdt_No;
    private String MblPh_No;
    private String IsMobile = "1";
    /**
     * Starts as an empty string rather than null, so the Email key is still written when no
     * address is set.
     */
    private String Email = "";
    /**
     * Defaults to a fixed literal, so a caller with its own wallet ID must call setPltFrm_Wlt_ID
     * before serializing.
     */
    private String PltFrm_Wlt_ID = "YOUR_PLATFORM_WALLET_ID";
    private String Wlt_Idr_TDCD;
    private String Opr_Ind;

    /**
     * The annotations sit on the getters only, so they control the JSON key names on output.
     * Without one, fastjson would write getOpr_Ind with its first letter lower-cased, as opr_Ind.
     */
    @JSONField(name = "Opr_Ind")
    public String getOpr_Ind() {
        return Opr_Ind;
    }

    public void setOpr_Ind(String opr_Ind) {
        Opr_Ind = opr_Ind;
    }

    @JSONField(name = "PltFrm_Wlt_ID")
    public String getPltFrm_Wlt_ID() {
        return PltFrm_Wlt_ID;
    }

    public void setPltFrm_Wlt_ID(String pltFrm_Wlt_ID) {
        PltFrm_Wlt_ID = pltFrm_Wlt_ID;
    }

    @JSONField(name = "Wlt_Idr_TDCD")
    public String getWlt_Idr_TDCD() {
        return Wlt_Idr_TDCD;
    }

    public void setWlt_Idr_TDCD(String wlt_Idr_TDCD) {
        Wlt_Idr_TDCD = wlt_Idr_TDCD;
    }


    @JSONField(name = "Version")
    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    @JSONField(name = "Vno")
    public String getVno() {
        return Vno;
    }

    public void setVno(String vno) {
        Vno = vno;
    }

    @JSONField(name = "Sgn_Algr")
    public String getSgn_Algr() {
        return Sgn_Algr;
    }

    public void setSgn_Algr(String sgn_Algr) {
        Sgn_Algr = sgn_Algr;
    }

    @JSONField(name = "Usr_ID")
    public String getUsr_ID() {
        return Usr_ID;
    }

    public void setUsr_ID(String usr_ID) {
        Usr_ID = usr_ID;
    }

    @JSONField(name = "Cst_Nm")
    public String getCst_Nm() {
        return Cst_Nm;
    }

    public void setCst_Nm(String cst_Nm) {
        Cst_Nm = cst_Nm;
    }

    @JSONField(name = "Crdt_Tp")
    public String getCrdt_Tp() {
        return Crdt_Tp;
    }

    public void setCrdt_Tp(String crdt_Tp) {
        Crdt_Tp = crdt_Tp;
    }

    @JSONField(name = "Crdt_No")
    public String getCrdt_No() {
        return Crdt_No;
    }

    public void setCrdt_No(String crdt_No) {
        Crdt_No = crdt_No;
    }

    @JSONField(name = "MblPh_No")
    public String getMblPh_No() {
        return MblPh_No;
    }

    public void setMblPh_No(String mblPh_No) {
        MblPh_No = mblPh_No;
    }

    @JSONField(name = "IsMobile")
    public String getIsMobile() {
        return IsMobile;
    }

    public void setIsMobile(String isMobile) {
        IsMobile = isMobile;
    }

    @JSONField(name = "Email")
    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }
}
