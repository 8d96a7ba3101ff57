package com.symetor.fintech.commons.map.baidu;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 描述：百度定位服务，绑定后由 PositioningUtils 注册监听并发起定位。
 */
public class PositioningService extends Service {

    private static final String TAG = "定位PositioningService";
    /**
     * Made in onCreate, so the methods below work only once the service has been created, which
     * binding ensures.
     */
    public LocationClient mLocationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate()");
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Baidu's bd09ll latitude and longitude.
        option.setCoorType("bd09ll");
        // A scan span of 0 asks for one fix per start() rather than repeated updates.
        option.setScanSpan(0);
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
    }

    /**
     * 注册监听
     */
    public void registerLocationListener(BDAbstractLocationListener listener) {
        mLocationClient.registerLocationListener(listener);
    }

    /**
     * 取消注册监听
     */
    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mLocationClient.unRegisterLocationListener(listener);
    }

    /**
     * 启动定位
     */
    public void start() {
        Log.d(TAG, "发起定位");
        // 已在定位时重新开始，以得到一次新的结果
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        mLocationClient.start();
    }

    public void stop() {
        mLocationClient.stop();
    }

    @Override
    public void onDestroy() {
        // Stops location requests when the service goes away.
        mLocationClient.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, but all of them return this same service instance.
        return new PositioningBinder();
    }

    class PositioningBinder extends Binder {
        public PositioningService getService() {
            return PositioningService.this;
        }
    }
}
