/*
 * Keeps a local SQLite table of function configuration records in funcfg.db and resolves a
 * function id or keyword to an active record, meaning one whose FUNC_STATUS is "1". The singleton
 * constructor opens the database and reads whether FUNC_CONFDEPLOY is in read-only emergency mode.
 * When CcbGlobal reports the UAT version type, the constructor also seeds the table from
 * FunLocalConfigController. updateByCommUpdateTime compares the table's update time in the
 * PT_TABLEUPDATE common parameter with the stored timestamp, and any difference triggers
 * doRequestNJH004, whose reply is written row by row before the stored timestamp advances. Lookups
 * fall back to the emergency database when emergency mode is on or the local query finds nothing.
 * The timestamp and a one-time init flag live in the "FunConfig" preferences file.
 */
package com.symetor.framework.pageConfig.controller;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.symetor.common.crypt.MbsEditor;
import com.symetor.common.crypt.MbsSharedPreferences;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.param.CommonParam;
import com.symetor.common.util.JsonUtils;
import com.symetor.framework.async.ResultListener;
import com.symetor.framework.cache.BeanFactory;
import com.symetor.framework.config.CcbGlobal;
import com.symetor.framework.database.CcbLiteOrmDBUtils;
import com.symetor.framework.database.liteormsource.db.assit.SQLiteHelper;
import com.symetor.framework.database.liteormsource.db.assit.WhereBuilder;
import com.symetor.framework.pageConfig.Bean.FunConfigEntity;
import com.symetor.framework.sqladdress.database.CcbSqlEmergencyManager;
import com.symetor.framework.sqladdress.database.CcbSqlTableConstants;
import com.symetor.framework.sqladdress.tableBean.FUNC_CONFDEPLOY;
import com.symetor.framework.sqladdress.utils.SqlEmergencyUtils;
import com.symetor.framework.transaction.pageConfig.MbsNJH004Request;
import com.symetor.framework.transaction.pageConfig.MbsNJH004Response;
import com.symetor.framework.util.CcbContextUtils;
import com.symetor.framework.util.CcbLogger;
import com.symetor.framework.util.CcbUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 基于请求NJH004功能配置信息的查询框架
 * <p>
 * 功能配置表（FUNC_CONFDEPLOY）的查询框架
 */

public class FunConfigController {

    private final String TAG = FunConfigController.class.getSimpleName();
    private static FunConfigController instance;
    private FunLocalConfigController funLocalConfigController;
    private static final String DB_NAME = "funcfg.db";
    /**
     * Both stored and received timestamps are 14-digit strings in this pattern, from year down to
     * second, and every comparison parses them with this single shared instance.
     */
    private static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    private final String FUN_SHARE_FILE = "FunConfig";
    private final String TIMESTAMP = "TimeStamp";
    private final String INIT_FLAG = "InitFlag";
    /**
     * Matched against TABLENAME in the PT_TABLEUPDATE records, and also used to ask whether this
     * table is read-only emergency.
     */
    private final String FUNC_CONFDEPLOY = "FUNC_CONFDEPLOY"; // 公共信息查询 中更新的表名
    /**
     * Returned and persisted by getLatestTimeStamp when nothing is stored yet, and written back by
     * clearFunConfigDb, so the next request starts from this point.
     */
    private final String DEFAILT_TIME = "20150101000000";

    /**
     * Set once in the constructor. When true, doRequestNJH004 sends nothing, and both lookups skip
     * the local table and query the emergency database directly.
     */
    private boolean isEmergency = false; // 只读应急库时不发送NJH004，并从应急库查询


    private CcbLiteOrmDBUtils ccbLiteOrmDBUtils;

