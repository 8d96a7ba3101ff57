/*
 * Keeps local SQLite tables of error-code messages, tip messages, navigation buttons, page-deploy
 * rows, city rows and per-table update timestamps, and reads them back with a fallback to
 * CcbSqlEmergencyManager. One lazily built CcbTipManager shares a static CcbTipDatabaseOpenHelper,
 * which init() creates, and most other methods use mHelper without a null check, so init() must
 * run first. Batch inserts lock the instance and then the helper, open one write transaction and
 * upsert each model: a select by key columns, then an update or an insert. Read methods query the
 * local table first and switch to the emergency store when the local result is empty or
 * SqlEmergencyUtils marks the table as read-only emergency. getAllCfg walks city rows by C_LEVEL,
 * P_CODE, C_CODE and COUNTRY_CODE to gather CFG values into one JSON string.
 */
package com.symetor.framework.tip.database;

import android.text.TextUtils;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.sqlite.CcbCursor;
import com.symetor.common.sqlite.CcbSQLiteDatabase;
import com.symetor.framework.app.CcbApplication;
import com.symetor.framework.database.liteormsource.db.assit.WhereBuilder;
import com.symetor.framework.sqladdress.database.CcbSqlEmergencyManager;
import com.symetor.framework.sqladdress.database.CcbSqlTableConstants;
import com.symetor.framework.sqladdress.tableBean.PAGE_DEPLOY;
import com.symetor.framework.sqladdress.tableBean.PT_ERRCODE;
import com.symetor.framework.sqladdress.tableBean.PT_NAVIGATION;
import com.symetor.framework.sqladdress.tableBean.PT_TIP;
import com.symetor.framework.sqladdress.utils.SqlEmergencyUtils;
import com.symetor.framework.tip.global.CcbTipGlobal;
import com.symetor.framework.tip.model.CityModel;
import com.symetor.framework.tip.model.ErrorCodeModel;
import com.symetor.framework.tip.model.FlowModel;
import com.symetor.framework.tip.model.NavigationModel;
import com.symetor.framework.tip.model.TipModel;
import com.symetor.framework.tip.model.UpdateTimeModel;
import com.symetor.framework.tip.request.MbsNCS001Response;
import com.symetor.framework.tip.request.MbsNJH005Response;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.util.CcbLogger;
import com.symetor.framework.util.CcbUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * Singleton; all state is the two static fields, so every caller shares one helper and one
 * database file.
 */
public class CcbTipManager {

    /**
     * Set once by getInstance and never cleared.
     */
    private static CcbTipManager mInstance;
    /**
     * Shared database helper, built by initDatabase. Its monitor is the lock that every write,
     * delete and update in this class takes, so it also serialises work across callers that are
     * not synchronized on the instance.
     */
    private static CcbTipDatabaseOpenHelper mHelper;

    /**
     * Selection clauses with ? placeholders. Callers pass argument arrays in the same order as the
     * placeholders, e.g. {page_id, errcode} for ERROR_CODE_SQL, and table names are formatted into
     * the SQL separately.
     */
    private static final String ERROR_CODE_SQL = "PAGE_ID = ? and ERRCODE = ?";
    private static final String NAVIGATION_SQL = "PAGE_ID = ? and BUTTONFUNCID = ?";
    private static final String QUERY_NAVIGATION_SQL = "PAGE_ID = ?";
    private static final String TIP_SQL = "PAGE_ID = ? and TIPS_ID = ?";
    /**
     * Key for UPDATE_TIME_TABLE rows: one row per table name, read by getUpdateTime and rewritten
     * by insertUpdateTimeData.
     */
    private static final String UPDATE_TABLE_SQL = "TABLE_NAME = ?";
    private static final String FLOW_SQL = "PAGE_ID = ? and CLASS_NAME = ?";
    /**
     * Key for BC_CITY_SELECT_CLIENT rows, bound to CityModel.getID().
     */
    private static final String CITY_SQL = "ID = ?";

    /**
     * Private so getInstance is the only way to obtain the manager.
     */
    private CcbTipManager() {
    }

    /**
     * Method-level synchronization on the class means two threads that call this at the same time
     * before any instance exists still end up with the same object.
     */
    public static synchronized CcbTipManager getInstance() {
        if (mInstance == null) {
            mInstance = new CcbTipManager();
        }
        return mInstance;
    }

    /**
     * Order matters: initDatabase must set mHelper before the two seeding steps, since both lock
     * on mHelper and would fail on a null monitor.
     */
    public void init() {
        initDatabase();
        insertLocalFlowData();
        insertLocalCityData();
    }

    /**
     * Creates the helper only on the first call; later calls, including the recovery calls from
     * the seeding and query methods, leave the existing helper in place.
     */
    private void initDatabase() {
        if (mHelper == null) {
            // Opens the file "ccb_tip.db" through the application context with no cursor factory
            // and schema version 3.
            mHelper = new CcbTipDatabaseOpenHelper(CcbApplication.getInstance(), "ccb_tip.db", null, 3);
        }
    }

    /**
     * Creates all six tables on the handle passed in; it neither opens nor locks the helper, so
     * the caller supplies the database and the timing.
     */
    void createTable(CcbSQLiteDatabase db) {
        createErrorCodeTable(db);
        createNavigationTable(db);
        createTipTable(db);
        createUpdateTimeTable(db);
        createFlowTable(db);
        createCityTable(db);
    }

    /**
     * Drops the same six tables in the same order, on the caller's handle.
     */
    void dropTable(CcbSQLiteDatabase db) {
        dropErrorCodeTable(db);
        dropNavigationTable(db);
        dropTipTable(db);
        dropUpdateTimeTable(db);
        dropFlowTable(db);
        dropCityTable(db);
    }

    /**
     * Empties the page-deploy data and its recorded timestamp together, so a later
     * getUpdateTime("PAGE_DEPLOY") returns "" and the next sync sees no local version. The table
     * is recreated empty and is not reseeded from the bundled asset here.
     */
    public void resetUpdateTimeTableAndFlowTab() {
        CcbSQLiteDatabase db = mHelper.getWritableDatabase();
        if (db != null) {
            // Dropping and recreating removes every row in one step without a per-row delete.
            dropFlowTable(db);
            // Takes the helper lock itself; the surrounding drop and create do not.
            deleteUpdateTimeData("PAGE_DEPLOY");
            createFlowTable(db);
        }
    }

    /**
     * Each create and drop method below runs one fixed statement from CcbTipGlobal on the given
     * handle and then logs; none of them locks mHelper, so the caller provides any needed locking.
     */
    void createErrorCodeTable(CcbSQLiteDatabase db) {
        db.execSQL(CcbTipGlobal.ERROR_CODE_CREATE_SQL);
        MbsLogManager.logD("==============create error code table success=================");
    }

