/*
 * Manages the emergency-transaction configuration store kept in the DB_NAME file. It has the same
 * singleton, delegation, initTable and flag methods as CcbSqlEmergencyManager, which opens a
 * separate file. The difference lies in the constructor, which uses the application context and
 * registers an update listener that drops each of the eleven tables in tablesClass when it is told
 * of a newer version. Every public query, insert, update and delete forwards to the one
 * CcbLiteOrmDBUtils handle built there, and closeDb closes it under the class lock. Errors during
 * creation are printed and swallowed, which leaves the handle null.
 */
package com.symetor.framework.sqladdress.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.symetor.common.crypt.MbsEditor;
import com.symetor.common.crypt.MbsSharedPreferences;
import com.symetor.common.sqlite.CcbSQLiteDatabase;
import com.symetor.framework.database.CcbLiteOrmDBUtils;
import com.symetor.framework.database.liteormsource.db.assit.SQLiteHelper;
import com.symetor.framework.database.liteormsource.db.assit.WhereBuilder;
import com.symetor.framework.sqladdress.tableBean.FUNC_CONFDEPLOY;
import com.symetor.framework.sqladdress.tableBean.PAGE_COMMONDEPLOY;
import com.symetor.framework.sqladdress.tableBean.PAGE_DEPLOY;
import com.symetor.framework.sqladdress.tableBean.PAGE_USERDEPLOY;
import com.symetor.framework.sqladdress.tableBean.PT_DOMAINATTR;
import com.symetor.framework.sqladdress.tableBean.PT_ERRCODE;
import com.symetor.framework.sqladdress.tableBean.PT_NAVIGATION;
import com.symetor.framework.sqladdress.tableBean.PT_TIP;
import com.symetor.framework.sqladdress.tableBean.PT_TXATTR;
import com.symetor.framework.sqladdress.tableBean.PT_TXCHECK;
import com.symetor.framework.sqladdress.tableBean.PT_URLATTR;
import com.symetor.framework.sqladdress.utils.SqlEmergencyUtils;
import com.symetor.framework.util.CcbContextUtils;

import java.util.List;

/**
 * 应急交易,接口表数据,管理器
 */

public class CcbSqlEmergencyManager2 {

    private final String TAG = CcbSqlEmergencyManager2.class.getSimpleName();
    /**
     * Uses the same preferences file name and key as CcbSqlEmergencyManager, so both managers
     * share one InitFlag value.
     */
    private final String FUN_SHARE_FILE = "CcbEmergency";
    private final String INIT_FLAG = "InitFlag";

    //db名
    public static final String DB_NAME = "ccb_native_emergency.db";
    //版本号
    public static final int dbVersion = 1;


    /**
     * Synchronized on the class, so concurrent first calls still produce a single instance. Later
     * calls return it without rebuilding it.
     */
    public static synchronized CcbSqlEmergencyManager2 getInstance() {
        if (instance == null) {
            synchronized (CcbSqlEmergencyManager2.class) {
                instance = new CcbSqlEmergencyManager2();
            }
        }
        return instance;
    }


    /**
     * manager
     */
    private CcbLiteOrmDBUtils ccbLiteOrmDBUtils;

    /**
     * instance
     */
    private static CcbSqlEmergencyManager2 instance;

    /**
     * The database is opened here, once per process, because the constructor runs only from
     * getInstance.
     */
    private CcbSqlEmergencyManager2() {
        try {
            // Opens DB_NAME at dbVersion. The listener below is the only version-change handling,
            // and it works on the raw Android SQLiteDatabase, not the ORM wrapper.
            ccbLiteOrmDBUtils = CcbLiteOrmDBUtils.create(CcbContextUtils.getCcbContext().getApplicationContext(), DB_NAME, dbVersion, new SQLiteHelper.OnUpdateListener() {
                // Only an upgrade triggers the drops, and an equal or lower newVersion leaves
                // every table in place. For example, a call with oldVersion 1 and newVersion 2
                // passes the 2 > 1 test, so all eleven tables and their rows are removed rather
                // than migrated.
                @Override
                public void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {
                    //如果动态库的版本大于之前版本
                    if (newVersion > oldVersion) {
                        //删除旧表
                        db.execSQL("drop table PT_TXATTR");
                        // Each table gets its own statement, run in sequence, so if one statement
                        // throws, the statements after it do not run.
                        db.execSQL("drop table PT_TXCHECK");
                        db.execSQL("drop table PT_URLATTR");
                        db.execSQL("drop table PAGE_COMMONDEPLOY");
                        db.execSQL("drop table PAGE_USERDEPLOY");
                        db.execSQL("drop table PT_DOMAINATTR");
                        db.execSQL("drop table FUNC_CONFDEPLOY");
                        db.execSQL("drop table PAGE_DEPLOY");
                        db.execSQL("drop table PT_ERRCODE");
                        db.execSQL("drop table PT_NAVIGATION");
                        db.execSQL("drop table PT_TIP");
                    }
                }
            });
        } catch (Exception e) {
            // A creation failure is only printed, and the field stays null, which the null check
            // in closeDb allows for.
            e.printStackTrace();
        }

    }

