/*
 * Request body with a single collection type, which fastjson writes under the JSON key
 * collection_type as set by the JSONField annotation.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.alibaba.fastjson.annotation.JSONField;

public class HnGspFsx04005RequestBean {
    @JSONField(name = "collection_type")
    private String collection_type;

    public HnGspFsx04005RequestBean(String collection_type) {
        this.collection_type = collection_type;
    }

    public String getCollection_type() {
        return collection_type;
    }

    public void setCollection_type(String collection_type) {
        this.collection_type = collection_type;
    }
}
