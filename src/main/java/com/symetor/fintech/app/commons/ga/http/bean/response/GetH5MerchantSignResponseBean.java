/*
 * Holds four String values from a reply as get/set properties, with no checks or derived values.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GetH5MerchantSignResponseBean {

    private String Txn_Rsp_Cd_Dsc;
    private String ScrtData;
    private String ScrtSgn;
    private String Txn_Rsp_Inf;

    public String getTxn_Rsp_Cd_Dsc() {
        return Txn_Rsp_Cd_Dsc;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare
     * assignment targets the field; renaming one to match the other would turn it into a
     * self-assignment.
     */
    public void setTxn_Rsp_Cd_Dsc(String txn_Rsp_Cd_Dsc) {
        Txn_Rsp_Cd_Dsc = txn_Rsp_Cd_Dsc;
    }

    public String getScrtData() {
        return ScrtData;
    }

    public void setScrtData(String scrtData) {
        ScrtData = scrtData;
    }

    public String getScrtSgn() {
        return ScrtSgn;
    }

    public void setScrtSgn(String scrtSgn) {
        ScrtSgn = scrtSgn;
    }

    public String getTxn_Rsp_Inf() {
        return Txn_Rsp_Inf;
    }

    public void setTxn_Rsp_Inf(String txn_Rsp_Inf) {
        Txn_Rsp_Inf = txn_Rsp_Inf;
    }
}
