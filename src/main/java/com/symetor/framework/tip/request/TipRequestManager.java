/*
 * Keeps local reference tables in step with the server. It is a lazily created singleton.
 * parseCommUpdateTime reads the PT_TABLEUPDATE common parameter as JSON and compares each record's
 * update time with the one stored for that table. For each changed table it fires a background
 * request chosen by getMbsRequest, and only when that request completes without error does it
 * store the record's time through CcbTipManager.
 */
package com.symetor.framework.tip.request;

import android.text.TextUtils;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.param.CommonParam;
import com.symetor.framework.async.ResultListener;
import com.symetor.framework.sqladdress.utils.SqlEmergencyUtils;
import com.symetor.framework.tip.database.CcbTipManager;
import com.symetor.framework.tip.model.UpdateTimeModel;
import com.symetor.framework.transaction.MbsRequest;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 统一的错误码和错误表提示语的Manager
 */
public class TipRequestManager {

    private static TipRequestManager mInstance = null;

    private TipRequestManager() {
    }

    /**
     * Being synchronized on the class means concurrent first calls create exactly one instance.
     */
    public static synchronized TipRequestManager getInstance() {
        if (mInstance == null) {
            mInstance = new TipRequestManager();
        }
        return mInstance;
    }

    /**
     * 根据表名来获取对应的request
     *
     * @param upDateTableName 表名
     * @return request
     */
    public MbsRequest getMbsRequest(String upDateTableName) {
        MbsRequest mbsRequest = null;
        // A null name throws NullPointerException from the string switch. Any name not listed
        // below returns null.
        switch (upDateTableName) {
            case "PT_ERRCODE":
                mbsRequest = new MbsNER001Request();
                break;
            case "PT_NAVIGATION":
                //跳转表
                mbsRequest = new MbsNER002Request();
                break;
            case "PT_TIP":
                //提示语
                mbsRequest = new MbsNER003Request();
                break;
            case "PAGE_DEPLOY":
                //部署页面表
                mbsRequest = new MbsNJH005Request();
                break;
            case "BC_CITY_SELECT_CLIENT":
                //城市表
                mbsRequest = new MbsNCS001Request();
                break;
            default:
                break;
        }
        return mbsRequest;
    }


    /**
     * 解析获取最新的表更新时间
     */
    public synchronized void parseCommUpdateTime() {
        // This second lock is on the same object the synchronized method already holds, since
        // mInstance is set by the time any instance exists.
        synchronized (mInstance) {
            String PT_TABLEUPDATE = CommonParam.getParamValue("PT_TABLEUPDATE");
            // A missing or empty parameter means nothing is checked or sent.
            if (!TextUtils.isEmpty(PT_TABLEUPDATE)) {
                try {
                    JSONObject errorTableObj = new JSONObject(PT_TABLEUPDATE);
                    //获取表更新记录
                    JSONArray commArray = errorTableObj.optJSONArray("RECORDS");
                    // With no RECORDS, or an empty RECORDS array, no request is made.
                    if (commArray != null && commArray.length() != 0) {
                        //需要更新的更新表时间
                        //新建容器
                        final List<UpdateTimeModel> updateTimeModels = Collections.synchronizedList(new LinkedList<UpdateTimeModel>());
                        JSONObject appNoticeJson;
                        int commLength = commArray.length();
                        for (int i = 0; i < commLength; i++) {
                            appNoticeJson = commArray.optJSONObject(i);
                            //当前更新表的更新时间
                            String currentUpdateTime = appNoticeJson.optString("UPD_TIMESTAMP");
                            //当前更新表的表名
                            final String currentTableName = appNoticeJson.optString("TABLENAME");
                            //数据库中的更新时间

                            String preUpdateTime = CcbTipManager.getInstance().getUpdateTime(currentTableName);

                            // A table is refreshed when the two times differ in any way. A table
                            // that SqlEmergencyUtils reports as read-only from the emergency
                            // database is never refreshed, even when its time has changed.
                            if (!currentUpdateTime.equals(preUpdateTime) && !SqlEmergencyUtils.isOnlyReadEmergencyDb(currentTableName)) {
                                MbsLogManager.logD(String.format("=====================当前表 %s 需要更新====================", currentTableName));
                                MbsRequest mbsRequest = getInstance().getMbsRequest(currentTableName);
                                // Tables with no request mapping are skipped, and their stored
                                // time is left alone.
                                if (mbsRequest != null) {
                                    // The model is built from this record now and captured by the
                                    // callback. The time stored later is therefore exactly the one
                                    // compared here, even if the parameter changes meanwhile.
                                    final UpdateTimeModel updateTimeModel = new UpdateTimeModel(appNoticeJson);
                                    updateTimeModels.add(updateTimeModel);
                                    // The request is marked low priority and told not to show UI,
                                    // so the refresh runs without user-facing dialogs.
                                    mbsRequest.setLowPriorityTask(true);
                                    mbsRequest.setShowUi(false);
                                    mbsRequest.send(new ResultListener() {
                                        @Override
                                        public void onExecuted(Object result, Exception e) {
                                            MbsLogManager.logD(String.format("=====================当前表 %s 更新完成====================", currentTableName));
                                            // On success, only this table's time is stored, so
                                            // still-pending or failing tables stay out of date.
                                            if (e == null) {
                                                //更新更新时间
                                                List<UpdateTimeModel> tableUpdateTime = new LinkedList<UpdateTimeModel>();
                                                tableUpdateTime.add(updateTimeModel);
                                                CcbTipManager.getInstance().insertUpdateTimeData(tableUpdateTime);
                                            }

                                        }
                                    });
                                }
                            }

                        }
                    }

                } catch (Exception ex) {
                    // A JSON error stops the loop, so later records are not examined. Requests
                    // already sent still run to completion.
                    MbsLogManager.logI(ex.toString());
                }
            }


        }

    }
}