    //需要创建的表
    private Class[] tablesClass = new Class[]{
            PAGE_COMMONDEPLOY.class,
            PAGE_USERDEPLOY.class,

            PT_DOMAINATTR.class,
            PT_TXATTR.class,
            PT_TXCHECK.class,
            PT_URLATTR.class,

            FUNC_CONFDEPLOY.class,
            PAGE_DEPLOY.class,

            PT_ERRCODE.class,
            PT_NAVIGATION.class,
            PT_TIP.class

    };


    /**
     * Copies the table named after the class's simple name from the source database into the store
     * opened from DB_NAME.
     */
    private void initTable(CcbSQLiteDatabase database, Class classType) {
        List list = SqlEmergencyUtils.query(database, classType.getSimpleName(), classType);
        //如果每次更新数据 直接先删除，在插入
        if (classType.getSimpleName().equals("PT_NAVIGATION") ||
                classType.getSimpleName().equals("PT_ERRCODE") ||
                classType.getSimpleName().equals("PT_TIP")) {
            // These three tables are cleared and then refilled, so afterwards they hold exactly
            // the source rows; every other table has the source rows added to whatever it already
            // held.
            ccbLiteOrmDBUtils.deleteAll(classType);
        }

        // The clearing happens before this check, so a null or empty source result leaves those
        // three tables empty and the rest untouched.
        if (list != null && list.size() > 0) {
            ccbLiteOrmDBUtils.insertAll(list);
        }
    }


    /**
     * get orm utils
     *
     * @return
     */
    public CcbLiteOrmDBUtils getOrmDBUtils() {
        // Returns the handle under the class lock that closeDb also takes, so a caller never
        // receives it in the middle of a close.
        synchronized (CcbSqlEmergencyManager2.class) {
            return ccbLiteOrmDBUtils;
        }
    }


    /**
     * 获取标志位
     *
     * @return
     */
    private boolean getInitFlag() {
        // Returns false when the key has never been written.
        boolean initFlag = false;
        MbsSharedPreferences sp = new MbsSharedPreferences(CcbContextUtils.getCcbContext().getApplicationContext(), FUN_SHARE_FILE, Context.MODE_PRIVATE);
        initFlag = sp.getBoolean(INIT_FLAG, false);
        return initFlag;

    }

    /**
     * 设置标志位
     *
     * @param initFlag 标志位
     */
    private void setInitFlag(boolean initFlag) {
        // Stores the flag where getInitFlag and CcbSqlEmergencyManager both read it, so setting it
        // here changes what the other manager sees.
        MbsSharedPreferences sp = new MbsSharedPreferences(CcbContextUtils.getCcbContext().getApplicationContext(), FUN_SHARE_FILE, Context.MODE_PRIVATE);
        MbsEditor btcMyEditor = sp.edit();
        btcMyEditor.putBoolean(INIT_FLAG, initFlag);
        btcMyEditor.commit();
    }

    /**
     * Closes the handle without clearing the field or the instance, so getInstance keeps returning
     * this object with the same handle.
     */
    public void closeDb() {
        synchronized (CcbSqlEmergencyManager2.class) {
            if (ccbLiteOrmDBUtils != null) {
                ccbLiteOrmDBUtils.close();
            }
        }
    }

    /**
     * @param cla         tab class
     * @param whereBuilder where Builder
     * @param <T>         vo
     * @return list<<T>>
     */
    public <T> List<T> getQueryByWhere(Class<T> cla, WhereBuilder whereBuilder) {
        // Like the other query wrappers, this adds no filtering or null handling of its own, so
        // results and exceptions come unchanged from CcbLiteOrmDBUtils.
        return ccbLiteOrmDBUtils.getQueryByWhere(cla, whereBuilder);
    }


