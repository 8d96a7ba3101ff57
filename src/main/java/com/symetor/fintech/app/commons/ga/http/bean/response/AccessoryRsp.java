/*
 * Groups a response into a head, paging data and a list of AccessoryEntityModel entries. Each part
 * is stored by reference and is null until its setter is called, so callers must check each one
 * before use.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class AccessoryRsp {

    private List<AccessoryEntityModel> msgEntity;

    public List<AccessoryEntityModel> getMsgEntity() {
        return msgEntity;
    }

    public void setMsgEntity(List<AccessoryEntityModel> msgEntity) {
        this.msgEntity = msgEntity;
    }

    private MsgHeadModel msgHead;
    private MsgPaginModel msgPagin;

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
