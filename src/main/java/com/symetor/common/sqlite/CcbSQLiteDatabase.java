/*
 * Wraps a platform SQLiteDatabase so that written values and WHERE arguments pass through
 * CcbSQLiteTool conversion before reaching SQLite, while query results come back wrapped in
 * CcbCursor. The query, insert, replace, update and delete overloads convert their selection or
 * where arguments and ContentValues, then delegate; the other methods forward straight to the
 * wrapped database. All instance methods share the single mDatabase reference, which the static
 * open and create factories set through the constructor and which package code may replace through
 * updateSQLiteDatabase.
 */
package com.symetor.common.sqlite;

import android.content.ContentValues;
import android.database.DatabaseErrorHandler;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.Build;
import android.os.CancellationSignal;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Pair;

import java.io.File;
import java.util.List;
import java.util.Locale;

public final class CcbSQLiteDatabase {
    /**
     * Every instance call dereferences this, so it must be non-null; the constructor does not
     * check its argument.
     */
    private SQLiteDatabase mDatabase; //被包装的真实数据库

    /**
     * Package-private, so outside the package instances come only from the static factories below.
     */
    CcbSQLiteDatabase(SQLiteDatabase database) {
        updateSQLiteDatabase(database);
    }

    /**
     * Gives package code the unwrapped database, whose calls skip the conversions this class
     * applies.
     */
    SQLiteDatabase getRealDatabase() {
        return mDatabase;
    }

    /**
     * Retargets all later calls without closing the previously held database.
     */
    void updateSQLiteDatabase(SQLiteDatabase database) {
        mDatabase = database;
    }

    /**
     * Only selectionArgs are converted; table, columns, selection, groupBy, having, orderBy and
     * limit reach SQLite as given, so literal values typed into the selection text are not
     * converted. The platform cursor is wrapped in a new CcbCursor.
     */
    public CcbCursor query(boolean distinct, String table, String[] columns,
                           String selection, String[] selectionArgs, String groupBy, String having,
                           String orderBy, String limit) {
        return new CcbCursor(mDatabase.query(distinct, table, columns, selection,
                CcbSQLiteTool.convertEsafeEncryptStrings(selectionArgs), groupBy, having, orderBy, limit));
    }

    /**
     * Same as the overload above, with cancellationSignal forwarded so the platform can abort the
     * query.
     */
    public CcbCursor query(boolean distinct, String table, String[] columns,
                           String selection, String[] selectionArgs, String groupBy, String having,
                           String orderBy, String limit, CancellationSignal cancellationSignal) {
        return new CcbCursor(mDatabase.query(distinct, table, columns, selection,
                CcbSQLiteTool.convertEsafeEncryptStrings(selectionArgs), groupBy, having,
                orderBy, limit, cancellationSignal));
    }

    /**
     * cursorFactory decides the platform cursor type, but the result is still wrapped in
     * CcbCursor.
     */
    public CcbCursor queryWithFactory(SQLiteDatabase.CursorFactory cursorFactory,
                                      boolean distinct, String table, String[] columns,
                                      String selection, String[] selectionArgs, String groupBy,
                                      String having, String orderBy, String limit) {
        return new CcbCursor(mDatabase.queryWithFactory(cursorFactory, distinct, table, columns, selection,
                CcbSQLiteTool.convertEsafeEncryptStrings(selectionArgs), groupBy, having, orderBy, limit));
    }

    public CcbCursor queryWithFactory(SQLiteDatabase.CursorFactory cursorFactory,
                                      boolean distinct, String table, String[] columns,
                                      String selection, String[] selectionArgs, String groupBy,
                                      String having, String orderBy, String limit,
                                      CancellationSignal cancellationSignal) {
        return new CcbCursor(mDatabase.queryWithFactory(cursorFactory, distinct, table, columns,
                selection, CcbSQLiteTool.convertEsafeEncryptStrings(selectionArgs), groupBy, having,
                orderBy, limit, cancellationSignal));
    }

