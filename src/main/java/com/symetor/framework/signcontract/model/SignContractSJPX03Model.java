/*
 * Holds the result of an identity-verification response: the customer and ID card fields, three
 * result fields (Cmp_Rslt_Ind, Smlr_Dgr_Cmnt, Enc_Rslt_Info), and auth, trace and encrypted
 * values. It is a plain bean with a getter and setter for every field and no logic besides a
 * partial toString. CcbUploadIDcardHelper's listener hands it to callers through openFinish
 * together with a success flag.
 */
package com.symetor.framework.signcontract.model;

public class SignContractSJPX03Model {

    /**
     * These private fields stay null until a setter fills them; there is no constructor that sets
     * them.
     */
    private String Cst_Nm;
    private String Crdt_No;
    private String IDCardValidBegin;
    private String IDCardValidEnd;
    private String IDCardAddress;
    private String IDCardSex;
    private String IDCardNation;
    private String IDCardBirthday;
    private String IDCardAuthority;

    /**
     * Reached only through their accessors; toString prints all three.
     */
    private String Cmp_Rslt_Ind;
    private String Smlr_Dgr_Cmnt;
    private String Enc_Rslt_Info;

    /**
     * Public as well as having accessors, so code can write them directly; they stay null until
     * set.
     */
    public String consult;
    public String content;

    /**
     * These three start as empty strings, not null, so string calls on a fresh object do not
     * throw.
     */
    public String Comm_Auth_Fields = "";
    public String SYS_EVT_TRACE_ID = "";
    public String base64_Ecrp_Txn_Inf = "";

    public String getIDCardValidBegin() {
        return IDCardValidBegin;
    }

    public void setIDCardValidBegin(String IDCardValidBegin) {
        this.IDCardValidBegin = IDCardValidBegin;
    }

    public String getIDCardValidEnd() {
        return IDCardValidEnd;
    }

    public void setIDCardValidEnd(String IDCardValidEnd) {
        this.IDCardValidEnd = IDCardValidEnd;
    }

    public String getCst_Nm() {
        return Cst_Nm;
    }

    public void setCst_Nm(String cst_Nm) {
        Cst_Nm = cst_Nm;
    }

    public String getIDCardAddress() {
        return IDCardAddress;
    }

    public void setIDCardAddress(String IDCardAddress) {
        this.IDCardAddress = IDCardAddress;
    }

    public String getIDCardSex() {
        return IDCardSex;
    }

    public void setIDCardSex(String IDCardSex) {
        this.IDCardSex = IDCardSex;
    }

    public String getIDCardNation() {
        return IDCardNation;
    }

    public void setIDCardNation(String IDCardNation) {
        this.IDCardNation = IDCardNation;
    }

    public String getIDCardBirthday() {
        return IDCardBirthday;
    }

    public void setIDCardBirthday(String IDCardBirthday) {
        this.IDCardBirthday = IDCardBirthday;
    }

    public String getIDCardAuthority() {
        return IDCardAuthority;
    }

    public void setIDCardAuthority(String IDCardAuthority) {
        this.IDCardAuthority = IDCardAuthority;
    }

    public String getCmp_Rslt_Ind() {
        return Cmp_Rslt_Ind;
    }

    public void setCmp_Rslt_Ind(String cmp_Rslt_Ind) {
        Cmp_Rslt_Ind = cmp_Rslt_Ind;
    }

    public String getSmlr_Dgr_Cmnt() {
        return Smlr_Dgr_Cmnt;
    }

    public void setSmlr_Dgr_Cmnt(String smlr_Dgr_Cmnt) {
        Smlr_Dgr_Cmnt = smlr_Dgr_Cmnt;
    }

    public String getEnc_Rslt_Info() {
        return Enc_Rslt_Info;
    }

    public void setEnc_Rslt_Info(String enc_Rslt_Info) {
        Enc_Rslt_Info = enc_Rslt_Info;
    }

    public String getCrdt_No() {
        return Crdt_No;
    }

    public void setCrdt_No(String crdt_No) {
        Crdt_No = crdt_No;
    }

    public String getConsult() {
        return consult;
    }

    public void setConsult(String consult) {
        this.consult = consult;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getComm_Auth_Fields() {
        return Comm_Auth_Fields;
    }

    public void setComm_Auth_Fields(String comm_Auth_Fields) {
        Comm_Auth_Fields = comm_Auth_Fields;
    }

    public String getSYS_EVT_TRACE_ID() {
        return SYS_EVT_TRACE_ID;
    }

    public void setSYS_EVT_TRACE_ID(String SYS_EVT_TRACE_ID) {
        this.SYS_EVT_TRACE_ID = SYS_EVT_TRACE_ID;
    }

    public String getBase64_Ecrp_Txn_Inf() {
        return base64_Ecrp_Txn_Inf;
    }

    public void setBase64_Ecrp_Txn_Inf(String base64_Ecrp_Txn_Inf) {
        this.base64_Ecrp_Txn_Inf = base64_Ecrp_Txn_Inf;
    }


    /**
     * Prints only Crdt_No, the three result fields, Comm_Auth_Fields and SYS_EVT_TRACE_ID. Name,
     * address, card dates, consult, content and base64_Ecrp_Txn_Inf are left out, so logging the
     * object does not show them.
     */
    @Override
    public String toString() {
        return "SignContractSJPX03Model{" +
                "Crdt_No='" + Crdt_No + '\'' +
                ", Comm_Auth_Fields='" + Comm_Auth_Fields + '\'' +
                ", SYS_EVT_TRACE_ID='" + SYS_EVT_TRACE_ID + '\'' +
                ", Cmp_Rslt_Ind='" + Cmp_Rslt_Ind + '\'' +
                ", Smlr_Dgr_Cmnt='" + Smlr_Dgr_Cmnt + '\'' +
                ", Enc_Rslt_Info='" + Enc_Rslt_Info + '\'' +
                '}';
    }
}