    void dropErrorCodeTable(CcbSQLiteDatabase db) {
        db.execSQL(CcbTipGlobal.ERROR_CODE_DROP_SQL);
        MbsLogManager.logD("==============drop error code table success=================");
    }

    void createNavigationTable(CcbSQLiteDatabase db) {
        db.execSQL(CcbTipGlobal.NAVIGATION_CREATE_SQL);
        MbsLogManager.logD("==============create navigation table success=================");
    }

    void dropNavigationTable(CcbSQLiteDatabase db) {
        db.execSQL(CcbTipGlobal.NAVIGATION_DROP_SQL);
        MbsLogManager.logD("==============drop navigation table success=================");
    }

    void createTipTable(CcbSQLiteDatabase db) {
        db.execSQL(CcbTipGlobal.TIP_CREATE_SQL);
        MbsLogManager.logD("==============create tip table success=================");
    }

    void dropTipTable(CcbSQLiteDatabase db) {
        db.execSQL(CcbTipGlobal.TIP_DROP_SQL);
        MbsLogManager.logD("==============drop tip table success=================");
    }

    void createUpdateTimeTable(CcbSQLiteDatabase db) {
        db.execSQL(CcbTipGlobal.UPDATE_TIME_CREATE_SQL);
        MbsLogManager.logD("==============create update time table success=================");
    }

    void dropUpdateTimeTable(CcbSQLiteDatabase db) {
        db.execSQL(CcbTipGlobal.UPDATE_TIME_DROP_SQL);
        MbsLogManager.logD("==============drop update time table success=================");
    }

    /**
     * 创建PAGE_DEPLOY表
     */
    void createFlowTable(CcbSQLiteDatabase db) {
        // Also called by the rebuild branch of insertLocalFlowData and by
        // resetUpdateTimeTableAndFlowTab, not only by createTable.
        db.execSQL(CcbTipGlobal.FLOW_ID_CREATE_SQL);
        MbsLogManager.logD("==============create flow table success=================");
    }

    void dropFlowTable(CcbSQLiteDatabase db) {
        db.execSQL(CcbTipGlobal.FLOW_ID_DROP_SQL);
        MbsLogManager.logD("==============drop flow  table success=================");
    }

    /**
     * 创建城市表
     */
    void createCityTable(CcbSQLiteDatabase db) {
        // Also used by insertLocalCityData when reading this table throws, to rebuild it empty
        // before seeding.
        db.execSQL(CcbTipGlobal.BC_CITY_SELECT_CLIENT_TABLE_CREATE_SQL);
        MbsLogManager.logD("==============create city table success=================");
    }

    /**
     * 删除城市表
     */
    void dropCityTable(CcbSQLiteDatabase db) {
        // Paired with createCityTable in the rebuild branch of insertLocalCityData.
        db.execSQL(CcbTipGlobal.BC_CITY_SELECT_CLIENT_TABLE_DROP_SQL);
        MbsLogManager.logD("==============drop city  table success=================");
    }

    /**
     * Upserts error-code rows keyed by PAGE_ID and ERRCODE inside one transaction. A null or empty
     * list returns at once with only a log line and does not touch the database.
     */
    public synchronized void insertErrorCodeValue(List<ErrorCodeModel> errorCodes) {
        // The null check comes first so size() is never called on a null list.
        if (null == errorCodes || errorCodes.size() == 0) {
            MbsLogManager.logD("=============errorCodes is null or size is 0==================");
            return;
        }

        CcbSQLiteDatabase db = null;
        // The instance lock from the method and this helper lock are both held. Java monitors are
        // reentrant, so the nested call to updateErrorCodeValue, which locks mHelper again on the
        // same thread, does not block.
        synchronized (mHelper) {
            try {
                db = mHelper.getWritableDatabase();
                // If anything in the loop throws, setTransactionSuccessful is never reached; the
                // exception is only logged, and endTransaction in finally ends the transaction
                // without the success mark.
                db.beginTransaction();

                for (ErrorCodeModel errorCode : errorCodes) {
                    // Returns an open cursor when a matching row exists and null otherwise, so the
                    // null check below is what picks update or insert.
                    CcbCursor cursor = hasErrorCodeExits(errorCode.getPage_id(), errorCode.getErrcode());
                    if (null != cursor && cursor.getCount() != 0) {
                        // A matching row is rewritten through updateErrorCodeValue only when this
                        // string comparison is unequal; when it is equal the row is left as it is.
                        if (!errorCode.getErrmsg().equals(cursor.getColumnName(cursor.getColumnIndex("ERRMSG")))) {
                            updateErrorCodeValue(errorCode);
                            cursor.close();
                        }
                    } else {
                        // No row for this PAGE_ID and ERRCODE pair yet, so the model's full column
                        // set is inserted.
                        db.insert("PT_ERRCODE", null, errorCode.getConvertValues());
                    }
                }

                // Marks the batch as committed; endTransaction in finally completes it.
                db.setTransactionSuccessful();
                MbsLogManager.logD("========================错误码配置表插入数据成功=============================");
            } catch (Exception e) {
                MbsLogManager.logD(String.format("========================错误码配置表插入数据失败 Exception = %s=============================", e.toString()));
            } finally {
                // db stays null when getWritableDatabase itself threw, and then there is no
                // transaction to end.
                if (db != null) {
                    db.endTransaction();
                }
            }
        }
    }

    /**
     * Existence probe for an error-code row. On a hit the cursor is returned still open and the
     * caller owns closing it; on a miss it is closed here and null is returned.
     */
    private CcbCursor hasErrorCodeExits(String page_id, String errcode) {
        CcbSQLiteDatabase db = mHelper.getReadableDatabase();
        CcbCursor cursor = db.rawQuery(String.format("select * from %s where " + ERROR_CODE_SQL, "PT_ERRCODE"),
                new String[]{page_id, errcode});
        // Closing the empty cursor here means callers only need to close the non-null one.
        if (cursor.getCount() == 0) {
            cursor.close();
            cursor = null;
        }
        return cursor;
    }

    /**
     * Upserts navigation rows keyed by PAGE_ID and BUTTONFUNCID. Unlike the error-code and tip
     * batches, an existing row is always overwritten with no comparison first.
     */
    public synchronized void insertNavigationValue(List<NavigationModel> navigationModels) {
        if (null == navigationModels || navigationModels.size() == 0) {
            MbsLogManager.logD("=============navigationModels is null or size is 0==================");
            return;
        }

        CcbSQLiteDatabase db = null;
        synchronized (mHelper) {
            try {
                db = mHelper.getWritableDatabase();
                db.beginTransaction();

                for (NavigationModel navigationModel : navigationModels) {
                    CcbCursor cursor = hasNavigationExits(navigationModel);
                    if (null != cursor && cursor.getCount() != 0) {
                        // The update runs under the same transaction handle of the helper, and the
                        // probe cursor is closed once the row has been rewritten.
                        updateNavigationValue(navigationModel);
                        cursor.close();
                    } else {
                        db.insert("PT_NAVIGATION", null, navigationModel.getConvertValues());
                    }
                }

                db.setTransactionSuccessful();
                MbsLogManager.logD("========================功能表插入数据成功=============================");
            } catch (Exception e) {
                MbsLogManager.logD(String.format(
                        "========================功能表插入数据失败 Exception = %s=============================", e.toString()));
            } finally {
                if (db != null) {
                    db.endTransaction();
                }
            }
        }
    }

