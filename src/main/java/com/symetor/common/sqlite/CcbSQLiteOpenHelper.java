/*
 * Wraps a platform SQLiteOpenHelper so subclasses get every lifecycle callback and every opened
 * database as a CcbSQLiteDatabase rather than a raw SQLiteDatabase. Each constructor builds an
 * anonymous inner helper whose callbacks make sure the shared wrapper exists and then forward to
 * the matching method here. The getters open through that helper, hand the returned handle to the
 * wrapper and switch on write-ahead logging before returning it.
 */
package com.symetor.common.sqlite;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class CcbSQLiteOpenHelper {
    /**
     * Platform helper that owns opening, versioning and closing; every public method here
     * delegates to it.
     */
    private SQLiteOpenHelper mHelper;
    /**
     * Shared wrapper; once set it is never replaced or cleared, even by close, so later opens
     * reuse the same object.
     */
    private CcbSQLiteDatabase mDatabase;
    
    public CcbSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // A null error handler leaves corruption handling to the platform default.
        mHelper = new SQLiteOpenHelper(context, name, factory, version, null) {

            @Override
            public void onCreate(SQLiteDatabase db) {
                // Building the wrapper from the db argument avoids reopening the database from
                // inside the callback.
                checkInitDatabase(db);
                CcbSQLiteOpenHelper.this.onCreate(mDatabase);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                checkInitDatabase(db);
                CcbSQLiteOpenHelper.this.onUpgrade(mDatabase, oldVersion, newVersion);
            }
            
            @Override
            public void onOpen(SQLiteDatabase db) {
                checkInitDatabase(db);
                CcbSQLiteOpenHelper.this.onOpen(mDatabase);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                checkInitDatabase(db);
                CcbSQLiteOpenHelper.this.onDowngrade(mDatabase, oldVersion, newVersion);
            }

            @Override
            public void onConfigure(SQLiteDatabase db) {
                checkInitDatabase(db);
                CcbSQLiteOpenHelper.this.onConfigure(mDatabase);
            }
            
            @Override
            public synchronized void close() {
                super.close();
            }

            @Override
            public SQLiteDatabase getReadableDatabase() {
                return super.getReadableDatabase();
            }

            @Override
            public SQLiteDatabase getWritableDatabase() {
                return super.getWritableDatabase();
            }

            @Override
            public void setWriteAheadLoggingEnabled(boolean enabled) {
                super.setWriteAheadLoggingEnabled(enabled);
            }
            
            @Override
            public String getDatabaseName() {
                return super.getDatabaseName();
            }
        };
        
        // The wrapper is created on the first open through the getters, which fires onConfigure,
        // onCreate or onUpgrade, and onOpen first; the checks inside those callbacks create the
        // wrapper from their own db argument.
    }
    
    public CcbSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
            int version, DatabaseErrorHandler errorHandler) {
        // Same forwarding helper as above, differing only in passing the caller's error handler to
        // the platform.
        mHelper = new SQLiteOpenHelper(context, name, factory, version, errorHandler) {

            @Override
            public void onCreate(SQLiteDatabase db) {
                checkInitDatabase(db);
                CcbSQLiteOpenHelper.this.onCreate(mDatabase);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                checkInitDatabase(db);
                CcbSQLiteOpenHelper.this.onUpgrade(mDatabase, oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                checkInitDatabase(db);
                CcbSQLiteOpenHelper.this.onOpen(mDatabase);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                checkInitDatabase(db);
                CcbSQLiteOpenHelper.this.onDowngrade(mDatabase, oldVersion, newVersion);
            }

            @Override
            public void onConfigure(SQLiteDatabase db) {
                checkInitDatabase(db);
                CcbSQLiteOpenHelper.this.onConfigure(mDatabase);
            }
            
            @Override
            public synchronized void close() {
                super.close();
            }

            @Override
            public SQLiteDatabase getReadableDatabase() {
                return super.getReadableDatabase();
            }

            @Override
            public SQLiteDatabase getWritableDatabase() {
                return super.getWritableDatabase();
            }

            @Override
            public void setWriteAheadLoggingEnabled(boolean enabled) {
                super.setWriteAheadLoggingEnabled(enabled);
            }
            
            @Override
            public String getDatabaseName() {
                return super.getDatabaseName();
            }
        };
        
    }
    
    /**
     * Creates the wrapper only on the first call, so later handles reach it only through
     * updateSQLiteDatabase in the getters. A null argument falls back to opening a writable
     * database through the inner helper.
     */
    private void checkInitDatabase(SQLiteDatabase database) {
        if (mDatabase == null) {
            mDatabase = new CcbSQLiteDatabase(database != null ? database : mHelper.getWritableDatabase());
        }
    }

    public abstract void onCreate(CcbSQLiteDatabase db);
    public abstract void onUpgrade(CcbSQLiteDatabase db, int oldVersion, int newVersion);
    
    public void onOpen(CcbSQLiteDatabase db) {

    }
    
    /**
     * Since the inner helper overrides onDowngrade and forwards here, opening with a lower version
     * than the file's runs this empty body instead of the platform default, which refuses the
     * downgrade.
     */
    public void onDowngrade(CcbSQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void onConfigure(CcbSQLiteDatabase db) {

    }
    
    /**
     * The wrapper field survives close, so the next getter reopens through the helper and passes
     * the new handle to the same wrapper.
     */
    public synchronized void close() {
        mHelper.close();
    }
    
    /**
     * On a first open the inner helper fires the lifecycle callbacks before returning. Write-ahead
     * logging is enabled on every call, including this readable path, whatever was passed to
     * setWriteAheadLoggingEnabled.
     */
    public CcbSQLiteDatabase getReadableDatabase() {
        SQLiteDatabase db = mHelper.getReadableDatabase();
        checkInitDatabase(db);
        mDatabase.updateSQLiteDatabase(db);
        mDatabase.getRealDatabase().enableWriteAheadLogging();
        return mDatabase;
    }
    
    /**
     * Same steps as the readable getter, but with a writable handle from the inner helper.
     */
    public CcbSQLiteDatabase getWritableDatabase() {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        checkInitDatabase(db);
        mDatabase.updateSQLiteDatabase(db);
        mDatabase.getRealDatabase().enableWriteAheadLogging();
        return mDatabase;
    }
    
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        mHelper.setWriteAheadLoggingEnabled(enabled);
    }
    
    public String getDatabaseName() {
        return mHelper.getDatabaseName();
    }
}
