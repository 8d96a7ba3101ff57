/*
 * Turns the current row of a SQLCipher cursor into an AssociatedAccountData.
 */
package com.symetor.fintech.app.commons.storage.sqlite.wrapper;

import com.symetor.fintech.app.commons.storage.sqlite.data.AssociatedAccountData;

import net.sqlcipher.Cursor;

public class AssociatedAccountWrapper extends BaseCursorWrapper {
    public AssociatedAccountWrapper(Cursor cursor) {
        super(cursor);
    }

    /**
     * Reads columns 0 to 2 as ints with no column-count check, so the query must select id,
     * correlationId and associatedId in that order.
     */
    public AssociatedAccountData getAssociatedAccountData(){
        int id=getInt(0);
        int correlationId=getInt(1);
        int associatedId=getInt(2);
        return new AssociatedAccountData(id,correlationId,associatedId);
    }
}