    private CcbCursor hasNavigationExits(NavigationModel navigationModel) {
        CcbSQLiteDatabase db = mHelper.getReadableDatabase();
        CcbCursor cursor = db.rawQuery(
                String.format("select * from %s where " + NAVIGATION_SQL, "PT_NAVIGATION"),
                new String[]{navigationModel.getPage_id(), navigationModel.getButtonFuncid()});
        if (cursor.getCount() == 0) {
            cursor.close();
            cursor = null;
        }
        return cursor;
    }

    /**
     * Upserts one timestamp row per TABLE_NAME in a single transaction, with the same locking and
     * failure handling as insertErrorCodeValue.
     */
    public synchronized void insertUpdateTimeData(List<UpdateTimeModel> updateTimeModels) {
        if (null == updateTimeModels || updateTimeModels.size() == 0) {
            MbsLogManager.logD("=============tipModels is null or size is 0==================");
            return;
        }

        CcbSQLiteDatabase db = null;
        synchronized (mHelper) {
            try {
                db = mHelper.getWritableDatabase();
                db.beginTransaction();

                for (UpdateTimeModel updateTimeModel : updateTimeModels) {
                    // Keyed only by TABLE_NAME, e.g. "PAGE_DEPLOY", the name
                    // resetUpdateTimeTableAndFlowTab deletes.
                    CcbCursor cursor = hasUpdateTimeDataExits(updateTimeModel.getTable_name());
                    if (null != cursor && cursor.getCount() != 0) {
                        if (!updateTimeModel.getUpd_timestamp().equals(
                                cursor.getColumnName(cursor.getColumnIndex("UPD_TIMESTAMP")))) {
                            updateTimeStamp(updateTimeModel);
                            cursor.close();
                        }
                    } else {
                        db.insert("UPDATE_TIME_TABLE", null, updateTimeModel.getConvertValues());
                    }
                }

                db.setTransactionSuccessful();
                MbsLogManager.logD("========================时间更新表插入数据成功=============================");
            } catch (Exception e) {
                MbsLogManager
                        .logD(String.format(
                                "========================时间更新插入数据失败 Exception = %s=============================",
                                e.toString()));
            } finally {
                if (db != null) {
                    db.endTransaction();
                }
            }
        }
    }

    /**
     * Same probe contract as hasErrorCodeExits: an open cursor on a hit, null on a miss.
     */
    private CcbCursor hasUpdateTimeDataExits(String table_code) {
        CcbSQLiteDatabase db = mHelper.getReadableDatabase();
        CcbCursor cursor = db.rawQuery(
                String.format("select * from %s where " + UPDATE_TABLE_SQL, "UPDATE_TIME_TABLE"),
                new String[]{table_code});
        if (cursor.getCount() == 0) {
            cursor.close();
            cursor = null;
        }
        return cursor;
    }

    /**
     * Upserts tip rows keyed by PAGE_ID and TIPS_ID, comparing the message before an update as the
     * error-code batch does.
     */
    public synchronized void insertTipValue(List<TipModel> tipModels) {
        if (null == tipModels || tipModels.size() == 0) {
            MbsLogManager.logD("=============tipModels is null or size is 0==================");
            return;
        }

        CcbSQLiteDatabase db = null;
        synchronized (mHelper) {
            try {
                db = mHelper.getWritableDatabase();
                db.beginTransaction();

                for (TipModel tipModel : tipModels) {
                    // A null cursor means no row for this page and tip pair, so the else branch
                    // inserts.
                    CcbCursor cursor = hasTipExits(tipModel.getPage_id(), tipModel.getTips_id());
                    if (null != cursor && cursor.getCount() != 0) {
                        if (!tipModel.getTipmsg().equals(cursor.getColumnName(cursor.getColumnIndex("TIPMSG")))) {
                            updateTipValue(tipModel);
                            cursor.close();
                        }
                    } else {
                        // The TipModel converter is the method spelled getConvertVaules, the same
                        // one updateTipValue uses.
                        db.insert("PT_TIP", null, tipModel.getConvertVaules());
                    }
                }

                db.setTransactionSuccessful();
                MbsLogManager.logD("========================提示语表插入数据成功=============================");
            } catch (Exception e) {
                MbsLogManager.logD(
                        String.format("========================提示语插入数据失败 Exception = %s=============================",
                                e.toString()));
            } finally {
                if (db != null) {
                    db.endTransaction();
                }
            }
        }
    }

    private CcbCursor hasTipExits(String page_id, String tips_id) {
        CcbSQLiteDatabase db = mHelper.getReadableDatabase();
        CcbCursor cursor = db.rawQuery(String.format("select * from %s where " + TIP_SQL, "PT_TIP"),
                new String[]{page_id, tips_id});
        if (cursor.getCount() == 0) {
            cursor.close();
            cursor = null;
        }
        return cursor;
    }

    /**
     * Upserts page-deploy rows keyed by PAGE_ID and CLASS_NAME; existing rows are always
     * overwritten.
     */
    public synchronized void insertFlowData(List<FlowModel> flowModels) {
        if (null == flowModels || flowModels.size() == 0) {
            MbsLogManager.logD("=============flowModels is null or size is 0==================");
            return;
        }

        CcbSQLiteDatabase db = null;
        synchronized (mHelper) {
            try {
                db = mHelper.getWritableDatabase();
                db.beginTransaction();

                for (FlowModel flowModel : flowModels) {
                    CcbCursor cursor = hasFlowDataExits(flowModel);
                    if (null != cursor && cursor.getCount() != 0) {
                        // A full-row update on both key columns, so every converted column of the
                        // model replaces the stored one.
                        updateFlowData(flowModel);
                        cursor.close();
                    } else {
                        db.insert("PAGE_DEPLOY", null, flowModel.getConvertValues());
                    }
                }

                db.setTransactionSuccessful();
                MbsLogManager.logD("========================楼层表插入数据成功=============================");
            } catch (Exception e) {
                MbsLogManager.logD(
                        String.format("========================楼层表插入数据失败 Exception = %s=============================",
                                e.toString()));
            } finally {
                if (db != null) {
                    db.endTransaction();
                }
            }
        }
    }

