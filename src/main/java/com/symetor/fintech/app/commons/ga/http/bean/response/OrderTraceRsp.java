/*
 * Has the same shape as OrderRsp, with a header, a pagination block and a list, but the list holds
 * OrderHandleTraceModel trace records instead of order entities.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class OrderTraceRsp {


    private MsgHeadModel msgHead;
    private MsgPaginModel msgPagin;
    private List<OrderHandleTraceModel> msgEntity;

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

    public List<OrderHandleTraceModel> getMsgEntity() {
        return msgEntity;
    }

    /**
     * Stores the given list itself rather than a copy, and accepts null, so getMsgEntity may
     * return null.
     */
    public void setMsgEntity(List<OrderHandleTraceModel> msgEntity) {
        this.msgEntity = msgEntity;
    }

}
