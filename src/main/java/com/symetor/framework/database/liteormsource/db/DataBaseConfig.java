package com.symetor.framework.database.liteormsource.db;

import android.content.Context;

import com.symetor.framework.database.liteormsource.db.assit.SQLiteHelper;

/**
 * 数据库配置：上下文、库名、版本、版本变化监听。
 */
public class DataBaseConfig {

    public static final String DEFAULT_DB_NAME = "liteorm.db";
    public static final int DEFAULT_DB_VERSION = 1;

    public Context context;
    public boolean debugged = false;
    public String dbName = DEFAULT_DB_NAME;
    public int dbVersion = DEFAULT_DB_VERSION;
    public SQLiteHelper.OnUpdateListener onUpdateListener;

    public DataBaseConfig(Context context) {
        this.context = context == null ? null : (context.getApplicationContext() == null ? context : context.getApplicationContext());
    }

    public DataBaseConfig(Context context, String dbName) {
        this(context);
        this.dbName = dbName;
    }

    @Override
    public String toString() {
        return "DataBaseConfig{dbName=" + dbName + ", dbVersion=" + dbVersion + ", debugged=" + debugged + "}";
    }
}