    private CcbCursor hasFlowDataExits(FlowModel flowModel) {
        CcbSQLiteDatabase db = mHelper.getReadableDatabase();
        CcbCursor cursor = db.rawQuery(String.format("select * from %s where " + FLOW_SQL, "PAGE_DEPLOY"),
                new String[]{flowModel.getPage_id(), flowModel.getClass_name()});
        if (cursor.getCount() == 0) {
            cursor.close();
            cursor = null;
        }
        return cursor;
    }

    /**
     * Upserts city rows keyed by ID in one transaction; existing rows are always overwritten.
     */
    public synchronized void insertCityData(List<CityModel> cityModels) {
        if (null == cityModels || cityModels.size() == 0) {
            MbsLogManager.logD("=============flowModels is null or size is 0==================");
            return;
        }

        CcbSQLiteDatabase db = null;
        synchronized (mHelper) {
            try {
                db = mHelper.getWritableDatabase();
                db.beginTransaction();

                for (CityModel cityModel : cityModels) {
                    // Looks the row up by cityModel.getID() only; other columns play no part in
                    // matching.
                    CcbCursor cursor = hasCityDataExits(cityModel);
                    if (null != cursor && cursor.getCount() != 0) {
                        updateCityData(cityModel);
                        cursor.close();
                    } else {
                        db.insert("BC_CITY_SELECT_CLIENT", null, cityModel.getConvertValues());
                    }
                }

                db.setTransactionSuccessful();
                MbsLogManager.logD("=======================城市表插入数据成功=============================");
            } catch (Exception e) {
                MbsLogManager.logD(
                        String.format("========================城市表插入数据失败 Exception = %s=============================",
                                e.toString()));
            } finally {
                if (db != null) {
                    db.endTransaction();
                }
            }
        }
    }

    private CcbCursor hasCityDataExits(CityModel cityModel) {
        CcbSQLiteDatabase db = mHelper.getReadableDatabase();
        CcbCursor cursor = db.rawQuery(
                String.format("select * from %s where " + CITY_SQL, "BC_CITY_SELECT_CLIENT"),
                new String[]{cityModel.getID()});
        if (cursor.getCount() == 0) {
            cursor.close();
            cursor = null;
        }
        return cursor;
    }

    /**
     * Writes the converted columns onto every row that matches PAGE_ID and ERRCODE. When nothing
     * matches nothing is written, and no insert follows.
     */
    public void updateErrorCodeValue(ErrorCodeModel errorModel) {
        synchronized (mHelper) {
            CcbSQLiteDatabase db = mHelper.getWritableDatabase();
            db.update("PT_ERRCODE", errorModel.getConvertValues(), ERROR_CODE_SQL,
                    new String[]{errorModel.getPage_id(), errorModel.getErrcode()});
        }
    }

    /**
     * Matches on PAGE_ID and BUTTONFUNCID, the same pair used by the insert probe, so batch
     * updates hit exactly the probed row set.
     */
    public void updateNavigationValue(NavigationModel navigationModel) {
        synchronized (mHelper) {
            CcbSQLiteDatabase db = mHelper.getWritableDatabase();
            db.update("PT_NAVIGATION", navigationModel.getConvertValues(), NAVIGATION_SQL,
                    new String[]{navigationModel.getPage_id(), navigationModel.getButtonFuncid()});
        }
    }

    /**
     * Matches on PAGE_ID and TIPS_ID.
     */
    public void updateTipValue(TipModel tipModel) {
        synchronized (mHelper) {
            CcbSQLiteDatabase db = mHelper.getWritableDatabase();
            db.update("PT_TIP", tipModel.getConvertVaules(), TIP_SQL,
                    new String[]{tipModel.getPage_id(), tipModel.getTips_id()});
        }
    }

    /**
     * Matches by TABLE_NAME alone, so at most the one logical timestamp entry per table is
     * rewritten.
     */
    public void updateTimeStamp(UpdateTimeModel updateTimeModel) {
        synchronized (mHelper) {
            CcbSQLiteDatabase db = mHelper.getWritableDatabase();
            db.update("UPDATE_TIME_TABLE", updateTimeModel.getConvertValues(), UPDATE_TABLE_SQL,
                    new String[]{updateTimeModel.getTable_name()});
        }
    }

    /**
     * Matches on PAGE_ID and CLASS_NAME.
     */
    public void updateFlowData(FlowModel flowModel) {
        synchronized (mHelper) {
            CcbSQLiteDatabase db = mHelper.getWritableDatabase();
            db.update("PAGE_DEPLOY", flowModel.getConvertValues(), FLOW_SQL,
                    new String[]{flowModel.getPage_id(), flowModel.getClass_name()});
        }
    }

    /**
     * Matches by ID.
     */
    public void updateCityData(CityModel cityModel) {
        synchronized (mHelper) {
            CcbSQLiteDatabase db = mHelper.getWritableDatabase();
            db.update("BC_CITY_SELECT_CLIENT", cityModel.getConvertValues(), CITY_SQL, new String[]{cityModel.getID()});
        }
    }

    /**
     * Returns UPD_TIMESTAMP of the first row for tableName, or "" when there is none. For example,
     * right after resetUpdateTimeTableAndFlowTab, getUpdateTime("PAGE_DEPLOY") gives "".
     */
    public String getUpdateTime(String tableName) {
        CcbSQLiteDatabase db = mHelper.getReadableDatabase();
        CcbCursor cursor = db.rawQuery(String.format("select * from %s where " + UPDATE_TABLE_SQL, "UPDATE_TIME_TABLE"),
                new String[]{tableName});
        // moveToFirst puts the cursor on the first row before getString is used below.
        if (cursor != null) {
            cursor.moveToFirst();
        }
        String timeStamp = "";
        // The empty case yields "" rather than null, so callers can pass the result on as a
        // string.
        if (null == cursor || cursor.getCount() == 0) {
            // 本地没有数据
            timeStamp = "";
        } else {
            timeStamp = cursor.getString(cursor.getColumnIndex("UPD_TIMESTAMP"));
        }
        cursor.close();
        return timeStamp;
    }

    /**
     * Removes the rows that match both PAGE_ID and ERRCODE.
     */
    public void deleteErrorCode(String page_id, String errcode) {
        synchronized (mHelper) {
            CcbSQLiteDatabase db = mHelper.getWritableDatabase();
            String sql = String.format("delete from %s where ", "PT_ERRCODE") + ERROR_CODE_SQL;
            db.execSQL(sql, new String[]{page_id, errcode});
        }
    }

    /**
     * Deletes every navigation row of the page, whatever its BUTTONFUNCID, unlike the update,
     * which targets one button.
     */
    public void deleteNavigation(String page_id) {
        synchronized (mHelper) {
            CcbSQLiteDatabase db = mHelper.getWritableDatabase();
            String sql = String.format("delete from %s where ", "PT_NAVIGATION") + QUERY_NAVIGATION_SQL;
            db.execSQL(sql, new String[]{page_id});
        }
    }

