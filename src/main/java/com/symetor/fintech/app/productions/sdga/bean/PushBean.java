package com.symetor.fintech.app.productions.sdga.bean;

import java.io.Serializable;

/**
 * A pushed message handed to the push page (extra "data", or as JSON in the "msg" query parameter of an
 * offline push's URI): type 1 is a rich-text message whose content is fetched by its id, any other type a web
 * page at addr.
 */
public class PushBean implements Serializable {
    private String msgId;
    private int msgType;
    private String msgTitle;
    private String content;
    private String addr;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    @Override
    public String toString() {
        return "PushBean{msgId='" + msgId + "', msgType=" + msgType + ", msgTitle='" + msgTitle
                + "', addr='" + addr + "'}";
    }
}
