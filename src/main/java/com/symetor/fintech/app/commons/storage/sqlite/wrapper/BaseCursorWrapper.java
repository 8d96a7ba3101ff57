/*
 * Common base for the table wrappers; it forwards cursor calls to the wrapped SQLCipher cursor.
 */
package com.symetor.fintech.app.commons.storage.sqlite.wrapper;

import net.sqlcipher.Cursor;
import net.sqlcipher.CursorWrapper;

public class BaseCursorWrapper extends CursorWrapper {
    public BaseCursorWrapper(Cursor cursor) {
        super(cursor);
    }
}
