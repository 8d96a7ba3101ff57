package com.symetor.fintech.app.commons.ga.http.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body of gsp/fsx02004: the message to mark as read, by the MSGID its list row has.
 */
public class GspFsx02004RequestBean {

    private final String MSGID;

    public GspFsx02004RequestBean(String MSGID) {
        this.MSGID = MSGID;
    }

    /**
     * Pins the JSON key to MSGID. The field is final with no setter, so it is fixed at
     * construction.
     */
    @JSONField(name = "MSGID")
    public String getMSGID() {
        return MSGID;
    }
}