    /**
     * Removes the rows that match both PAGE_ID and TIPS_ID.
     */
    public void deleteTips(String page_id, String tips_id) {
        synchronized (mHelper) {
            CcbSQLiteDatabase db = mHelper.getWritableDatabase();
            String sql = String.format("delete from %s where ", "PT_TIP") + TIP_SQL;
            db.execSQL(sql, new String[]{page_id, tips_id});
        }
    }

    /**
     * Removing a table's row makes getUpdateTime return "" for that table.
     */
    public void deleteUpdateTimeData(String tableCode) {
        synchronized (mHelper) {
            CcbSQLiteDatabase db = mHelper.getWritableDatabase();
            String sql = String.format("delete from %s where ", "UPDATE_TIME_TABLE") + UPDATE_TABLE_SQL;
            db.execSQL(sql, new String[]{tableCode});
        }
    }

    /**
     * Only the page id and class name of the model are used.
     */
    public void deleteFlowData(FlowModel flowModel) {
        synchronized (mHelper) {
            CcbSQLiteDatabase db = mHelper.getWritableDatabase();
            String sql = String.format("delete from %s where ", "PAGE_DEPLOY") + FLOW_SQL;
            db.execSQL(sql, new String[]{flowModel.getPage_id(), flowModel.getClass_name()});
        }
    }

    /**
     * Only the model's ID is used.
     */
    public void deleteCityData(CityModel cityModel) {
        synchronized (mHelper) {
            CcbSQLiteDatabase db = mHelper.getWritableDatabase();
            String sql = String.format("delete from %s where ", "BC_CITY_SELECT_CLIENT") + CITY_SQL;
            db.execSQL(sql,
                    new String[]{cityModel.getID()});
        }
    }

    /**
     * Closes the shared handle under both locks, but leaves it open while a transaction is
     * running, so a close requested in the middle of a batch does nothing.
     */
    public synchronized void closeDb() {
        if (mHelper != null) {
            synchronized (mHelper) {
                CcbSQLiteDatabase db = mHelper.getWritableDatabase();
                // isOpen is checked before close so a second call on a closed handle does nothing.
                if (db != null && !db.inTransaction()) {
                    if (db.isOpen()) {
                        db.close();
                    }
                }
            }
        }
    }