    private FunConfigController() {
        funLocalConfigController = BeanFactory.create(FunLocalConfigController.class);
        isEmergency = SqlEmergencyUtils.isOnlyReadEmergencyDb(FUNC_CONFDEPLOY);

        // Database version is 1. The upgrade listener drops the FunConfigEntity table only when
        // the version number rises, so stored rows are discarded on such an upgrade.
        ccbLiteOrmDBUtils = CcbLiteOrmDBUtils.create(CcbContextUtils.getCcbContext().getApplicationContext(), DB_NAME,
                1, new SQLiteHelper.OnUpdateListener() {
                    @Override
                    public void onUpdate(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
                        if (newVersion > oldVersion) {
                            sqLiteDatabase.execSQL("drop table FunConfigEntity");
                        }
                    }
                });
        // Seeding from local config happens only for the UAT version type. Other builds fill the
        // table only through NJH004 replies.
        if (CcbGlobal.isCcbVersionTypeEqualsUAT()) {
            initLocalConfig();
        }
    }

    /**
     * The first call runs the constructor on the calling thread, which opens the database and may
     * seed it. Later calls return the same instance.
     */
    public synchronized static FunConfigController getInstance() {
        if (instance == null) {
            synchronized (FunConfigController.class) {
                instance = new FunConfigController();
            }
        }
        return instance;
    }

    /**
     * 从本地配置初始化功能配置表：首次全部写入，之后只写入不早于本地时间戳的配置
     */
    private void initLocalConfig() {
        // The first run (init flag false) inserts every local entry. Later runs insert only
        // entries whose UPD_TIMESTAMP is equal to or later than the stored timestamp. The stored
        // timestamp itself is never advanced here.
        try {
            List<FunConfigEntity> funConfigEntityList = funLocalConfigController.getLocalConfig();
            if (funConfigEntityList != null && !funConfigEntityList.isEmpty()) {
                if (!getInitFlag()) {
                    for (FunConfigEntity funConfigEntity : funConfigEntityList) {
                        //依次插入对应的数据库表中
                        updateInitFunConfigEntity(funConfigEntity);
                    }
                    // The flag is set only after every entry was written without an exception. An
                    // exception anywhere in the loop leaves it false, so the next run inserts all
                    // entries again.
                    setInitFlag(true);
                } else {
                    // This read also persists the default timestamp if none was stored yet.
                    Date newestDate = simpleDateFormat.parse(getLatestTimeStamp());
                    for (FunConfigEntity funConfigEntity : funConfigEntityList) {
                        Date cfgDate = simpleDateFormat.parse(funConfigEntity.UPD_TIMESTAMP);
                        // Not-before keeps entries with an equal timestamp. For example, with
                        // 20200101000000 stored, an entry stamped 20200101000000 is rewritten,
                        // while one stamped 20191231235959 is skipped.
                        if (!cfgDate.before(newestDate)) {
                            //依次插入对应的数据库表中
                            updateInitFunConfigEntity(funConfigEntity);
                        }
                    }
                }
            }
        } catch (Exception e) {
            CcbLogger.error(TAG, e.toString());
        }

    }

    /**
     * 根据公共信息中功能配置表的更新时间与本地时间戳TimeStamp比较，判断是否需要重新查询新的功能配置
     */

    public synchronized void updateByCommUpdateTime() {
        // Expects PT_TABLEUPDATE to be a JSON object whose RECORDS array holds objects with
        // TABLENAME and UPD_TIMESTAMP fields.
        synchronized (instance) {
            String PT_TABLEUPDATE = CommonParam.getParamValue("PT_TABLEUPDATE");
            CcbLogger.debug(TAG, "=PT_TABLEUPDATE=" + PT_TABLEUPDATE);
            if (!TextUtils.isEmpty(PT_TABLEUPDATE)) {
                try {
                    JSONArray commArray = new JSONObject(PT_TABLEUPDATE).optJSONArray("RECORDS");
                    // A missing or empty RECORDS array means no table changed, so no request is
                    // sent.
                    if (commArray == null || commArray.length() == 0) {
                        return;
                    }
                    for (int i = 0; i < commArray.length(); i++) {
                        JSONObject itemUpdateTimeJson = commArray.optJSONObject(i);
                        final String currentTableName = itemUpdateTimeJson.optString("TABLENAME");
                        if (FUNC_CONFDEPLOY.equals(currentTableName)) {
                            String currentUpdateTime = itemUpdateTimeJson.optString("UPD_TIMESTAMP");
                            CcbLogger.debug(TAG, "=TABLENAME=" + currentTableName);
                            CcbLogger.debug(TAG, "=UPD_TIMESTAMP=" + currentUpdateTime);
                            // This is a plain string inequality, so a server time that is older
                            // than the stored one also triggers a request. Each matching record
                            // that differs triggers its own request.
                            if (!currentUpdateTime.equals(getLatestTimeStamp())) {
                                // 时间不一样进入判断逻辑
                                doRequestNJH004();
                            }
                        }
                    }

                } catch (Exception e) {
                    CcbLogger.error(TAG, e.toString());
                }
            }
        }

    }