    public CcbCursor query(String table, String[] columns, String selection,
                           String[] selectionArgs, String groupBy, String having, String orderBy) {
        return new CcbCursor(mDatabase.query(table, columns, selection,
                CcbSQLiteTool.convertEsafeEncryptStrings(selectionArgs), groupBy, having, orderBy));
    }


    public CcbCursor query(String table, String[] columns, String selection,
                           String[] selectionArgs, String groupBy, String having,
                           String orderBy, String limit) {
        return new CcbCursor(mDatabase.query(table, columns, selection,
                CcbSQLiteTool.convertEsafeEncryptStrings(selectionArgs), groupBy, having, orderBy, limit));
    }

    /**
     * The sql text itself is not converted, only the ? arguments bound to it.
     */
    public CcbCursor rawQuery(String sql, String[] selectionArgs) {
        return new CcbCursor(mDatabase.rawQuery(sql,
                CcbSQLiteTool.convertEsafeEncryptStrings(selectionArgs)));
    }

    public CcbCursor rawQuery(String sql, String[] selectionArgs,
                              CancellationSignal cancellationSignal) {
        return new CcbCursor(mDatabase.rawQuery(sql,
                CcbSQLiteTool.convertEsafeEncryptStrings(selectionArgs), cancellationSignal));
    }

    public CcbCursor rawQueryWithFactory(
            SQLiteDatabase.CursorFactory cursorFactory, String sql,
            String[] selectionArgs, String editTable) {
        return new CcbCursor(mDatabase.rawQueryWithFactory(cursorFactory, sql,
                CcbSQLiteTool.convertEsafeEncryptStrings(selectionArgs), editTable));
    }

    public CcbCursor rawQueryWithFactory(
            SQLiteDatabase.CursorFactory cursorFactory, String sql,
            String[] selectionArgs, String editTable,
            CancellationSignal cancellationSignal) {
        return new CcbCursor(mDatabase.rawQueryWithFactory(cursorFactory, sql,
                CcbSQLiteTool.convertEsafeEncryptStrings(selectionArgs), editTable, cancellationSignal));
    }

    /**
     * The ContentValues handed to SQLite are the CcbSQLiteTool conversion result; the platform
     * returns the new row id, or -1 on error.
     */
    public long insert(String table, String nullColumnHack, ContentValues values) {
        return mDatabase.insert(table, nullColumnHack, CcbSQLiteTool.convertEsafeEncryptContentValues(values));
    }

    public long insertOrThrow(String table, String nullColumnHack,
                              ContentValues values) throws SQLException {
        return mDatabase.insertOrThrow(table, nullColumnHack, CcbSQLiteTool.convertEsafeEncryptContentValues(values));
    }

    public long replace(String table, String nullColumnHack, ContentValues initialValues) {
        return mDatabase.replace(table, nullColumnHack, CcbSQLiteTool.convertEsafeEncryptContentValues(initialValues));
    }

    public long replaceOrThrow(String table, String nullColumnHack,
                               ContentValues initialValues) throws SQLException {
        return mDatabase.replaceOrThrow(table, nullColumnHack, CcbSQLiteTool.convertEsafeEncryptContentValues(initialValues));
    }

    public long insertWithOnConflict(String table, String nullColumnHack,
                                     ContentValues initialValues, int conflictAlgorithm) {
        return mDatabase.insertWithOnConflict(table, nullColumnHack,
                CcbSQLiteTool.convertEsafeEncryptContentValues(initialValues), conflictAlgorithm);
    }

    /**
     * whereArgs pass through the same CcbSQLiteTool string conversion the query methods use.
     */
    public int delete(String table, String whereClause, String[] whereArgs) {
        return mDatabase.delete(table, whereClause, CcbSQLiteTool.convertEsafeEncryptStrings(whereArgs));
    }

    /**
     * Both the new values and the whereArgs are converted before the platform update runs; the
     * result is the number of rows changed.
     */
    public int update(String table, ContentValues values, String whereClause,
                      String[] whereArgs) {
        return mDatabase.update(table, CcbSQLiteTool.convertEsafeEncryptContentValues(values), whereClause,
                CcbSQLiteTool.convertEsafeEncryptStrings(whereArgs));
    }

