package com.symetor.framework.database.liteormsource.db.assit;

import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库辅助定义。
 */
public class SQLiteHelper {

    /** 数据库版本变化时回调 */
    public interface OnUpdateListener {
        void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion);
    }
}
