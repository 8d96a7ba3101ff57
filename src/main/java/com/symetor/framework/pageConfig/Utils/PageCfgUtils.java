/*
 * Stores and serves page and floor layout configuration in a local LiteOrm database, with a shared
 * common table and a per-user table, both keyed by PAGE_ID plus PAGE_TYPE ("0" for a page, "1" for
 * a floor). Reads of the common table use the main database first and fall back to an emergency
 * database when the main one is flagged read-only for PAGE_COMMONDEPLOY or yields no usable row.
 * Stored PAGE_CFG JSON is parsed into entity objects on every read. The common table is seeded
 * from a bundled asset by init and refreshed by the NJH001 transaction, and both paths record the
 * newest UPD_TIMESTAMP in shared preferences so later refreshes can compare against it.
 */
package com.symetor.framework.pageConfig.Utils;

import android.content.Context;
import android.text.TextUtils;

import com.symetor.common.crypt.MbsEditor;
import com.symetor.common.crypt.MbsSharedPreferences;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.param.CommonParam;
import com.symetor.common.util.JsonUtils;
import com.symetor.framework.async.ResultListener;
import com.symetor.framework.database.CcbLiteOrmDBUtils;
import com.symetor.framework.pageConfig.Bean.ComFloorEntity;
import com.symetor.framework.pageConfig.Bean.ComPageEntity;
import com.symetor.framework.pageConfig.Bean.CommonPageCfg;
import com.symetor.framework.pageConfig.Bean.UserFloorEntity;
import com.symetor.framework.pageConfig.Bean.UserPageCfg;
import com.symetor.framework.pageConfig.Bean.UserPageEntity;
import com.symetor.framework.pageConfig.callBack.UploadCallBack;
import com.symetor.framework.sqladdress.database.CcbSqlEmergencyManager;
import com.symetor.framework.sqladdress.database.CcbSqlTableConstants;
import com.symetor.framework.sqladdress.tableBean.PAGE_COMMONDEPLOY;
import com.symetor.framework.sqladdress.utils.SqlEmergencyUtils;
import com.symetor.framework.tip.database.CcbTipManager;
import com.symetor.framework.tip.model.FlowModel;
import com.symetor.framework.transaction.pageConfig.MbsNJH001Request;
import com.symetor.framework.transaction.pageConfig.MbsNJH001Response;
import com.symetor.framework.util.CcbContextUtils;
import com.symetor.framework.util.CcbLogger;
import com.symetor.framework.util.CcbUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PageCfgUtils {

    /**
     * Database file opened by the constructor; CommonPageCfg and UserPageCfg rows both live in it.
     */
    private static final String DB_NAME = "pageCfg.db";

    private static final String SHARE_PREFERENCE_FILE_NAME = "PageCfgSharePreference";

    private CcbLiteOrmDBUtils ccbLiteOrmDBUtils;

    /**
     * PAGE_TYPE value for page rows; these are parsed into ComPageEntity on read.
     */
    private static final String TYPE_PAGE = "0";

    /**
     * PAGE_TYPE value for floor rows, parsed into ComFloorEntity; getAllCommonPageCfg keeps rows
     * of any other type but leaves them unparsed.
     */
    private static final String TYPE_FLOOR = "1";

    /**
     * Table name used both as the key for the emergency read-only check and to pick the matching
     * record out of the PT_TABLEUPDATE common parameter.
     */
    private static final String PAGE_COMMONDEPLOY = "PAGE_COMMONDEPLOY";
	
	/**
	 * Asset path that init reads; init throws if it cannot be opened.
	 */
	private static final String PAGECFG_FILE_DIR = "pageCfg/pageCfg.json";
	
    private static final String KEY_USER_TIMESTAMP = "KEY_USER_TIMESTAMP";

    /**
     * Holds the newest common-config UPD_TIMESTAMP in yyyyMMddHHmmss form; an empty value means
     * none is known, which makes init reload the asset and makes any server timestamp count as a
     * change.
     */
    private static final String KEY_COMMNON_TIMESTAMP = "KEY_COMMNON_TIMESTAMP";

    private static final String TAG = "PageCfgUtils";
    
    /**
     * Every timestamp goes through this one pattern, so parsing and then formatting normalises a
     * value before it is compared as a string.
     */
    private static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    public static boolean NJH002UpdateSuccess = false;
    
    /**
     * Notified with null after each user-config write in setUserPageCfg.
     */
    private UploadCallBack callBack;

    private boolean isNormalLoginOrBindLogin = true;

    private boolean isUploadRightNow = true;

    /**
     * Opens the database with the application context, so only getInstance can create the handle
     * that all methods share.
     */
    private PageCfgUtils() {
        ccbLiteOrmDBUtils = CcbLiteOrmDBUtils.create(CcbContextUtils.getCcbContext()
                .getApplicationContext(), DB_NAME);
    }

    private static PageCfgUtils instance;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public  static PageCfgUtils getInstance(){
        if (instance == null){
            instance = new PageCfgUtils();
        }
        return instance;
    }

    public void setCallBack(UploadCallBack callBack){
        this.callBack = callBack;
    }

    /**
     * Builds a new wrapper over the private preference file on every call, so each timestamp
     * getter and setter goes through its own instance.
     */
    private static MbsSharedPreferences getSharedPreferences(){
        MbsSharedPreferences mbsMySharedPreferences = new MbsSharedPreferences(
                CcbContextUtils.getCcbContext().getApplicationContext(), SHARE_PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        return mbsMySharedPreferences;
    }

    private static String getUserLastTimestamp(){
        MbsSharedPreferences mbsMySharedPreferences = getSharedPreferences();
        String userLastTimestamp = mbsMySharedPreferences.getString(KEY_USER_TIMESTAMP, "");
        return userLastTimestamp;
    }

    /**
     * commit writes synchronously, so a get right after this sees the new value.
     */
    private static void setUserLastTimestamp(String timestamp){
        MbsSharedPreferences mbsMySharedPreferences = getSharedPreferences();
        MbsEditor btcMyEditor = mbsMySharedPreferences.edit();
        btcMyEditor.putString(KEY_USER_TIMESTAMP, timestamp);
        btcMyEditor.commit();
    }

    private static String getCommonLastTimestamp(){
        MbsSharedPreferences mbsMySharedPreferences = getSharedPreferences();
        String astTimestamp = mbsMySharedPreferences.getString(KEY_COMMNON_TIMESTAMP, "");
        return astTimestamp;
    }

    private static void setCommonLastTimestamp(String timestamp){
        MbsSharedPreferences mbsMySharedPreferences = getSharedPreferences();
        MbsEditor btcMyEditor = mbsMySharedPreferences.edit();
        btcMyEditor.putString(KEY_COMMNON_TIMESTAMP, timestamp);
        btcMyEditor.commit();
    }

    public CommonPageCfg getCommonPageCfgById(String pageId){
        return getCommonCfgById(pageId, TYPE_PAGE);
    }

    public CommonPageCfg getCommonFloorCfgById(String floorId){
        return getCommonCfgById(floorId, TYPE_FLOOR);
    }

    /**
     * Returns the first row for this id and type with its entity parsed when the main database has
     * it enabled. If the main database is skipped or its row is missing or disabled, the emergency
     * database is tried instead. Any exception is logged and gives null.
     */
    private CommonPageCfg getCommonCfgById(String id, String type){
        try {
            CommonPageCfg commonPageCfg = null;
            // When PAGE_COMMONDEPLOY is served only from the emergency database, the main query is
            // skipped entirely.
            if (!SqlEmergencyUtils.isOnlyReadEmergencyDb(PAGE_COMMONDEPLOY)){
                List<CommonPageCfg> result = ccbLiteOrmDBUtils.
                        getQueryByWhereAnd(CommonPageCfg.class, new String[]{"PAGE_ID", "PAGE_TYPE"}, new String[]{id, type});

                // 查询到数据后把配置文件转换成对象
                if (result != null && !result.isEmpty()) {
                    CcbLogger.debug(CcbSqlTableConstants.EMERGENCY_SQL_TAG,"=======启用CommonPageCfg："+ccbLiteOrmDBUtils.toString()+result.toString());
                    commonPageCfg = result.get(0);
                    // A PAGE_STATUS of "0" (trimmed, case-insensitive) marks a disabled row; a
                    // disabled main row falls through to the emergency lookup rather than
                    // returning null.
                    if (commonPageCfg != null && !"0".equalsIgnoreCase(commonPageCfg.PAGE_STATUS.trim())) {
                        // An enabled row with no PAGE_CFG is returned with both entity fields left
                        // null.
                        if (TextUtils.isEmpty(commonPageCfg.PAGE_CFG)) {
                            return commonPageCfg;
                        }
                        MbsLogManager.logD("commonPageCfg.PAGE_CFG=" + commonPageCfg.PAGE_CFG);
                        if (TYPE_PAGE.equals(type)) {
                            ComPageEntity comPageEntity = JsonUtils.jsonToBean(commonPageCfg.PAGE_CFG, ComPageEntity.class);
                            commonPageCfg.comPageEntity = comPageEntity;
                        } else {
                            ComFloorEntity floorEntity = JsonUtils.jsonToBean(commonPageCfg.PAGE_CFG, ComFloorEntity.class);
                            commonPageCfg.comFloorEntity = floorEntity;
                        }
                        return commonPageCfg;
                    }
                }
            }
            // Reached when the main database was skipped, empty or held only a disabled row.
            CcbLogger.debug(CcbSqlTableConstants.EMERGENCY_SQL_TAG, "=======启用CommonPageCfg应急库开始：" + CcbSqlEmergencyManager.getInstance().toString());
            List<PAGE_COMMONDEPLOY> PAGE_COMMONDEPLOY_LIST = CcbSqlEmergencyManager.getInstance().getQueryByWhereAnd(
                    PAGE_COMMONDEPLOY.class, new String[] { "PAGE_ID", "PAGE_TYPE" }, new String[] { id, type });
            if (PAGE_COMMONDEPLOY_LIST != null && PAGE_COMMONDEPLOY_LIST.size() > 0) {
                CcbLogger.debug(CcbSqlTableConstants.EMERGENCY_SQL_TAG,"=======启用应急库：PAGE_COMMONDEPLOY_LIST=" + PAGE_COMMONDEPLOY_LIST.toString());
                commonPageCfg = PAGE_COMMONDEPLOY_LIST.get(0).toCommonPageCfg();
                // Unlike the main path, the emergency row is returned even when disabled or empty;
                // only the parsing is skipped, so callers must check PAGE_STATUS themselves.
                if (!"0".equalsIgnoreCase(commonPageCfg.PAGE_STATUS.trim())&& !TextUtils.isEmpty(commonPageCfg.PAGE_CFG)) {
                    MbsLogManager.logD("commonPageCfg.PAGE_CFG=" + commonPageCfg.PAGE_CFG);
                    if (TYPE_PAGE.equals(type)) {
                        ComPageEntity comPageEntity = JsonUtils.jsonToBean(commonPageCfg.PAGE_CFG, ComPageEntity.class);
                        commonPageCfg.comPageEntity = comPageEntity;
                    } else {
                        ComFloorEntity floorEntity = JsonUtils.jsonToBean(commonPageCfg.PAGE_CFG, ComFloorEntity.class);
                        commonPageCfg.comFloorEntity = floorEntity;
                    }
                }
                return commonPageCfg;
            }
        }catch (Exception e){
            CcbLogger.debug(CcbSqlTableConstants.EMERGENCY_SQL_TAG,"=======CommonPageCfg异常："+e.toString());
        }
        // Null when neither database has a matching row or an exception occurred.
        return null;
    }

    /**
     * Reads only the user table, with no emergency fallback and no status check; PAGE_CFG is
     * parsed into UserPageEntity only when non-empty, and null is returned when no row matches.
     */
    public UserPageCfg getUserPageCfgById(String pageId){
        List<UserPageCfg> result = ccbLiteOrmDBUtils.
                getQueryByWhereAnd(UserPageCfg.class, new String[] { "PAGE_ID", "PAGE_TYPE" }, new String[] { pageId, TYPE_PAGE });
        UserPageCfg userPageCfg  = null;
        if (result != null && !result.isEmpty()){
            userPageCfg = result.get(0);
            if (userPageCfg != null && !TextUtils.isEmpty(userPageCfg.PAGE_CFG)) {
                MbsLogManager.logD("userPageCfg.PAGE_CFG=" + userPageCfg.PAGE_CFG);
                UserPageEntity userPageEntity = JsonUtils.jsonToBean(userPageCfg.PAGE_CFG, UserPageEntity.class);
                userPageCfg.userPageEntity = userPageEntity;
            }
        }
        return userPageCfg;
    }

    /**
     * Floor counterpart of getUserPageCfgById: looks up type "1" in the same user table and parses
     * into UserFloorEntity.
     */
    public UserPageCfg getUserFloorCfgById(String floorId){
        List<UserPageCfg> result = ccbLiteOrmDBUtils.
                getQueryByWhereAnd(UserPageCfg.class, new String[] { "PAGE_ID", "PAGE_TYPE" }, new String[] { floorId, TYPE_FLOOR });
        UserPageCfg userFloorCfg = null;
        if (result != null && !result.isEmpty()){
            userFloorCfg = result.get(0);
            if (userFloorCfg != null && !TextUtils.isEmpty(userFloorCfg.PAGE_CFG)) {
                UserFloorEntity entity = JsonUtils.jsonToBean(userFloorCfg.PAGE_CFG, UserFloorEntity.class);
                userFloorCfg.userFloorEntity = entity;
            }
        }
        return userFloorCfg;
    }

    /**
     * Collects every enabled common row, parsed by type, from the main database; if that yields
     * nothing, it collects enabled rows from the emergency database instead, so the two sources
     * are never mixed. On an exception the rows gathered so far are returned, or null if the first
     * query failed.
     */
    public List<CommonPageCfg> getAllCommonPageCfg(){
        List<CommonPageCfg> list = null;
        List<CommonPageCfg> returnList = null;
        try {
			// The query runs even when the main database is flagged read-only; its result is then
			// simply not used.
			list = ccbLiteOrmDBUtils.getQueryAll(CommonPageCfg.class);
            returnList = new ArrayList<CommonPageCfg>();
            if (!SqlEmergencyUtils.isOnlyReadEmergencyDb(PAGE_COMMONDEPLOY)){
                for (CommonPageCfg commonPageCfg : list) {
                    if (!"0".equalsIgnoreCase(commonPageCfg.PAGE_STATUS.trim())) {
                        if (TYPE_PAGE.equals(commonPageCfg.PAGE_TYPE)) {
                            ComPageEntity entity = JsonUtils.jsonToBean(commonPageCfg.PAGE_CFG, ComPageEntity.class);
                            commonPageCfg.comPageEntity = entity;
                        } else if (TYPE_FLOOR.equals(commonPageCfg.PAGE_TYPE)) {
                            ComFloorEntity entity = JsonUtils.jsonToBean(commonPageCfg.PAGE_CFG, ComFloorEntity.class);
                            commonPageCfg.comFloorEntity = entity;
                        }
                        returnList.add(commonPageCfg);
                    }
                }
            }
            // For example, three main rows that all have status "0" leave the list empty, so the
            // emergency rows are used.
            if(returnList.size()<1){
                List<PAGE_COMMONDEPLOY> PAGE_COMMONDEPLOY_LIST = CcbSqlEmergencyManager.getInstance().getQueryAll(PAGE_COMMONDEPLOY.class);
                if (PAGE_COMMONDEPLOY_LIST != null && PAGE_COMMONDEPLOY_LIST.size() > 0) {
                    CcbLogger.debug(CcbSqlTableConstants.EMERGENCY_SQL_TAG,"=======启用应急库：FunConfigEntity_List=" + PAGE_COMMONDEPLOY_LIST.toString());
					for (PAGE_COMMONDEPLOY musp_interaction_Modifyold : PAGE_COMMONDEPLOY_LIST) {
						CommonPageCfg commonPageCfg = musp_interaction_Modifyold.toCommonPageCfg();
						if (!"0".equalsIgnoreCase(commonPageCfg.PAGE_STATUS.trim())) {
							if (TYPE_PAGE.equals(commonPageCfg.PAGE_TYPE)) {
                                ComPageEntity entity = JsonUtils.jsonToBean(commonPageCfg.PAGE_CFG, ComPageEntity.class);
                                commonPageCfg.comPageEntity = entity;
                            } else if (TYPE_FLOOR.equals(commonPageCfg.PAGE_TYPE)) {
                                ComFloorEntity entity = JsonUtils.jsonToBean(commonPageCfg.PAGE_CFG, ComFloorEntity.class);
                                commonPageCfg.comFloorEntity = entity;
                            }
                            returnList.add(commonPageCfg);
						}
					}
				}
			}
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnList;
    }

    /**
     * Reads the PT_TABLEUPDATE common parameter, a JSON object whose RECORDS array holds TABLENAME
     * and UPD_TIMESTAMP pairs, and starts an NJH001 refresh when the PAGE_COMMONDEPLOY entry
     * differs from the stored timestamp. Only the first matching record is looked at because of
     * the break.
     */
    public void updateCommonPageCfgByCommonParam(){
        //请求公参
        String PT_TABLEUPDATE = CommonParam.getParamValue("PT_TABLEUPDATE");
        CcbLogger.debug(TAG, "=PT_TABLEUPDATE=" + PT_TABLEUPDATE);
        if(!TextUtils.isEmpty(PT_TABLEUPDATE)){
            try {
                JSONObject jsonObject = new JSONObject(PT_TABLEUPDATE);
                JSONArray commArray = jsonObject.optJSONArray("RECORDS");
                if (commArray == null || commArray.length() == 0) {
                    return;
                }

                Date currDate = null;
                String currTime = null;

                for (int i = 0; i < commArray.length(); i++) {
                    JSONObject itemUpdateTimeJson = commArray.optJSONObject(i);
                    String currentTableName = itemUpdateTimeJson.optString("TABLENAME");
                    if(PAGE_COMMONDEPLOY.equals(currentTableName)){
                        String currentUpdateTime = itemUpdateTimeJson.optString("UPD_TIMESTAMP");
                        CcbLogger.debug(TAG, "=TABLENAME=" + currentTableName);
                        CcbLogger.debug(TAG, "=UPD_TIMESTAMP=" + currentUpdateTime);

                        // Parsing and reformatting normalises the value before comparison; an
                        // unparsable value throws, is logged below, and no request is sent.
                        currDate = simpleDateFormat.parse(currentUpdateTime);

                        currTime = String.valueOf(simpleDateFormat.format(currDate));
                        // Any difference triggers a refresh, including an older server value; an
                        // empty stored timestamp always differs.
                        if (!TextUtils.equals(currTime, getCommonLastTimestamp())){
                            MbsLogManager.logD("=== send NJH001");
                            updateCommonPageCfg();
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                CcbLogger.error(TAG,e.toString());
            }
        }
    }

    /**
     * Sends NJH001 without UI, carrying the app version and the stored timestamp. The listener
     * inserts or updates each returned row by PAGE_ID and PAGE_TYPE and advances the stored
     * timestamp. Nothing is sent while the emergency database is read-only for this table.
     */
    public void updateCommonPageCfg() {
        MbsLogManager.logD(" updateCommonPageCfg start ");
        if (SqlEmergencyUtils.isOnlyReadEmergencyDb(PAGE_COMMONDEPLOY)) {
            MbsLogManager.logD("只读应急库，不发NJH001交易");
            return;
        }
        //接口请求后台管理交易
        MbsNJH001Request mbsNJH001Request = new MbsNJH001Request();
        mbsNJH001Request.setShowUi(false);
        mbsNJH001Request.APP_VER = CcbUtils.getTecVersion();

        // Empty when no timestamp has been stored yet.
        mbsNJH001Request.TIMESTAMP = getCommonLastTimestamp();
        mbsNJH001Request.send(new ResultListener<MbsNJH001Response>() {
            @Override
            public void onExecuted(MbsNJH001Response result, Exception e) {
                // A null result or PAGE_ARRAY leaves the database and timestamp untouched; the
                // exception argument is not examined.
                if (result != null && result.PAGE_ARRAY != null){
                    try {
                        Date newestDate = null;
                        // Starting from the stored value keeps the timestamp from moving
                        // backwards: if every returned row is older than the stored value, the
                        // stored value is kept.
                        if(!TextUtils.isEmpty(getCommonLastTimestamp())){
                            newestDate = simpleDateFormat.parse(getCommonLastTimestamp());
                        }
                        for (CommonPageCfg commonPageCfg : result.PAGE_ARRAY) {
                            List<CommonPageCfg> existList =
                                    ccbLiteOrmDBUtils.getQueryByWhereAnd(CommonPageCfg.class, new String[]{"PAGE_ID", "PAGE_TYPE"}, new String[]{commonPageCfg.PAGE_ID, commonPageCfg.PAGE_TYPE});
                            // Rows are upserted by the composite PAGE_ID and PAGE_TYPE key, so a
                            // returned row replaces any existing row of the same id and type.
                            if (existList == null || existList.size() == 0) {
                                MbsLogManager.logD("commonPageCfg insert start");
                                ccbLiteOrmDBUtils.insert(commonPageCfg);
                                MbsLogManager.logD("commonPageCfg insert complete");
                            } else {
                                MbsLogManager.logD("commonPageCfg update start");
                                ccbLiteOrmDBUtils.update(commonPageCfg);
                                MbsLogManager.logD("commonPageCfg update complete");
                            }

                            // With nothing stored and rows stamped T1 and then a later T2,
                            // newestDate becomes T1 and is then replaced by T2.
                            if(newestDate == null){
                                newestDate = simpleDateFormat.parse(commonPageCfg.UPD_TIMESTAMP);
                            }else{
                                Date cfgDate = simpleDateFormat.parse(commonPageCfg.UPD_TIMESTAMP);
                                if (cfgDate.after(newestDate)){
                                    newestDate = cfgDate;
                                }
                            }
                        }
                        if(newestDate != null) {
                            setCommonLastTimestamp(String.valueOf(simpleDateFormat.format(newestDate)));
                            MbsLogManager.logD("setCommonLastTimestamp success");
                        }
                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }
                    MbsLogManager.logD("commonPageCfg success");
                }else{
                    MbsLogManager.logD("No commonPageCfg handle");
                }
            }
        });
        MbsLogManager.logD(" updateCommonPageCfg complete ");
    }

    /**
     * Stamps the row with the current time, inserts or updates it by PAGE_ID and PAGE_TYPE, then
     * notifies the callback with null. The stored user timestamp is not touched here.
     */
    public void setUserPageCfg(UserPageCfg userPageCfg){
        userPageCfg.UPD_TIMESTAMP = String.valueOf(simpleDateFormat.format(new Date(System.currentTimeMillis())));
        List<UserPageCfg> existList =
                ccbLiteOrmDBUtils.getQueryByWhereAnd(UserPageCfg.class, new String[]{"PAGE_ID", "PAGE_TYPE"}, new String[]{userPageCfg.PAGE_ID, userPageCfg.PAGE_TYPE});
        if(existList == null || existList.size() == 0){
            ccbLiteOrmDBUtils.insert(userPageCfg);
        }else{
            MbsLogManager.logD("userPageCfg update success");
            ccbLiteOrmDBUtils.update(userPageCfg);
        }
        if(callBack != null){
            callBack.success(null);
        }
    }

    /**
     * Wraps the arguments as a page row (type "0") and stores it through the method above.
     */
    public void setUserPageCfg(String PAGE_ID, String PAGE_CFG) {
        UserPageCfg userPageCfg = new UserPageCfg();
        userPageCfg.PAGE_ID = PAGE_ID;
        userPageCfg.PAGE_CFG = PAGE_CFG;
        userPageCfg.PAGE_TYPE = "0";
        setUserPageCfg(userPageCfg);
    }

    private void setIsUploadRightNow(boolean isUploadRightNow){
        this.isUploadRightNow = isUploadRightNow;
    }

    private boolean getIsUploadRightNow(){
        return isUploadRightNow;
    }

    /**
     * Wraps the arguments as a floor row (type "1") in the same user table.
     */
    public void setUserFloorCfg(String FLOOR_ID, String FLOOR_CFG){
        UserPageCfg userPageCfg = new UserPageCfg();
        userPageCfg.PAGE_ID = FLOOR_ID;
        userPageCfg.PAGE_CFG = FLOOR_CFG;
        userPageCfg.PAGE_TYPE = "1";
        setUserPageCfg(userPageCfg);
    }

    /**
     * Loads the bundled list and finds its newest UPD_TIMESTAMP. It replaces the whole common
     * table with the asset rows when that is later than the stored timestamp, or when the stored
     * value does not parse. Returns true once a non-empty list has been handled, and false on an
     * empty list or an IO or parse error.
     */
    public boolean init() {
        boolean success = false;
        String fileName = PAGECFG_FILE_DIR;// "pageCfg/pageCfg.json"文件名称;
        InputStream is = CcbUtils.asset_getFile(fileName);
        if (is == null) {
            throw new RuntimeException(fileName + " 不存在");
        }
        try {
            String resultString = CcbUtils.stream_2String(is, null);
            Gson gson = new Gson();
            List<CommonPageCfg> commonPageCfgList = gson.fromJson(resultString, new TypeToken<List<CommonPageCfg>>() {
            }.getType());

            Date newestDate = null;
            for (CommonPageCfg commonPageCfg : commonPageCfgList) {
                if(newestDate == null){
                    newestDate = simpleDateFormat.parse(commonPageCfg.UPD_TIMESTAMP);
                }else{
                    Date cfgDate = simpleDateFormat.parse(commonPageCfg.UPD_TIMESTAMP);
                    if (cfgDate.after(newestDate)){
                        newestDate = cfgDate;
                    }
                }
            }

            // An empty stored value fails to parse, is logged, and leaves this null, which is
            // treated as having no stored data.
            Date dataBaseNewestDate = null;
            try {
                dataBaseNewestDate = simpleDateFormat.parse(getCommonLastTimestamp());
            }catch (Exception e){
                MbsLogManager.logE(e.toString());
            }

            if(newestDate == null){
                MbsLogManager.logE("=== newestDate is null");
            }else{
                MbsLogManager.logD(" == newestDate : " + newestDate);
                if(dataBaseNewestDate != null){
                    MbsLogManager.logD(" == dataBaseNewestDate : " + dataBaseNewestDate);

                    // For example, asset newest T2 and stored T1 earlier than T2 cause a replace;
                    // equal times leave the table alone.
                    if(newestDate.after(dataBaseNewestDate)){
                        MbsLogManager.logD("=== json date is newer then db date.删除本地数据库并且插入本地副本的数据");

                        // deleteAll runs before insertAll, so rows fetched earlier by NJH001 are
                        // dropped along with the rest.
                        ccbLiteOrmDBUtils.deleteAll(CommonPageCfg.class);
                        ccbLiteOrmDBUtils.insertAll(commonPageCfgList);
                        setCommonLastTimestamp(simpleDateFormat.format(newestDate));
                    }else{
                        MbsLogManager.logD("=== json date is older then db date. do NOTthing!");
                    }
                }else{
                    MbsLogManager.logD("=== dataBaseNewestDate is null, 删除本地数据库并且插入本地副本的数据");
                    ccbLiteOrmDBUtils.deleteAll(CommonPageCfg.class);
                    ccbLiteOrmDBUtils.insertAll(commonPageCfgList);
                    setCommonLastTimestamp(simpleDateFormat.format(newestDate));
                }

                // Set even when the stored data was newer and nothing was replaced.
                success = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Returns an empty string rather than null when no flow model matches the page id.
     */
    public String getFlowClassName(String pageId){
        FlowModel flowModel= CcbTipManager.getInstance().getFlowModelByPageId(pageId);
        return flowModel == null ? "":flowModel.getClass_name() ;
    }

    /**
     * Returns an empty string rather than null when no flow model matches the class name.
     */
    public String getFlowId(String className){
        FlowModel flowModel = CcbTipManager.getInstance().getFlowModelByClassName(className);
        return flowModel == null ? "":flowModel.getPage_id();
    }

    /**
     * Deletes every user row, empties the user timestamp and clears the local marks.
     */
    public void clearUserCfg(){
        MbsLogManager.logD(" clearUserCfg start ");
        ccbLiteOrmDBUtils.deleteAll(UserPageCfg.class);
        setUserLastTimestamp("");
        LocalMarkingUtils.getInstance().cleanMark();
        MbsLogManager.logD(" clearUserCfg complete ");
    }

    /**
     * Empties the common table and its timestamp; the next init then reloads the asset, because an
     * empty timestamp does not parse.
     */
    public void clearCommonCfg(){
        MbsLogManager.logD(" clearCommonCfg start ");
        ccbLiteOrmDBUtils.deleteAll(CommonPageCfg.class);
        setCommonLastTimestamp("");
        MbsLogManager.logD(" clearCommonCfg complete ");
    }
}