    public int updateWithOnConflict(String table, ContentValues values,
                                    String whereClause, String[] whereArgs, int conflictAlgorithm) {
        return mDatabase.updateWithOnConflict(table, CcbSQLiteTool.convertEsafeEncryptContentValues(values), whereClause,
                CcbSQLiteTool.convertEsafeEncryptStrings(whereArgs), conflictAlgorithm);
    }

    /**
     * Runs sql unchanged; there are no separate arguments to convert.
     */
    public void execSQL(String sql) throws SQLException {
        mDatabase.execSQL(sql);
    }

    /**
     * Non-empty bindArgs are turned into strings first so they can use the string conversion: {5,
     * "x"} becomes {"5", "x"} before conversion. Non-string values therefore bind as text, and a
     * null element becomes the string String.valueOf gives for null.
     */
    public void execSQL(String sql, Object[] bindArgs) throws SQLException {
        String[] stringArgs = null;
        // A null or zero-length array skips conversion, and the original bindArgs reach execSQL.
        if (bindArgs != null && bindArgs.length != 0) {
            stringArgs = new String[bindArgs.length];
            for (int i = 0, size = bindArgs.length; i < size; i++)
                stringArgs[i] = String.valueOf(bindArgs[i]);
        }
        mDatabase.execSQL(sql, stringArgs != null ? CcbSQLiteTool.convertEsafeEncryptStrings(stringArgs) : bindArgs);
    }

    /**
     * Available only from API level 24; the platform checks the statement without running it.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void validateSql(@NonNull String sql, @Nullable CancellationSignal cancellationSignal) {
        mDatabase.validateSql(sql, cancellationSignal);
    }

    public boolean isReadOnly() {
        return mDatabase.isReadOnly();
    }

    public boolean isOpen() {
        return mDatabase.isOpen();
    }

    public boolean needUpgrade(int newVersion) {
        return mDatabase.needUpgrade(newVersion);
    }


    public final String getPath() {
        return mDatabase.getPath();
    }


    public void setLocale(Locale locale) {
        mDatabase.setLocale(locale);
    }


    public void setMaxSqlCacheSize(int cacheSize) {
        mDatabase.setMaxSqlCacheSize(cacheSize);
    }


    public void setForeignKeyConstraintsEnabled(boolean enable) {
        mDatabase.setForeignKeyConstraintsEnabled(enable);
    }


    public boolean enableWriteAheadLogging() {
        return mDatabase.enableWriteAheadLogging();
    }


    public void disableWriteAheadLogging() {
        mDatabase.disableWriteAheadLogging();
    }

    public boolean isWriteAheadLoggingEnabled() {
        return mDatabase.isWriteAheadLoggingEnabled();
    }

    public List<Pair<String, String>> getAttachedDbs() {
        return mDatabase.getAttachedDbs();
    }

    public boolean isDatabaseIntegrityOk() {
        return mDatabase.isDatabaseIntegrityOk();
    }

    @Override
    public String toString() {
        return mDatabase.toString();
    }
    /**
     * Static pass-through to the platform helper; needs no open database.
     */
    public static String findEditTable(String tables){
        return SQLiteDatabase.findEditTable(tables);
    }

    //┏━━━━━━━━━┓
    //┃ 事务相关 ┃
    //┗━━━━━━━━━┛
    public void beginTransaction() {
        // Transaction calls forward unchanged, so the platform order applies: begin, do the work,
        // call setTransactionSuccessful, then endTransaction in a finally block; without the
        // successful mark, endTransaction rolls the work back.
        mDatabase.beginTransaction();
    }
    public void beginTransactionNonExclusive() {
        mDatabase.beginTransactionNonExclusive();
    }
    public void beginTransactionWithListener(SQLiteTransactionListener transactionListener) {
        mDatabase.beginTransactionWithListener(transactionListener);
    }
    public void beginTransactionWithListenerNonExclusive(
            SQLiteTransactionListener transactionListener) {
        mDatabase.beginTransactionWithListenerNonExclusive(transactionListener);
    }
    public void endTransaction() {
        mDatabase.endTransaction();
    }
    public void setTransactionSuccessful() {
        mDatabase.setTransactionSuccessful();
    }
    public boolean inTransaction() {
        return mDatabase.inTransaction();
    }


