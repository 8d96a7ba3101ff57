package com.symetor.common.sqlite;

import android.database.Cursor;

import com.symetor.common.safe.EbsSafeManager;

/**
 * 包装查询结果游标：读出的字符串按本地加密规则解密（与CcbSQLiteTool写入时的加密对应）。
 */
public class CcbCursor {

    /**
     * May be null; the null-checked methods then behave like an empty, closed cursor: count 0,
     * moves fail, column index -1.
     */
    private final Cursor cursor;

    public CcbCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    public Cursor getCursor() {
        return cursor;
    }

    public int getCount() {
        return cursor == null ? 0 : cursor.getCount();
    }

    public boolean moveToFirst() {
        return cursor != null && cursor.moveToFirst();
    }

    public boolean moveToNext() {
        return cursor != null && cursor.moveToNext();
    }

    public boolean moveToPosition(int position) {
        return cursor != null && cursor.moveToPosition(position);
    }

    public int getColumnIndex(String columnName) {
        return cursor == null ? -1 : cursor.getColumnIndex(columnName);
    }

    public String getColumnName(int columnIndex) {
        return cursor.getColumnName(columnIndex);
    }

    public int getColumnCount() {
        return cursor == null ? 0 : cursor.getColumnCount();
    }

    /**
     * Every string read is passed through decryptString; use getCursor() to read the stored text
     * as it is.
     */
    public String getString(int columnIndex) {
        return EbsSafeManager.decryptString(cursor.getString(columnIndex));
    }

    public boolean isClosed() {
        return cursor == null || cursor.isClosed();
    }

    public void close() {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
