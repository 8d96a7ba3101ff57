/*
 * Wraps a knowledge detail reply as a head and entity pair: msgHead holds a KnowledgeHeadModel and
 * msgEntity holds a KnowledgeDetailEntityModel. Both are null until their setters run.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class KnowledgeDetailRsp {
    private KnowledgeDetailEntityModel msgEntity;
    private KnowledgeHeadModel msgHead;

    public KnowledgeHeadModel getMsgHead() {
        return msgHead;
    }

    public void setMsgHead(KnowledgeHeadModel msgHead) {
        this.msgHead = msgHead;
    }

    public KnowledgeDetailEntityModel getMsgEntity() {
        return msgEntity;
    }

    public void setMsgEntity(KnowledgeDetailEntityModel msgEntity) {
        this.msgEntity = msgEntity;
    }
}
