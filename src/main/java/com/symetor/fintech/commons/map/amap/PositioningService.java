/*
 * Runs an Android bound service that owns one AMap location client, set up in onCreate for
 * continuous high-accuracy fixes every 1000 ms with address lookup, and started at once. Clients
 * bind, get the service object through PositioningBinder, and then attach a listener and call
 * start or stop on it directly, so every caller in the process shares the same client. onDestroy
 * stops and releases that client, so calls made after that act on a destroyed client.
 */
package com.symetor.fintech.commons.map.amap;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class PositioningService extends Service{
    public AMapLocationClientOption mLocationOption=null;
    public AMapLocationClient mLocationClient ;
    private String TAG="定位PositioningService";

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG,"onCreate()");
        mLocationClient=new AMapLocationClient(getApplicationContext());
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //连续定位
        mLocationOption.setOnceLocation(false);
        //单次定位最新结果：
        mLocationOption.setOnceLocationLatest(true);
        //设置是否开启缓存
        mLocationOption.setLocationCacheEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000);
        //设置定位同时是否需要返回地址描述
        mLocationOption.setNeedAddress(true);
        //设置网络请求超时时间
        mLocationOption.setHttpTimeOut(8000);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // Location starts right away, before any client has bound and attached a listener.
        mLocationClient.startLocation();
    }

    /**
     * 注册监听
     */
    public void registerLocationListener(AMapLocationListener aMapLocationListener){
        // Uses setLocationListener, so the AMap client holds the listener passed here; each
        // binding PositioningUtils registers its own when it connects.
        mLocationClient.setLocationListener(aMapLocationListener);
    }

    /**
     * 取消注册监听
     */
    public void unRegisterLocationListener(AMapLocationListener aMapLocationListener){
        mLocationClient.unRegisterLocationListener(aMapLocationListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Location is stopped first, then the client's own onDestroy releases it; the client is
        // not recreated, so the service must be created again to locate.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        Log.d(TAG,"onCreate()");
    }

    /**
     * 启动定位
     */
    public void start(){
        Log.d("PoLsitioningService","发起定位");
        // Restarts the shared client; PositioningUtils calls this after registering its listener,
        // and again from its start() while still bound.
        mLocationClient.startLocation();
    }

    public void stop(){
        mLocationClient.stopLocation();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d("PoLsitioningService","绑定成功");
        // A new binder is made for each bind; it only returns this instance, so it serves callers
        // in the same process that cast it to PositioningBinder.
        return new PositioningBinder();
    }

    class PositioningBinder extends Binder {
        public PositioningService getService(){
            return PositioningService.this;
        }
    }

}
