/*
 * A body bean with two string fields, business_id and collection_type, each pinned by @JSONField
 * to a key equal to its field name so the fastjson output does not depend on how the getters are
 * named. The constructor sets both fields.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.alibaba.fastjson.annotation.JSONField;

public class GSPFsx04007RequestBean {

    @JSONField(name = "business_id")
    private String business_id;

    @JSONField(name = "collection_type")
    private String collection_type;

    public GSPFsx04007RequestBean(String business_id, String collection_type) {
        this.business_id = business_id;
        this.collection_type = collection_type;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public String getCollection_type() {
        return collection_type;
    }

    public void setCollection_type(String collection_type) {
        this.collection_type = collection_type;
    }
}
