package com.symetor.fintech.app.commons.ga.http.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body of gsp/fsx02002: the message to delete, by the MSGID its list row has.
 */
public class GspFsx02002RequestBean {

    private final String MSGID;

    public GspFsx02002RequestBean(String MSGID) {
        this.MSGID = MSGID;
    }

    /**
     * Pins the JSON key to MSGID. The getter name alone could yield another casing.
     */
    @JSONField(name = "MSGID")
    public String getMSGID() {
        return MSGID;
    }
}
