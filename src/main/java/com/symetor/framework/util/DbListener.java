/*
 * Implementers run the given SQL string and return its Cursor.
 */
package com.symetor.framework.util;

import android.database.Cursor;

public interface DbListener {
	public Cursor queryOpt(String sql);
}
