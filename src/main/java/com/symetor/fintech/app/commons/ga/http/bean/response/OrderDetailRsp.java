/*
 * Order detail reply in three parts: paging counters in msgPagin, a MsgHeadModel head and an
 * OrderDetailEntityModel body. Each part is null until its setter runs, and the class never checks
 * one part against another.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class OrderDetailRsp {
    private MsgPaginModel msgPagin;
    private MsgHeadModel msgHead;
    private OrderDetailEntityModel msgEntity;

    public OrderDetailEntityModel getMsgEntity() {
        return msgEntity;
    }

    public void setMsgEntity(OrderDetailEntityModel msgEntity) {
        this.msgEntity = msgEntity;
    }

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
}
