/*
 * Search reply as a head and entity pair. msgHead holds a KnowledgeHeadModel, and msgEntity holds
 * the KnowledgeEntityModel with the paging counters and result rows. Both are null until set.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class KnowledgeSearchRsp {
    private KnowledgeHeadModel msgHead;
    private KnowledgeEntityModel msgEntity;

    public KnowledgeHeadModel getMsgHead() {
        return msgHead;
    }

    public void setMsgHead(KnowledgeHeadModel msgHead) {
        this.msgHead = msgHead;
    }

    public KnowledgeEntityModel getMsgEntity() {
        return msgEntity;
    }

    public void setMsgEntity(KnowledgeEntityModel msgEntity) {
        this.msgEntity = msgEntity;
    }
}