    public boolean isDbLockedByCurrentThread() {
        return mDatabase.isDbLockedByCurrentThread();
    }
    /**
     * The platform may briefly end and restart the current transaction here so other threads can
     * get the lock.
     */
    public boolean yieldIfContendedSafely() {
        return mDatabase.yieldIfContendedSafely();
    }
    public boolean yieldIfContendedSafely(long sleepAfterYieldDelay) {
        return mDatabase.yieldIfContendedSafely(sleepAfterYieldDelay);
    }
    //┏━━━━━━━━━┓
    //┃ 打开/创建 ┃
    //┗━━━━━━━━━┛
    public static CcbSQLiteDatabase openDatabase(String path,
                                                 SQLiteDatabase.CursorFactory factory, int flags) {
        // Each factory call wraps a newly opened platform database in a new wrapper, so two calls
        // on one path give two separate wrappers.
        return new CcbSQLiteDatabase(SQLiteDatabase.openDatabase(path, factory, flags));
    }

    public static CcbSQLiteDatabase openDatabase(String path,
                                                 SQLiteDatabase.CursorFactory factory, int flags,
                                                 DatabaseErrorHandler errorHandler) {
        return new CcbSQLiteDatabase(SQLiteDatabase.openDatabase(path, factory, flags, errorHandler));
    }

    public static CcbSQLiteDatabase openOrCreateDatabase(File file,
                                                         SQLiteDatabase.CursorFactory factory) {
        return new CcbSQLiteDatabase(SQLiteDatabase.openOrCreateDatabase(file, factory));
    }

    public static CcbSQLiteDatabase openOrCreateDatabase(String path,
                                                         SQLiteDatabase.CursorFactory factory) {
        return new CcbSQLiteDatabase(SQLiteDatabase.openOrCreateDatabase(path, factory));
    }

    public static CcbSQLiteDatabase openOrCreateDatabase(String path,
                                                         SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return new CcbSQLiteDatabase(SQLiteDatabase.openOrCreateDatabase(path, factory, errorHandler));
    }

    public static boolean deleteDatabase(File file) {
        return SQLiteDatabase.deleteDatabase(file);
    }

    /**
     * The platform creates an in-memory database that is gone once closed.
     */
    public static CcbSQLiteDatabase create(SQLiteDatabase.CursorFactory factory) {
        return new CcbSQLiteDatabase(SQLiteDatabase.create(factory));
    }

    public static int releaseMemory() {
        return SQLiteDatabase.releaseMemory();
    }

    //┏━━━━━━━━━┓
    //┃  其它    ┃
    //┗━━━━━━━━━┛
    public int getVersion() {
        // The stored user version, which needUpgrade compares against.
        return mDatabase.getVersion();
    }

    public void setVersion(int version) {
        mDatabase.setVersion(version);
    }

    public long getMaximumSize() {
        return mDatabase.getMaximumSize();
    }

    public long setMaximumSize(long numBytes) {
        return mDatabase.setMaximumSize(numBytes);
    }

    public long getPageSize() {
        return mDatabase.getPageSize();
    }

    public void setPageSize(long numBytes) {
        mDatabase.setPageSize(numBytes);
    }
    //┏━━━━━━━━━┓
    //┃ Statement┃
    //┗━━━━━━━━━┛
    public SQLiteStatement compileStatement(String sql) throws SQLException {
        // Returns the raw platform statement, so values bound to it are not passed through
        // CcbSQLiteTool conversion.
        return  mDatabase.compileStatement(sql);
    }
    //┏━━━━━━━━━┓
    //┃  close   ┃
    //┗━━━━━━━━━┛

    public void close() {
        // mDatabase keeps pointing at the closed database, so later calls reach it unless
        // updateSQLiteDatabase supplies another.
        mDatabase.close();
    }
}
