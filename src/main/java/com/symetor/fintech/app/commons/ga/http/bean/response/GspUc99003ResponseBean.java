package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of tma/mgnt0116.
 */
public class GspUc99003ResponseBean {

    /**
     * The protocol's name, with its content below it as one string. Each stays null when the reply
     * omits it.
     */
    private String protocolName;
    private String protocolContent;

    public String getProtocolName() {
        return protocolName;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public String getProtocolContent() {
        return protocolContent;
    }

    public void setProtocolContent(String protocolContent) {
        this.protocolContent = protocolContent;
    }

}
