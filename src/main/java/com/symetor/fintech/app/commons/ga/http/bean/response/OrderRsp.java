/*
 * Groups a header, a pagination block and a list of OrderEntityModel items into one response
 * object, each held in its own field and reached through its own getter and setter with no logic
 * between them.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class OrderRsp {


    private MsgHeadModel msgHead;
    private MsgPaginModel msgPagin;
    private List<OrderEntityModel> msgEntity;

    public MsgHeadModel getMsgHead() {
        return msgHead;
    }

    public void setMsgHead(MsgHeadModel msgHead) {
        this.msgHead = msgHead;
    }

    public MsgPaginModel getMsgPagin() {
        return msgPagin;
    }

    public void setMsgPagin(MsgPaginModel msgPagin) {
        this.msgPagin = msgPagin;
    }

    /**
     * Returns the list reference as stored, so changes made through it are seen by this object as
     * well.
     */
    public List<OrderEntityModel> getMsgEntity() {
        return msgEntity;
    }

    public void setMsgEntity(List<OrderEntityModel> msgEntity) {
        this.msgEntity = msgEntity;
    }
}