    /**
     * 调用NJH004请求，获取app全新功能配置信息列表
     */
    public void doRequestNJH004() {
        // Returns before building the request, so in emergency mode neither the table nor the
        // stored timestamp ever changes.
        if (isEmergency) { // 使用应急库时不发送交易
            MbsLogManager.logD("使用应急库，不发送NJH004交易");
            return;
        }
        MbsNJH004Request mbsNJH004Request = new MbsNJH004Request();
        mbsNJH004Request.APP_OS = "0";
        mbsNJH004Request.APP_VER = CcbUtils.getTecVersion();
        mbsNJH004Request.DataDic = "1";
        // The server is given the last timestamp recorded from a reply, or the default, as the
        // point to report changes from.
        mbsNJH004Request.TIMESTAMP = getLatestTimeStamp();
        CcbLogger.debug(TAG, "=NJH004=" + mbsNJH004Request.toString());
        mbsNJH004Request.send(new ResultListener<MbsNJH004Response>() {
            @Override
            public void onExecuted(MbsNJH004Response s, Exception e) {
                // A null reply or an empty FUNC_ARRAY leaves the table and the timestamp
                // unchanged. The exception argument is not examined.
                if (s == null || s.FUNC_ARRAY.isEmpty()) {
                    CcbLogger.debug(TAG, "无功能配置参数");
                    return;
                }
                CcbLogger.debug(TAG, "=NJH004=" + s.toString());
                try {
                    //获取最大的时间戳
                    Date newestDate = simpleDateFormat.parse(getLatestTimeStamp());
                    for (MbsNJH004Response.ConfigEntity configEntity : s.FUNC_ARRAY) {
                        Date cfgDate = simpleDateFormat.parse(configEntity.UPD_TIMESTAMP);
                        if (cfgDate.after(newestDate)) {
                            newestDate = cfgDate;
                        }
                        updateFunConfigEntity(configEntity);
                    }
                    //记录最新的时间戳
                    setLatestTimeStamp(String.valueOf(simpleDateFormat.format(newestDate)));
                } catch (Exception e2) {
                    CcbLogger.error(TAG, "=updateFunQueryDb=" + e2.toString());
                }
            }
        });
    }

    /**
     * 提供外部调用接口
     */

