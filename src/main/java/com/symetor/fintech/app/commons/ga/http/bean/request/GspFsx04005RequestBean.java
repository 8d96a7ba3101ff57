/*
 * Holds five string fields for a query: a tenant, a collection type, a channel id, a channel type
 * and a keyword. Each is null until set and has one plain getter and setter. The channel fields
 * use snake_case, whereas GARequestBean.RequestCommonBean carries its channel id in camelCase as
 * txnIttChnlId, so the two expose differently named properties.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspFsx04005RequestBean {
    private String tenant;
    private String collection_type;
    /**
     * Has no default, unlike the fixed channel id that RequestCommonBean assigns in its
     * constructor, so an unset value stays null.
     */
    private String txn_itt_chnl_id;
    private String txn_itt_chnl_type;
    private String keyword;





    public String getTenant() {
        return tenant;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    public String getCollection_type() {
        return collection_type;
    }

    public void setCollection_type(String collection_type) {
        this.collection_type = collection_type;
    }


    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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
}
