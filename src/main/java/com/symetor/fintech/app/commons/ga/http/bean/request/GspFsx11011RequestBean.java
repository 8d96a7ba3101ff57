/*
 * Request body for a recommendation-list query, holding a region code, a channel type, a tenant
 * and a channel id as strings. There is no constructor beyond the implicit one, so each value is
 * null until its setter runs.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * @title 众城汇通——推荐列表 的bean
 */
public class GspFsx11011RequestBean {

    private String regn_code;//地区码
    private String txn_itt_chnl_type;
    private String tenant;
    private String txn_itt_chnl_id;

    public String getRegn_code() {
        return regn_code;
    }

    public void setRegn_code(String regn_code) {
        this.regn_code = regn_code;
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

    public String getTxn_itt_chnl_id() {
        return txn_itt_chnl_id;
    }

    public void setTxn_itt_chnl_id(String txn_itt_chnl_id) {
        this.txn_itt_chnl_id = txn_itt_chnl_id;
    }
}
