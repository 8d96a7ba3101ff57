/*
 * Gives Weex the current location, or the distance to a given point, using AMapLocationUtils and a
 * Handler that receives its results as messages. currentLoaction and distance set the shared
 * fields type and mCallback, and distance also sets the target coordinates. getLocation then
 * requests coarse location permission and starts positioning. The handler answers through
 * mCallback, so a second call before the first result arrives changes which callback and mode that
 * result uses.
 */
package com.eldero.android.weexlib.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.utils.AMapLocationUtils;
import com.eldero.android.utils.ElderoCallback;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetLocationModule extends WXModule {
    private AMapLocationUtils getLocationUtil;
    private Disposable mDisposable;
    /**
     * Keeps at least one integer digit and exactly two decimals, e.g. 12.3456 becomes "12.35" and
     * 0.5 becomes "0.50".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");   //保留两位小数
    /**
     * "0" selects the location-map reply, and any other value selects the distance reply. The JS
     * entry points set it before calling getLocation.
     */
    private String type;
    private double latitude;
    private double longitude;
    private JSCallback mCallback;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case AMapLocationUtils.MSG_TIMEOUT:
                    if (GetLocationModule.this.getLocationUtil != null) {
                        GetLocationModule.this.getLocationUtil.stopLocation();
                    }
                    error("定位超时", mCallback);
                    break;
                case AMapLocationUtils.MSG_LOCATION:
                    if (GetLocationModule.this.getLocationUtil != null) {
                        GetLocationModule.this.getLocationUtil.stopLocation();
                    }
                    Bundle bundle = msg.getData();
                    Map<String, Object> map = new HashMap<>();
                    // Absent bundle values default to 0 or an empty string. The output key names,
                    // detailAddres included, are what the page receives.
                    map.put("latitude", bundle.getDouble("latitude", 0));
                    map.put("longitude", bundle.getDouble("longitude", 0));
                    map.put("detailAddres", bundle.getString("addrStr", ""));
                    map.put("cityName", bundle.getString("city", ""));
                    map.put("region", bundle.getString("district", ""));
                    if ("0".equals(type)) {
                        success(map, "定位成功！", mCallback);
                    } else {
                        double lat2 = bundle.getDouble("latitude", 0);
                        double lng2 = bundle.getDouble("longitude", 0);

                        // Distance from the point passed to distance() to the new fix, formatted
                        // with df and suffixed with km, e.g. 3.456 gives "3.46km".
                        double thedistance = getLocationUtil.compusedistance(latitude, longitude, lat2, lng2);
                        String distance = df.format(thedistance) + "km";
                        success(distance, "定位成功！", mCallback);
                    }
                    break;
            }
        }
    };

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // Releases the location client and the pending permission subscription so neither outlives
        // the page.
        if (getLocationUtil != null) {
            getLocationUtil.destroyLocation();
        }
        if(mDisposable != null){
            mDisposable.dispose();
        }
    }

    @JSMethod
    public void currentLoaction(JSCallback callback) {
        type = "0";
        mCallback = callback;
        getLocation();

    }

    @JSMethod
    public void distance(String json, JSCallback callback) {
        type = "1";
        mCallback = callback;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optDouble returns NaN for a missing key instead of throwing, so only unparsable JSON
            // reaches the error reply.
            latitude = jsonObject.optDouble("latitude");
            longitude = jsonObject.optDouble("longitude");
            getLocation();
        } catch (JSONException e) {
            error("经纬度有误", callback);
            e.printStackTrace();
        }
    }

    private void getLocation() {
        // A new client is created on each call and replaces the previous reference. If the context
        // is not an Activity, or permission is denied, positioning never starts and mCallback gets
        // no reply; a denial only shows a toast.
        getLocationUtil = new AMapLocationUtils(handler);
        if (mWXSDKInstance.getContext() instanceof Activity) {
            Activity activity = (Activity) mWXSDKInstance.getContext();
            RxPermissions rxPermissions = new RxPermissions(activity);
            mDisposable = rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(aBoolean -> {
                if (aBoolean) {
                    getLocationUtil.startLocation();
                }else{
                    ToastUtils.showShort("您已拒绝权限，无法使用定位组件");
                }
            });
        }
    }

    private void success(Object object, String message, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ElderoCallback.success(object, message));
        }
    }

    private void error(String message, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ElderoCallback.error(message));
        }
    }

}
