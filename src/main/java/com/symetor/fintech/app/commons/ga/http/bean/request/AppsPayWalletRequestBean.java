/*
 * Holds the fields of one request that fastjson serializes, with @JSONField on each getter fixing
 * the key names. Vno "2", Sgn_Algr "SHA256withRSA", Crdt_Tp "1010", Version "1", IsMobile "1" and
 * Email "" come preset. A caller then fills only Usr_ID, Cst_Nm, Crdt_No, MblPh_No and Crdt_Nm
 * through the setters.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

public class AppsPayWalletRequestBean{

    private String Vno = "2";
    private String Sgn_Algr = "SHA256withRSA";
    private String Usr_ID;
    private String Cst_Nm;
    private String Crdt_Tp = "1010";
    private String Crdt_No;
    private String MblPh_No;
    /**
     * Separate from Cst_Nm. Both start null and are set independently, so each must be filled on
     * its own.
     */
    private String Crdt_Nm;
    private String Version ="1";
    private String IsMobile = "1";
    /**
     * An empty string rather than null, so the Email key is written even when no address is given.
     */
    private String Email = "";



    /**
     * Without this annotation, fastjson would name the key after the getter with its first letter
     * lower-cased, as crdt_Nm.
     */
    @JSONField(name = "Crdt_Nm")
    public String getCrdt_Nm() {
        return Crdt_Nm;
    }

    public void setCrdt_Nm(String crdt_Nm) {
        Crdt_Nm = crdt_Nm;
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
