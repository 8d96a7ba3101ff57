package com.symetor.fintech.app.commons.storage.sqlite.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.symetor.fintech.app.commons.storage.sqlite.table.AssociatedAccountTable;

/**
 * 描述：associatedAccount 表（账户之间的关联）的访问。关联按 (correlationId, associatedId) 一个方向存一行。
 */
public class AssociatedAccountDao {

    private static final String DB_NAME = "associated_account.db";
    private static final int DB_VERSION = 1;

    private final SQLiteOpenHelper mHelper;

    public AssociatedAccountDao(Context context) {
        // Uses the application context, so the helper does not hold a screen. The database file
        // opens only on the first getWritableDatabase call.
        mHelper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS " + AssociatedAccountTable.NAME + " ("
                        + AssociatedAccountTable.Cols.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + AssociatedAccountTable.Cols.CORRELATIONID + " INTEGER, "
                        + AssociatedAccountTable.Cols.ASSOCIATEDID + " INTEGER)");
            }

            // Only version 1 exists. Raising DB_VERSION runs this empty method and leaves the
            // existing table as it is.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * 删除 correlationId 与 associatedId 的关联（只删这一个方向）
     *
     * @return 删除的行数
     */
    public int delete(String correlationId, String associatedId) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // The ids are bound as strings, and SQLite's INTEGER affinity makes "12" match 12. The
        // method returns 0 when no row matched.
        return db.delete(AssociatedAccountTable.NAME,
                AssociatedAccountTable.Cols.CORRELATIONID + "=? AND " + AssociatedAccountTable.Cols.ASSOCIATEDID + "=?",
                new String[]{correlationId, associatedId});
    }
}
