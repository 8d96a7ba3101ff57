/*
 * Carries a channel ID, a channel type and a tenant for one request. All three are set at
 * construction. The fields keep snake_case names that match the keys in the sample JSON above.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class PortraitRequestBean {
//    {
//            "txn_itt_chnl_id": "GSP000703",
//     "txn_itt_chnl_type": "40",
//     "tenant": "CCB001"
//    }
     /*
     txn_itt_chnl_id   发起渠道
     txn_itt_chnl_type   发起渠道
     tenant  租户号
    */

    private String txn_itt_chnl_id;
    private String txn_itt_chnl_type;
    private String tenant;

    /**
     * The argument order is id, type, tenant. All three are strings, so swapping them compiles
     * without error. Each value is stored as passed, with no check for null or empty input.
     */
    public PortraitRequestBean(String txn_itt_chnl_id, String txn_itt_chnl_type, String tenant) {
        this.txn_itt_chnl_id = txn_itt_chnl_id;
        this.txn_itt_chnl_type = txn_itt_chnl_type;
        this.tenant = tenant;
    }

    public String getTxn_itt_chnl_id() {
        return txn_itt_chnl_id;
    }

    public void setTxn_itt_chnl_id(String txn_itt_chnl_id) {
        this.txn_itt_chnl_id = txn_itt_chnl_id;
    }

    public String getTxn_itt_chnl_type() {
        return txn_itt_chnl_type;
    }

    public void setTxn_itt_chnl_type(String txn_itt_chnl_type) {
        this.txn_itt_chnl_type = txn_itt_chnl_type;
    }

    public String getTenant() {
        return tenant;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

}
