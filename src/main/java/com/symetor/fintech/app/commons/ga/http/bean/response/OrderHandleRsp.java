/*
 * Same three-part shape as OrderDetailRsp, but msgEntity is typed Object, so readers must cast or
 * inspect it before use.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class OrderHandleRsp {
    private MsgPaginModel msgPagin;
    private MsgHeadModel msgHead;
    private Object msgEntity;

    public Object getMsgEntity() {
        return msgEntity;
    }

    public void setMsgEntity(Object msgEntity) {
        this.msgEntity = msgEntity;
    }

    public MsgHeadModel getMsgHead() {
        return msgHead;
    }

    /**
     * The setter for msgHead is named setMsgHeadX, so callers must use that name to fill the head.
     */
    public void setMsgHeadX(MsgHeadModel msgHead) {
        this.msgHead = msgHead;
    }

    public MsgPaginModel getMsgPagin() {
        return msgPagin;
    }

    public void setMsgPagin(MsgPaginModel msgPagin) {
        this.msgPagin = msgPagin;
    }
}
