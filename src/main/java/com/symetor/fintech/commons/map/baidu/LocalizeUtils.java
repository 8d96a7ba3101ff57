/*
 * Gets locations from the Baidu location SDK for an Activity, either one fix or a continuous
 * stream, and hands each raw BDLocation to an OnLocalizeResultsListener. The object registers
 * itself as the SDK client's listener at construction, builds its options lazily on the first
 * start, and restarts the client if it is already running. Before starting, it checks the system
 * location setting. If that is off, it shows a dialog that can open the location settings screen
 * instead of starting.
 */
package com.symetor.fintech.commons.map.baidu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位获取定位
 */
public class LocalizeUtils extends BDAbstractLocationListener {
    private Activity mActivity;
    //声明LocationClient类
    public LocationClient mLocationClient = null;
    private OnLocalizeResultsListener mLocalizeResultsListener;
    private LocationClientOption option;
    /**
     * Fixed at construction; the two-argument constructor defaults it to a single fix.
     */
    private boolean isSingle;//true：单次定位 false：连续定位

    public LocalizeUtils(Activity context, OnLocalizeResultsListener listener) {
        this.mActivity = context;
        this.mLocalizeResultsListener = listener;
        // The client gets the application context, while mActivity is kept for the settings lookup
        // and the dialog.
        mLocationClient = new LocationClient(mActivity.getApplicationContext());
        mLocationClient.registerLocationListener(this);
        this.isSingle = true;
    }

    public LocalizeUtils(Activity context, boolean isSingle, OnLocalizeResultsListener listener) {
        this.mActivity = context;
        this.isSingle = isSingle;
        this.mLocalizeResultsListener = listener;
        mLocationClient = new LocationClient(mActivity.getApplicationContext());
        mLocationClient.registerLocationListener(this);
    }

    /**
     * Called from start only while option is null, so the options are built and applied once, on
     * the first start.
     */
    private void initLocationClientOption() {
        option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回经纬度坐标类型为百度经纬度
        // A span of 0 asks for a single fix; continuous mode uses the SDK's minimum valid span of 1000ms.
        option.setScanSpan(isSingle ? 0 : 1000);//设置发起定位请求的间隔，单位ms，0表示仅定位一次
        option.setOpenGps(true);//设置使用gps
        option.setLocationNotify(false);//设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(true);//设置stop时不杀死定位进程
        option.setIsNeedAddress(true);//设置需要地址信息
        option.setEnableSimulateGps(false);//设置是否允许GPS仿真结果
        option.setIsNeedLocationDescribe(true);//设置需要位置描述
        mLocationClient.setLocOption(option);
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // The result is delivered before stopping; in single mode every fix stops the client, so
        // the next fix needs another start.
        mLocalizeResultsListener.result(bdLocation);
        if (isSingle) {
            mLocationClient.stop();
        }
    }

    /**
     * 获取GPS的状态
     */
    private boolean isLocationEnabled() {
        boolean status = true;
        // On KitKat and later the LOCATION_MODE setting decides, and a missing setting counts as
        // disabled; for example, LOCATION_MODE_OFF gives false and any other mode gives true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                int locationMode = Settings.Secure.getInt(mActivity.getContentResolver(), Settings.Secure.LOCATION_MODE);
                status = (locationMode != Settings.Secure.LOCATION_MODE_OFF);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                status = false;
            }
        } else {
            // Before KitKat the list of allowed providers is read instead; a null or empty string
            // means location is off.
            String locationProviders = Settings.Secure.getString(mActivity.getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            status = !TextUtils.isEmpty(locationProviders);
        }
        return status;
    }

    /**
     * 开启定位
     */
    public void start() {
        if (isLocationEnabled()) {
            // Options are applied only once; later starts reuse them.
            if (option == null) {
                initLocationClientOption();
            }
            // Stopping a running client first makes start act as a restart, so a repeated call
            // begins a fresh request.
            if (mLocationClient.isStarted()) {
                this.stop();
            }
            mLocationClient.start();
        } else {
            //定位服务未开启,弹出Dialog提示用户开启定位服务
            showDialog();
        }
    }

    /**
     * 停止定位
     */
    public void stop() {
        // mLocationClient is public, so it is checked for null before stopping.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    /**
     * Shown when location is off: confirming opens the system location source settings, and
     * cancelling only closes the dialog; start is not retried after either.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage("定位服务未开启!请开启定位服务!否则该页面部分功能无法正常使用！");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mActivity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public interface OnLocalizeResultsListener {
        void result(BDLocation bdLocation);
    }
}