    public FunConfigEntity getFunQueryEntityByFuncId(String funcId) {
        // Both sources are filtered on the same pair: this FUNC_ID and FUNC_STATUS "1". Only the
        // first matching row is used.
        try {
            String[] field = {"FUNC_ID", "FUNC_STATUS"};
            String[] value = {funcId, "1"};
            if (!isEmergency) {
                List<FunConfigEntity> funConfigEntityList = ccbLiteOrmDBUtils.getQueryByWhereAnd(FunConfigEntity.class, field,
                        value);
                if (funConfigEntityList != null && !funConfigEntityList.isEmpty()) {
                    CcbLogger.debug(TAG, "=FunConfigEntity=" + funConfigEntityList.get(0).toString());
                    return funConfigEntityList.get(0);
                }
            }
            // Reached in emergency mode, or when the local table has no active row for this id.
            // The emergency row is converted into a FunConfigEntity before it is returned.
            List<FUNC_CONFDEPLOY> emergencyFuncConfdeploys = CcbSqlEmergencyManager.getInstance()
                    .getQueryByWhereAnd(FUNC_CONFDEPLOY.class, field, value);
            if (emergencyFuncConfdeploys != null && emergencyFuncConfdeploys.size() > 0) {
                CcbLogger.debug(CcbSqlTableConstants.EMERGENCY_SQL_TAG, "=======启用应急库：FunConfigEntity=" + emergencyFuncConfdeploys.get(0).toString());
                return emergencyFuncConfdeploys.get(0).toFUNC_CONFDEPLOY();
            }
        } catch (Exception e) {
            CcbLogger.error(TAG, e.toString());
        }

        // Null means neither source had an active row, or a query threw an exception.
        return null;
    }

    /**
     * 获取功能对应的类名
     */
    public String getFunClassNameByFuncId(String funcId) {
        String className;
        CcbLogger.debug(TAG, "=funcId=" + funcId);
        // An empty id is only logged. The lookup below still runs with it.
        if (TextUtils.isEmpty(funcId)) {
            CcbLogger.debug(TAG, "funcId为空，不作处理");
        }
        FunConfigEntity funConfigEntity = getFunQueryEntityByFuncId(funcId);
        // Callers receive an empty string rather than null when no active record exists.
        if (funConfigEntity == null) {
            className = "";
        } else {
            CcbLogger.debug(TAG, "=className=" + funConfigEntity.CLASS_NAME);
            className = funConfigEntity.CLASS_NAME;
        }

        return className;
    }


    /*#### 以下是工具类和帮助类#### */

    /**
     * 更新存入到数据库中
     */
    private void updateFunConfigEntity(MbsNJH004Response.ConfigEntity configEntity) {
        if (configEntity == null) {
            return;
        }
        try {
            // Looks up the stored row by FUNC_ID alone, without the status filter, so rows with
            // any status are found and their object is reused for the write.
            FunConfigEntity dbFunconfigEntity = getEntityByFuncId(configEntity.FUNC_ID);

            if (dbFunconfigEntity == null) {
                //新建记录
                dbFunconfigEntity = new FunConfigEntity();
            }
            updateDb(dbFunconfigEntity, configEntity);
        } catch (Exception e) {
            CcbLogger.error(TAG, "=updateFunConfigEntity=" + e.toString());
        }
    }

    /**
     * 更新存入到数据库中
     */
    private void updateInitFunConfigEntity(FunConfigEntity configEntity) {
        if (configEntity == null) {
            return;
        }
        try {
            FunConfigEntity dbFunconfigEntity = getEntityByFuncId(configEntity.FUNC_ID);

            if (dbFunconfigEntity == null) {
                //新建记录
                dbFunconfigEntity = new FunConfigEntity();
            }
            updateInitDb(dbFunconfigEntity, configEntity);
        } catch (Exception e) {
            CcbLogger.error(TAG, "=updateFunConfigEntity=" + e.toString());
        }
    }

    /**
     * Reading has a side effect: the first call writes the default timestamp into preferences.
     */
    private String getLatestTimeStamp() {
        MbsSharedPreferences sp =
                new MbsSharedPreferences(CcbContextUtils.getCcbContext().getApplicationContext(), FUN_SHARE_FILE, Context.MODE_PRIVATE);
        String latestTimeStamp;
        if (!sp.contains(TIMESTAMP)) {
            //若未持久化过TimeStamp
            //默认从20150101000000开始,拉取具体信息
            latestTimeStamp = DEFAILT_TIME;
            MbsEditor btcMyEditor = sp.edit();
            btcMyEditor.putString(TIMESTAMP, latestTimeStamp);
            btcMyEditor.commit();
        } else {
            //读取TimeStamp
            latestTimeStamp = sp.getString(TIMESTAMP, "");
        }
        CcbLogger.debug(TAG, "=localSaveTime=" + latestTimeStamp);
        return latestTimeStamp;
    }

