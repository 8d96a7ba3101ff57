package com.symetor.fintech.app.commons.storage.sqlite.data;

/**
 * 描述：associatedAccount 表的一行：账户 correlationId 与账户 associatedId 相关联，列见 AssociatedAccountTable。
 */
public class AssociatedAccountData {

    /**
     * Values as read from the row. There are no setters, so an instance never changes after
     * construction.
     */
    private int id;
    private int correlationId;
    private int associatedId;

    public AssociatedAccountData(int id, int correlationId, int associatedId) {
        this.id = id;
        this.correlationId = correlationId;
        this.associatedId = associatedId;
    }

    public int getId() {
        return id;
    }

    public int getCorrelationId() {
        return correlationId;
    }

    public int getAssociatedId() {
        return associatedId;
    }
}
