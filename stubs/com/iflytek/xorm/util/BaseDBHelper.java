/*
 * Stand-in for the xorm ORM library (outside code, not served): a small working replacement over
 * android.database.sqlite with only the members this project calls.
 */
package com.iflytek.xorm.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens a database holding one table per entity class; a new version drops and remakes them.
 */
public class BaseDBHelper extends SQLiteOpenHelper {

    private final Class<?>[] entityClasses;

    public BaseDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
                        Class<?>[] entityClasses) {
        super(context, name, factory, version);
        this.entityClasses = entityClasses == null ? new Class<?>[0] : entityClasses;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Class<?> entityClass : entityClasses) {
            db.execSQL(new EntityTable(entityClass).createTableSql());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (Class<?> entityClass : entityClasses) {
            db.execSQL("DROP TABLE IF EXISTS " + new EntityTable(entityClass).getTableName());
        }
        onCreate(db);
    }
}