    /**
     * @param cla   tab class
     * @param field 字段
     * @param value 值
     * @param <T>   vo
     * @return list<<T>>
     */
    public <T> List<T> getQueryByWhere(Class<T> cla, String field, String value) {
        return ccbLiteOrmDBUtils.getQueryByWhere(cla, field, value);

    }


    /**
     * orderBy get multi specified value records
     *
     * @param cla           Class type
     * @param whereField    where field name
     * @param whereValue    where field value
     * @param orderByColumn orderBy column
     * @param <T>
     * @return list<<T>>
     */
    public <T> List<T> getQueryOrderByWhere(Class<T> cla, String whereField, String whereValue, String orderByColumn) {
        return ccbLiteOrmDBUtils.getQueryOrderByWhere(cla, whereField, whereValue, orderByColumn);
    }

    /**
     * orderBy get multi specified WhereBuilder records
     *
     * @param cla           Class type
     * @param builder       WhereBuilder
     * @param orderByColumn column
     * @param <T>
     * @return list<<T>>
     */
    public <T> List<T> getQueryOrderByWhere(Class<T> cla, WhereBuilder builder, String orderByColumn) {
        return ccbLiteOrmDBUtils.getQueryOrderByWhere(cla, builder, orderByColumn);
    }


    /**
     * @param cla      tab class
     * @param fieldArr 字段数组
     * @param valueArr 值数组
     * @param <T>      vo
     * @return list<<T>>
     */
    public <T> List<T> getQueryByWhereAnd(Class<T> cla, String[] fieldArr, String[] valueArr) {
        // fieldArr and valueArr are handed to the ORM as given, and the ORM joins them into the
        // AND condition.
        return ccbLiteOrmDBUtils.getQueryByWhereAnd(cla, fieldArr, valueArr);
    }

    /**
     * 查询所有
     *
     * @param cla
     * @param <T>
     * @return
     */
    public <T> List<T> getQueryAll(Class<T> cla) {
        return ccbLiteOrmDBUtils.getQueryAll(cla);
    }


    /**
     * 模糊查询
     */
    public <T> List<T> getQueryByLike(Class<T> cla, String field, String value) {
        return ccbLiteOrmDBUtils.getQueryByLike(cla, field, value);
    }

    /**
     * 模糊查询-多条件or查询
     */
    public <T> List<T> getQueryByWhereOr(Class<T> cla, String[] fieldArr, String[] valueArr) {
        // Takes the same array pair as getQueryByWhereAnd, but passes it to the ORM's OR variant.
        return ccbLiteOrmDBUtils.getQueryByWhereOr(cla, fieldArr, valueArr);

    }

    public <T> List<T> getQueryByLike(Class<T> cla, WhereBuilder whereBuilder) {
        return ccbLiteOrmDBUtils.getQueryByLike(cla, whereBuilder);
    }

    /**
     * 插入
     */
    public <T> void insert(T t) {
        // Writes bypass the class lock, which guards only getOrmDBUtils and closeDb.
        ccbLiteOrmDBUtils.insert(t);

    }

    /**
     * 批量插入
     */
    public <T> void insertAll(List<T> list) {
        ccbLiteOrmDBUtils.insertAll(list);
    }


    /**
     * 根据字段删除
     */
    public <T> void deleteWhere(Class<T> cla, String field, String value) {
        ccbLiteOrmDBUtils.deleteWhere(cla, field, value);

    }

    /**
     * 根据多个字段删除
     */
    public <T> void deleteWhereAnd(Class<T> cla, String[] fieldArr, String[] valueArr) {
        ccbLiteOrmDBUtils.deleteWhereAnd(cla, fieldArr, valueArr);

    }

    /**
     * 删除表数据
     */
    public <T> void deleteAll(Class<T> cla) {
        // Removes every row of the table mapped by cla, the same call initTable makes before
        // refilling its replaced tables.
        ccbLiteOrmDBUtils.deleteAll(cla);

    }

    /**
     * 更新数据
     */
    public <T> void update(T t) {
        ccbLiteOrmDBUtils.update(t);

    }

    /**
     * 批量更新
     */
    public <T> void updateALL(List<T> list) {
        ccbLiteOrmDBUtils.updateALL(list);

    }
}