    private void setLatestTimeStamp(String timeStamp) {
        MbsSharedPreferences sp =
                new MbsSharedPreferences(CcbContextUtils.getCcbContext().getApplicationContext(), FUN_SHARE_FILE, Context.MODE_PRIVATE);
        //记录TimeStamp
        MbsEditor btcMyEditor = sp.edit();
        btcMyEditor.putString(TIMESTAMP, timeStamp);
        btcMyEditor.commit();
    }

    /**
     * Queries only the local table, ignoring emergency mode and FUNC_STATUS. Returns the first row
     * for the id, or null when there is none.
     */
    private FunConfigEntity getEntityByFuncId(String funcId) {
        FunConfigEntity entity;
        List<FunConfigEntity> funConfigEntityList = ccbLiteOrmDBUtils.getQueryByWhere(FunConfigEntity.class, "FUNC_ID", funcId);
        if (funConfigEntityList != null && !funConfigEntityList.isEmpty()) {
            CcbLogger.debug(TAG, "=FunConfigEntity=" + funConfigEntityList.get(0).toString());
            entity = funConfigEntityList.get(0);
        } else {
            entity = null;
        }
        return entity;
    }

    /**
     * Resetting the timestamp to the default makes the next NJH004 request ask from the starting
     * point. The init flag is left as it is.
     */
    public void clearFunConfigDb() {
        ccbLiteOrmDBUtils.deleteAll(FunConfigEntity.class);
        setLatestTimeStamp(DEFAILT_TIME);
    }

    /**
     * Copies the same nine fields as updateDb, but from a locally configured entity instead of a
     * server entry.
     */
    private void updateInitDb(FunConfigEntity dbFunconfigEntity, FunConfigEntity configEntity) {
        dbFunconfigEntity.FUNC_ID = configEntity.FUNC_ID;
        dbFunconfigEntity.FUNC_NAME = configEntity.FUNC_NAME;
        dbFunconfigEntity.FUNC_FLAG = configEntity.FUNC_FLAG;
        dbFunconfigEntity.FUNC_STATUS = configEntity.FUNC_STATUS;
        dbFunconfigEntity.FUNC_KEYWORD = configEntity.FUNC_KEYWORD;
        dbFunconfigEntity.FUNC_ICON = configEntity.FUNC_ICON;
        dbFunconfigEntity.UPD_TIMESTAMP = configEntity.UPD_TIMESTAMP;
        dbFunconfigEntity.CLASS_NAME = configEntity.CLASS_NAME;
        dbFunconfigEntity.FUNC_DISP_NAME = configEntity.FUNC_DISP_NAME;
        //将本地配置存入数据库
        ccbLiteOrmDBUtils.insert(dbFunconfigEntity);
    }

    private void updateDb(FunConfigEntity dbFunconfigEntity, MbsNJH004Response.ConfigEntity configEntity) {
        dbFunconfigEntity.FUNC_ID = configEntity.FUNC_ID;
        dbFunconfigEntity.FUNC_NAME = configEntity.FUNC_NAME;
        dbFunconfigEntity.FUNC_FLAG = configEntity.FUNC_FLAG;
        dbFunconfigEntity.FUNC_STATUS = configEntity.FUNC_STATUS;
        dbFunconfigEntity.FUNC_KEYWORD = configEntity.FUNC_KEYWORD;
        dbFunconfigEntity.FUNC_ICON = configEntity.FUNC_ICON;
        dbFunconfigEntity.UPD_TIMESTAMP = configEntity.UPD_TIMESTAMP;
        dbFunconfigEntity.CLASS_NAME = configEntity.CLASS_NAME;
        dbFunconfigEntity.FUNC_DISP_NAME = configEntity.FUNC_DISP_NAME;
        //将后台查询结果存入数据库
        ccbLiteOrmDBUtils.insert(dbFunconfigEntity);
    }

