/*
 * Holds a single Handle_Way string. Its getter is annotated for fastjson so that the JSON key
 * keeps that exact spelling.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

public class AppsMatterVistorRequestBean {

    private String Handle_Way;

    /**
     * Without this annotation fastjson would derive the key from the getter name. With it, the
     * field is serialized under the name Handle_Way exactly.
     */
    @JSONField(name = "Handle_Way")
    public String getHandle_Way() {
        return Handle_Way;
    }

    public void setHandle_Way(String Handle_Way) {
        this.Handle_Way = Handle_Way;
    }
}