    /*
     * 获取错误码响应信息 本地库无数据或只读应急库时取应急库
     */
    public String getFormatErrorMsg(String page_id, String errcode) {
        // Returns "" when errcode is null or empty, when no row is found, when STATUS is not "1",
        // or when any step inside the try throws.
        String errMsg = "";
        if (!TextUtils.isEmpty(errcode)) {
            if (errcode.contains(".")) {
                // Codes with a dot keep only the second segment, e.g. "SYS.E001" becomes "E001"
                // and "A.B.C" becomes "B". A code such as "E01." splits to one element, and
                // errArray[1] then throws before the try block, so that exception reaches the
                // caller.
                String[] errArray = errcode.split("\\.");
                errcode = errArray[1];
            }
            try {
                CcbSQLiteDatabase db = mHelper.getReadableDatabase();
                // PAGE_ID in ('*',?) also matches rows stored under "*". There is no ORDER BY, so
                // when both a "*" row and a page row exist, which one comes first is up to SQLite.
                CcbCursor cursor = db.rawQuery(String.format("select * from %s where ", "PT_ERRCODE")
                                + "PAGE_ID in ('*',?) and ERRCODE = ? ",
                        new String[]{page_id, errcode});
                // The emergency store is used when the table is flagged read-only emergency, even
                // if local rows exist, or when the local query found nothing.
                if (SqlEmergencyUtils.isOnlyReadEmergencyDb("PT_ERRCODE") || cursor.getCount() == 0) {
                    cursor.close();
                    // Emergency query with the same wildcard page match and code filter, built
                    // through WhereBuilder instead of raw SQL.
                    List<PT_ERRCODE> PT_ERRCODE_LIST = CcbSqlEmergencyManager.getInstance()
                            .getQueryByWhere(PT_ERRCODE.class,
                                    new WhereBuilder(PT_ERRCODE.class).and("PAGE_ID in ('*',?)", page_id).and
                                            ("ERRCODE = ?", errcode));
                    if (PT_ERRCODE_LIST != null && PT_ERRCODE_LIST.size() > 0) {
                        CcbLogger.debug(CcbSqlTableConstants.EMERGENCY_SQL_TAG,
                                "=======启用应急库：PT_ERRCODE_LIST=" + PT_ERRCODE_LIST.toString());
                        // Only a first row with STATUS "1" yields text; the English theme picks
                        // ERRMSG_EN, otherwise ERRMSG. Any other status gives "".
                        errMsg = "1".equals(PT_ERRCODE_LIST.get(0).STATUS) ? (CcbSkinColorTool.getInstance().isEnlishTheme() ?
                                PT_ERRCODE_LIST.get(0).ERRMSG_EN : PT_ERRCODE_LIST.get(0).ERRMSG) : "";
                    }
                } else {
                    // Local path: only the first row is read, and only ERRMSG, with no English
                    // column consulted.
                    cursor.moveToFirst();
                    String STATUS = cursor.getString(cursor.getColumnIndex("STATUS"));
                    if ("1".equals(STATUS)) {
                        errMsg = cursor.getString(cursor.getColumnIndex("ERRMSG"));
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return errMsg;
    }

    /*
     * 获取提示语信息 本地库无数据或只读应急库时取应急库
     */
    public String getFormatTipMsg(String page_id, String tips_id) {
        // Same lookup order as getFormatErrorMsg: local PT_TIP with PAGE_ID in ('*', page_id),
        // otherwise the emergency store. Any exception leaves "" as the result.
        String tipMsg = "";
        try {
            CcbSQLiteDatabase db = mHelper.getReadableDatabase();
            CcbCursor cursor = db.rawQuery(
                    String.format("select * from %s where " + "PAGE_ID in ('*',?) and TIPS_ID = ?", "PT_TIP"),
                    new String[]{page_id, tips_id});
            // The same two conditions as in getFormatErrorMsg send the lookup to the emergency
            // store.
            if (SqlEmergencyUtils.isOnlyReadEmergencyDb("PT_TIP") || cursor.getCount() == 0) {
                cursor.close();
                // This builder opens with where() for the page clause and then and() for the tip
                // id.
                List<PT_TIP> PT_TIP_LIST = CcbSqlEmergencyManager.getInstance()
                        .getQueryByWhere(PT_TIP.class, new WhereBuilder(PT_TIP.class).where("PAGE_ID in ('*',?)", page_id)
                                .and("TIPS_ID = ?", tips_id));

                if (PT_TIP_LIST != null && PT_TIP_LIST.size() > 0) {
                    CcbLogger.debug(CcbSqlTableConstants.EMERGENCY_SQL_TAG,
                            "=======启用应急库：PT_TIP_LIST=" + PT_TIP_LIST.toString());
                    // The emergency branch takes the first row's message without reading its
                    // status, choosing TIPMSG_EN under the English theme.
                    tipMsg = CcbSkinColorTool.getInstance().isEnlishTheme() ? PT_TIP_LIST.get(0).TIPMSG_EN :
                            PT_TIP_LIST.get(0).TIPMSG;
                }
            } else {
                // The local branch returns TIPMSG only when the first row has STATUS "1".
                cursor.moveToFirst();
                String STATUS = cursor.getString(cursor.getColumnIndex("STATUS"));
                if ("1".equals(STATUS)) {
                    tipMsg = cursor.getString(cursor.getColumnIndex("TIPMSG"));
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tipMsg;
    }

    /**
     * 通过PageId获取楼层信息
     */
    public FlowModel getFlowModelByPageId(String PageId) {
        // An empty PageId returns null at once; otherwise the first local PAGE_DEPLOY row is used,
        // with a fallback to the emergency store.
        FlowModel flowModel = null;
        try {
            if (TextUtils.isEmpty(PageId)) {
                return null;
            }
            flowModel = getFlowModel("PAGE_ID = ?", PageId);
            // When the emergency lookup returns nothing, the local result, possibly null, is kept.
            if (SqlEmergencyUtils.isOnlyReadEmergencyDb("PAGE_DEPLOY") || flowModel == null) {
                List<PAGE_DEPLOY> pageDeployList = CcbSqlEmergencyManager.getInstance().getQueryByWhere
                        (PAGE_DEPLOY.class, "PAGE_ID", PageId);
                if (pageDeployList != null && pageDeployList.size() > 0) {
                    CcbLogger.debug(CcbSqlTableConstants.EMERGENCY_SQL_TAG,
                            "=======启用应急库：pageDeployList=" + pageDeployList.toString());
                    flowModel = pageDeployList.get(0).toFlowModel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including in toFlowModel, makes the method return null rather than a
            // half-built model.
            flowModel = null;
        }
        return flowModel;
    }


    /**
     * 通过className获取楼层信息
     */
    public FlowModel getFlowModelByClassName(String className) {
        // Same flow as getFlowModelByPageId, but matched on CLASS_NAME only.
        FlowModel flowModel = null;
        try {
            if (TextUtils.isEmpty(className)) {
                return null;
            }
            flowModel = getFlowModel("CLASS_NAME = ?", className);
            if (SqlEmergencyUtils.isOnlyReadEmergencyDb("PAGE_DEPLOY") || flowModel == null) {
                List<PAGE_DEPLOY> pageDeployList = CcbSqlEmergencyManager.getInstance().getQueryByWhere
                        (PAGE_DEPLOY.class, "CLASS_NAME", className);
                if (pageDeployList != null && pageDeployList.size() > 0) {
                    CcbLogger.debug(CcbSqlTableConstants.EMERGENCY_SQL_TAG,
                            "=======启用应急库：pageDeployList=" + pageDeployList.toString());
                    flowModel = pageDeployList.get(0).toFlowModel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            flowModel = null;
        }
        return flowModel;
    }

    /**
     * 通过PageId、className获取楼层信息
     */
    public FlowModel getFlowModelByPageIdAndClassName(String PageId, String className) {
        // Both keys must be non-empty; the lookup matches on PAGE_ID and CLASS_NAME together,
        // locally and in the emergency store.
        FlowModel flowModel = null;
        try {
            if (TextUtils.isEmpty(PageId) || TextUtils.isEmpty(className)) {
                return null;
            }
            flowModel = getFlowModel("PAGE_ID = ? and CLASS_NAME = ? ",
                    PageId, className);
            if (SqlEmergencyUtils.isOnlyReadEmergencyDb("PAGE_DEPLOY") || flowModel == null) {
                // The field and value arrays are paired by position, so PAGE_ID gets PageId and
                // CLASS_NAME gets className.
                String[] field = new String[]{"PAGE_ID", "CLASS_NAME"};
                String[] value = new String[]{PageId, className};
                List<PAGE_DEPLOY> pageDeployList = CcbSqlEmergencyManager.getInstance()
                        .getQueryByWhereAnd(PAGE_DEPLOY.class, field, value);
                if (pageDeployList != null && pageDeployList.size() > 0) {
                    CcbLogger.debug(CcbSqlTableConstants.EMERGENCY_SQL_TAG,
                            "=======启用应急库：pageDeployList=" + pageDeployList.toString());
                    flowModel = pageDeployList.get(0).toFlowModel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            flowModel = null;
        }
        return flowModel;
    }

    public List<NavigationModel> getNavigationModels(String page_id) {
        // Returns null when neither store has rows for the page; a local hit gives a synchronized
        // LinkedList. If an exception occurs while filling it, the list built so far is returned.
        List<NavigationModel> navigationModels = null;
        NavigationModel navigationModel;
        try {
            CcbSQLiteDatabase db = mHelper.getReadableDatabase();
            CcbCursor cursor = db.rawQuery(
                    String.format("select * from %s where " + QUERY_NAVIGATION_SQL, "PT_NAVIGATION"),
                    new String[]{page_id});
            // The same routing rule as the message lookups: the table flag, or an empty local
            // result, sends the query to the emergency store.
            if (SqlEmergencyUtils.isOnlyReadEmergencyDb("PT_NAVIGATION") || cursor.getCount() == 0) {
                cursor.close();

                List<PT_NAVIGATION> PT_NAVIGATION_LIST = CcbSqlEmergencyManager.getInstance()
                        .getQueryByWhere(PT_NAVIGATION.class, "PAGE_ID", page_id);

                if (PT_NAVIGATION_LIST != null && PT_NAVIGATION_LIST.size() > 0) {
                    CcbLogger.debug(CcbSqlTableConstants.EMERGENCY_SQL_TAG,
                            "=======启用应急库：PT_NAVIGATION_LIST=" + PT_NAVIGATION_LIST.toString());
                    // Built only when the emergency list is non-empty, which is why an empty
                    // fallback returns null.
                    navigationModels = Collections
                            .synchronizedList(new LinkedList<NavigationModel>());
                    for (PT_NAVIGATION pt_navigation : PT_NAVIGATION_LIST) {
                        navigationModel = pt_navigation.toNavigationModel();
                        navigationModels.add(navigationModel);
                    }
                }
            } else {
                // The local branch has at least one row here, since getCount() was non-zero, so
                // the do/while body runs at least once.
                navigationModels = Collections
                        .synchronizedList(new LinkedList<NavigationModel>());
                // Each row is copied column by column into a new NavigationModel, in cursor order.
                if (cursor.moveToFirst()) {
                    do {
                        navigationModel = new NavigationModel();
                        navigationModel.setPage_id(cursor.getString(cursor.getColumnIndex("PAGE_ID")));
                        navigationModel.setErrcode(cursor.getString(cursor.getColumnIndex("ERRCODE")));
                        navigationModel.setNavtype(cursor.getString(cursor.getColumnIndex("NAVTYPE")));
                        navigationModel.setButtonFuncid(
                                cursor.getString(cursor.getColumnIndex("BUTTONFUNCID")));
                        navigationModel
                                .setButtonIndex(cursor.getString(cursor.getColumnIndex("BUTTONINDEX")));
                        navigationModel.setButtonType(cursor.getString(cursor.getColumnIndex("BUTTONTYPE")));
                        navigationModel
                                .setUpd_Timestamp(cursor.getString(cursor.getColumnIndex("UPD_TIMESTAMP")));
                        navigationModel.setStatus(cursor.getString(cursor.getColumnIndex("STATUS")));
                        navigationModels.add(navigationModel);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return navigationModels;
    }

    /**
     * Runs select * on PAGE_DEPLOY with the given selection and its bound arguments, and builds a
     * FlowModel from the first row only. It returns null on no rows or on any exception.
     */
    private FlowModel getFlowModel(String selection, String... selectionArgs) {
        FlowModel flowModel = null;
        try {
            // selection is appended to the SQL text as given, so callers keep values in
            // selectionArgs rather than in the clause.
            CcbSQLiteDatabase db = mHelper.getReadableDatabase();
            CcbCursor cursor = db.rawQuery(
                    String.format("select * from %s where " + selection, "PAGE_DEPLOY"),
                    selectionArgs);
            // Checking the count before moveToFirst avoids building a FlowModel from an empty
            // cursor.
            if (cursor.getCount() == 0) {
                cursor.close();
                flowModel = null;
            } else {
                cursor.moveToFirst();
                flowModel = new FlowModel(cursor);
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both branches of the conditional give the same value, so this is simply flowModel.
        return (null == flowModel ? null : flowModel);
    }

    /*
     * 本地无楼层数据时 从本地资源插入楼层数据到数据库
     */
    private void insertLocalFlowData() {
        // Seeds page-deploy data from the bundled asset only when the table is empty. It holds the
        // helper lock for the whole check, rebuild and parse.
        synchronized (mHelper) {
            try {
                CcbSQLiteDatabase db = mHelper.getWritableDatabase();
                // Any row at all counts as present and ends the method early, leaving existing
                // data untouched.
                CcbCursor cursor = db.rawQuery(String.format("select * from %s ", "PAGE_DEPLOY"), null);
                if (cursor.getCount() > 0) {
                    MbsLogManager.logE("===================楼层数据已经存在 不做处理================");
                    return;
                }
            } catch (Exception e) {
                MbsLogManager.logE( "===================楼层数据异常，删除表重建================" + e.toString());
                if (mHelper == null) {
                    initDatabase();
                }
                // Reached when the probe query itself threw: the table is dropped and recreated
                // empty before seeding.
                CcbSQLiteDatabase db = mHelper.getWritableDatabase();
                dropFlowTable(db);
                createFlowTable(db);
            }
            try {
                // The asset text is handed to MbsNJH005Response.parseResult. A read or parse
                // failure is logged and swallowed, so init() still continues with the city data.
                MbsNJH005Response response = new MbsNJH005Response();
                String jsonContent = CcbUtils.stream_2String(CcbApplication.getInstance().getAssets().open
                        ("flow_local.json"), null);
                response.parseResult(jsonContent);
            } catch (Exception e) {
                MbsLogManager.logE("===================楼层数据转换异常 插入失败================");
            }
        }
    }

    /*
     * 本地无城市数据时 从本地资源插入城市数据到数据库
     */
    private void insertLocalCityData() {
        // Same seeding pattern as insertLocalFlowData, for BC_CITY_SELECT_CLIENT and the asset
        // city_code_local.json.
        synchronized (mHelper) {
            try {
                CcbSQLiteDatabase db = mHelper.getWritableDatabase();
                CcbCursor cursor = db.rawQuery(String.format("select * from %s ", "BC_CITY_SELECT_CLIENT"),
                        null);
                // Any existing city row skips seeding completely.
                if (cursor.getCount() > 0) {
                    MbsLogManager.logE("===================城市数据已经存在 不做处理================");
                    return;
                }
            } catch (Exception e) {
                MbsLogManager.logE( "===================城市数据异常，删除表重建================" + e.toString());
                if (mHelper == null) {
                    initDatabase();
                }
                // Rebuild path when the probe failed: drop and recreate the city table, then fall
                // through to seeding.
                CcbSQLiteDatabase db = mHelper.getWritableDatabase();
                dropCityTable(db);
                createCityTable(db);
            }
            try {
                // The city asset goes through MbsNCS001Response.parseResult; failures are only
                // logged.
                MbsNCS001Response response = new MbsNCS001Response();
                String jsonContent = CcbUtils.stream_2String(CcbApplication.getInstance().getAssets().open
                        ("city_code_local.json"), null);
                response.parseResult(jsonContent);
            } catch (Exception e) {
                MbsLogManager.logE("===================城市数据转换异常 插入失败================");
            }
        }
    }

    /**
     * Prefix for the filter log lines in getNavigationModelsByFilter.
     */
    private static final String TAG = CcbTipManager.class.getSimpleName();

    /**
     * Returns the page's navigation models without those whose status is "0". It is null when
     * getNavigationModels gave null or an empty list, and an empty ArrayList when every model was
     * filtered out.
     */
    public List<NavigationModel> getNavigationModelsByFilter(String page_id) {
        List<NavigationModel> modelList = getNavigationModels(page_id);
        List<NavigationModel> filterList = null;
        if (null != modelList && modelList.size() >= 1) {
            MbsLogManager.logE(TAG + "====================未过滤数据为modelList：" + modelList.toString());
            filterList = new ArrayList<>();
            for (NavigationModel navigationModel : modelList) {
                // Any status other than "0" is kept, e.g. "1" or "".
                if (!navigationModel.getStatus().equals("0")) {
                    filterList.add(navigationModel);
                }
            }
            MbsLogManager.logE(TAG + "====================已过滤数据为filterList：" + filterList.toString());
        }
        return filterList;
    }

    public List<CityModel> getAllCityModels() {
        // Never returns null: no matching rows or an exception leave an empty synchronized list.
        List<CityModel> cityModels = Collections.synchronizedList(new LinkedList<CityModel>());
        CityModel cityModel;
        try {
            String status = "1";
            String level1 = "2";
            String level2 = "4";
            String level3 = "5";
            String level4 = "6";
            // Selects rows with C_STATUS "1" whose C_LEVEL is one of "2", "4", "5" or "6"; rows at
            // other levels are not returned.
            CcbCursor cursor = getCursorByRawQuery(
                    String.format("select * from %s where C_STATUS = ? and C_LEVEL in (?,?,?,?)",
                            "BC_CITY_SELECT_CLIENT"),
                    new String[]{status, level1, level2, level3, level4});
            // The cursor is walked only when it has a first row, and closed inside that branch.
            if (null != cursor && cursor.moveToFirst()) {
                do {
                    cityModel = new CityModel(cursor);
                    cityModels.add(cityModel);
                } while (cursor.moveToNext());
                cursor.close();
            }
        } catch (Exception e) {
            MbsLogManager.logE(e.toString());
        }
        return cityModels;
    }

    /**
     * Lazily creates the helper when init() has not run, then returns the open cursor; the caller
     * must close it. The helper lock covers only issuing the query, not reading the rows.
     */
    public CcbCursor getCursorByRawQuery(String rawQuery, String[] selectionArgs) throws Exception {
        if (mHelper == null) {
            initDatabase();
        }
        // A helper that initDatabase has just assigned is non-null here, so locking on it is
        // valid.
        synchronized (mHelper) {
            CcbSQLiteDatabase db = mHelper.getReadableDatabase();
            return db.rawQuery(rawQuery, selectionArgs);
        }
    }

    /**
     * For a C_LEVEL "0" model the model's own CFG is returned. Otherwise it returns the CFG of the
     * first C_STATUS "1", C_LEVEL "0" row with the same COUNTRY_CODE, or "" when the code is empty
     * or no row matches.
     */
    public String getCountryCfg(CityModel model) {
        String cforeignFlag = "";
        // Comparing against the literal avoids a NullPointerException when C_LEVEL is null; such a
        // model goes to the lookup branch.
        if ("0".equals(model.getC_LEVEL())) {
            cforeignFlag = model.getCFG();
        } else {
            CcbSQLiteDatabase db = mHelper.getReadableDatabase();
            String countryCode = model.getCOUNTRY_CODE();
            String status = "1";
            String level1 = "0";
            if (!TextUtils.isEmpty(countryCode)) {
                // For example, a model with COUNTRY_CODE "X" binds {"1", "X", "0"} to C_STATUS,
                // COUNTRY_CODE and C_LEVEL.
                CcbCursor cursor = db.rawQuery(
                        String.format("select * from %s where C_STATUS = ? and COUNTRY_CODE = ? and C_LEVEL = ?",
                                "BC_CITY_SELECT_CLIENT"),
                        new String[]{status, countryCode, level1});
                if (null != cursor && cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    CityModel countryCityModel = new CityModel(cursor);
                    cforeignFlag = countryCityModel.getCFG();
                    cursor.close();
                }
            }
        }
        return cforeignFlag;
    }

    /**
     * Levels "1", "4" and "5" use their own CFG. Other levels look up the C_STATUS "1", C_LEVEL
     * "1" row with the same P_CODE, giving "" when P_CODE is empty or nothing matches.
     */
    public String getProvinceCfg(CityModel model) {
        String cforeignFlag = "";
        String c_level = model.getC_LEVEL();
        // These are the same levels that getAllCfg stores as provinceCfg from model.getCFG().
        if ("1".equals(c_level) || "4".equals(c_level) || "5".equals(c_level)) {
            cforeignFlag = model.getCFG();
        } else {
            CcbSQLiteDatabase db = mHelper.getReadableDatabase();
            String p_Code = model.getP_CODE();
            String status = "1";
            String level1 = "1";
            if (!TextUtils.isEmpty(p_Code)) {
                // Only the first matching row is read; the cursor is closed only when a row was
                // found.
                CcbCursor cursor = db.rawQuery(
                        String.format("select * from %s where C_STATUS = ? and P_CODE = ? and C_LEVEL = ?",
                                "BC_CITY_SELECT_CLIENT"),
                        new String[]{status, p_Code, level1});
                if (null != cursor && cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    CityModel pCityModel = new CityModel(cursor);
                    cforeignFlag = pCityModel.getCFG();
                    cursor.close();
                }
            }
        }
        return cforeignFlag;
    }

    /**
     * Levels "2" and "6" use their own CFG. Other levels read the CFG of the C_STATUS "1", C_LEVEL
     * "2" row with the same C_CODE, or "" when there is none.
     */
    public String getCityCfg(CityModel model) {
        String cforeignFlag = "";
        String c_level = model.getC_LEVEL();
        // Matches the "2"/"6" case in getAllCfg, where the model's CFG becomes cityCfg.
        if ("2".equals(c_level) || "6".equals(c_level)) {
            cforeignFlag = model.getCFG();
        } else {
            CcbSQLiteDatabase db = mHelper.getReadableDatabase();
            String c_code = model.getC_CODE();
            if (!TextUtils.isEmpty(c_code)) {
                String status = "1";
                String level1 = "2";
                // For a model with C_CODE "C1" this binds {"1", "C1", "2"}.
                CcbCursor cursor = db.rawQuery(String.format("select * from %s where C_STATUS = ? and C_CODE = ? and C_LEVEL = ?",
                        "BC_CITY_SELECT_CLIENT"), new String[]{status, c_code, level1});
                if (null != cursor && cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    CityModel pCityModel = new CityModel(cursor);
                    cforeignFlag = pCityModel.getCFG();
                    cursor.close();
                }
            }
        }
        return cforeignFlag;
    }

    /**
     * Builds a JSON object of CFG values by the model's C_LEVEL and returns it as a string. For
     * example, level "3" produces four keys: countryCfg, provinceCfg and cityCfg from the lookups,
     * plus xianCfg from the model itself.
     */
    public String getAllCfg(CityModel model) {
        String c_level = model.getC_LEVEL();
        JSONObject cfgJson = new JSONObject();
        try {
            // A null C_LEVEL makes the string switch throw; the catch below logs it and "{}" is
            // returned.
            switch (c_level) {
                case "0":
                    cfgJson.put("countryCfg", model.getCFG());
                    break;
                case "1":
                case "4":
                case "5":
                    cfgJson.put("countryCfg", getCountryCfg(model));
                    cfgJson.put("provinceCfg", model.getCFG());
                    break;
                case "2":
                case "6":
                    cfgJson.put("countryCfg", getCountryCfg(model));
                    cfgJson.put("provinceCfg", getProvinceCfg(model));
                    cfgJson.put("cityCfg", model.getCFG());
                    break;
                // Level "3" is the only case that calls getCityCfg; the model's C_CODE then points
                // to its level "2" row.
                case "3":
                    cfgJson.put("countryCfg", getCountryCfg(model));
                    cfgJson.put("provinceCfg", getProvinceCfg(model));
                    cfgJson.put("cityCfg", getCityCfg(model));
                    cfgJson.put("xianCfg", model.getCFG());
                    break;
            }
        } catch (Exception e) {
            MbsLogManager.logE(e.toString());
        }
        // Levels outside "0" to "6" match no case and give "{}".
        return cfgJson.toString();
    }
}