    /**
     * Rows with FUNC_STATUS "0" are removed; rows with any other status are kept.
     */
    private void deleteAllInValidDatas() {
        //删除FUNC_STATUS为0的所有数据
        ccbLiteOrmDBUtils.deleteWhere(FunConfigEntity.class, "FUNC_STATUS", "0");
    }

    /**
     * Never returns null. An empty keyword, a null query result, or an exception before the query
     * all yield an empty list.
     */
    public List<FunConfigEntity> getFunConfigListByKeyword(String keyword){
        List<FunConfigEntity> mList = new ArrayList<>();
        try {
            if (TextUtils.isEmpty(keyword)) {
                CcbLogger.debug(TAG, "搜索关键字为空，不查表");
                return mList;
            }
            mList = queryLikeByFuncStatus(keyword);
            if (mList == null) {
                mList = new ArrayList<>();
            }
            CcbLogger.debug(TAG, "=搜索结果=" + mList.size());
            CcbLogger.debug(TAG, "=搜索结果=" + JsonUtils.toJson(mList));
        } catch (Exception e) {
            CcbLogger.error(TAG, e.toString());
        }
        return mList;

    }

    private boolean getInitFlag() {
        MbsSharedPreferences sp =
                new MbsSharedPreferences(CcbContextUtils.getCcbContext().getApplicationContext(), FUN_SHARE_FILE, Context.MODE_PRIVATE);
        return sp.getBoolean(INIT_FLAG, false);
    }

    private void setInitFlag(boolean initFlag) {
        MbsSharedPreferences sp =
                new MbsSharedPreferences(CcbContextUtils.getCcbContext().getApplicationContext(), FUN_SHARE_FILE, Context.MODE_PRIVATE);
        MbsEditor btcMyEditor = sp.edit();
        btcMyEditor.putBoolean(INIT_FLAG, initFlag);
        btcMyEditor.commit();
    }

    /**
     * Matches active rows whose FUNC_KEYWORD contains the keyword anywhere. For example, "pay"
     * matches "autopay,transfer". A % or _ inside the keyword acts as a wildcard. The same builder
     * is passed to the local and the emergency query.
     */
    public List<FunConfigEntity> queryLikeByFuncStatus(String keyword){
        try {
            List<FunConfigEntity> funConfigEntityList;
            WhereBuilder builder = new WhereBuilder(FunConfigEntity.class);
            builder.equals("FUNC_STATUS", "1");
            builder.and(" FUNC_KEYWORD like ? ", "%"+keyword + "%");
            if (!isEmergency) {
                funConfigEntityList = ccbLiteOrmDBUtils.getQueryByLike(FunConfigEntity.class, builder);
                if (funConfigEntityList != null && funConfigEntityList.size() > 0) {
                    return funConfigEntityList;
                }
            }
            // Reached in emergency mode, or when the local table has no match. Each emergency row
            // is converted into a FunConfigEntity.
            List<FUNC_CONFDEPLOY> emergencyList = CcbSqlEmergencyManager.getInstance().getQueryByLike(FUNC_CONFDEPLOY.class, builder);

            if (emergencyList != null && emergencyList.size() > 0) {
                funConfigEntityList = new ArrayList<>();
                for (FUNC_CONFDEPLOY func_confdeploy : emergencyList) {
                    funConfigEntityList.add(func_confdeploy.toFUNC_CONFDEPLOY());
                }
                CcbLogger.debug(CcbSqlTableConstants.EMERGENCY_SQL_TAG, "=======启用应急库：FunConfigEntity_List=" + funConfigEntityList.toString());
                return funConfigEntityList;
            }

        } catch (Exception e) {
            CcbLogger.error(TAG, e.toString());
        }

        // Null covers both no match in either source and a failed query. getFunConfigListByKeyword
        // turns this into an empty list.
        return null;
    }
}
