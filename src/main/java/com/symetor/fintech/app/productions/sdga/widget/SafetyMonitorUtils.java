/*
 * Lazily created singleton that puts a user id, phone, a date string and the app's current
 * location into a JSON object and passes it to the risk SDK's extra user data call. It also
 * exposes a fixed key name for callers to use.
 */
package com.symetor.fintech.app.productions.sdga.widget;

import com.ralnetor.core.api.RiskStubAPI;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.productions.sdga.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class SafetyMonitorUtils {
    private static SafetyMonitorUtils mSingleton = null;

    private SafetyMonitorUtils() {
    }

    public static SafetyMonitorUtils getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the first check from each making one.
        if (mSingleton == null) {        //实例尚未创建
            synchronized (SafetyMonitorUtils.class) {
                if (mSingleton == null) {    //多线程并发判断
                    mSingleton = new SafetyMonitorUtils();
                }
            }
        }
        return mSingleton;
    }

    private String shareKey = "safety_monitor_time";

    public String getShareKey() {
        return shareKey;
    }

    public void transferUserData(int UserId, String phone, String ymd) {
        try {
            JSONObject extraData = new JSONObject();
            extraData.put("id", UserId);
            // Location name, longitude and latitude from the application are joined into one value
            // with | between them.
            extraData.put("bank_subbranch", MyApplication.getInstance().getLocation() + "|" + MyApplication.getInstance().getLongitude() + "|" + MyApplication.getInstance().getLatitude());
            extraData.put("phone", phone);
            extraData.put("id_card", ymd);
            // The SDK result is only logged; a JSONException is caught and printed, so the caller
            // gets no sign of failure.
            boolean llll = RiskStubAPI.addExtraUserData(extraData);
            LogUtils.e("llll:::::" + llll);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
