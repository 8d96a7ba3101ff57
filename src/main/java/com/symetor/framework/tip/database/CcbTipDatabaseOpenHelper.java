/*
 * Opens the tip database and hands table creation and removal to CcbTipManager. On any version
 * change, onUpgrade calls dropTable and then onCreate, so the schema is rebuilt through the same
 * path as a fresh install.
 */
package com.symetor.framework.tip.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.symetor.common.sqlite.CcbSQLiteDatabase;
import com.symetor.common.sqlite.CcbSQLiteOpenHelper;

/**
 * @description: 提示框信息数据库创建类
 */

class CcbTipDatabaseOpenHelper extends CcbSQLiteOpenHelper {

    public CcbTipDatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(CcbSQLiteDatabase db) {
        CcbTipManager.getInstance().createTable(db);
    }

    @Override
    public void onUpgrade(CcbSQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion != oldVersion) {
            CcbTipManager.getInstance().dropTable(db);
            onCreate(db);
        }
    }

    @Override
    public CcbSQLiteDatabase getReadableDatabase() {
        CcbSQLiteDatabase db = super.getReadableDatabase();
        // Write-ahead logging is requested on every handle this helper returns, readable or
        // writable.
        db.enableWriteAheadLogging();
        return db;
    }

    @Override
    public CcbSQLiteDatabase getWritableDatabase() {
        CcbSQLiteDatabase db = super.getWritableDatabase();
        db.enableWriteAheadLogging();
        return db;
    }

}
