/*
 * Drives an AMap location client directly, without a service, to get one high-accuracy fix with
 * its address and pass it to an OnListener as a LocationInfoBean. The constructor builds the
 * client, attaches the listener and sets single-fix options, but nothing is located until start or
 * startFence is called. start stores the callback before starting, which the listener relies on
 * because it calls that callback on each fix.
 */
package com.symetor.fintech.commons.map.amap.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.symetor.fintech.commons.map.amap.LocationInfoBean;

import java.util.List;

/**
 * 高德定位服务封装
 */
public class PositioningUtils {
    private OnListener mOnListener;
    private FenceOnListener mFenceOnListener;
    private Context mContext;
    /**
     * Created once per instance and reused by every start call.
     */
    AMapLocationClient mLocationClient;
    AMapLocationListener mAMapLocationListener;

    public PositioningUtils(Context context) {
        this.mContext = context;
        mLocationClient = new AMapLocationClient(mContext);
        //设置定位监听
        mLocationClient.setLocationListener(mAMapLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Stopped on the first result so each start call gives one delivery;
                // setOnceLocation(true) below also limits the client to a single fix.
                mLocationClient.stopLocation();
                LocationInfoBean locationInfoBean = new LocationInfoBean();
                locationInfoBean.setAdcode(amapLocation.getAdCode());
                locationInfoBean.setDistrict(amapLocation.getDistrict());
                locationInfoBean.setProvince(amapLocation.getProvince());
                locationInfoBean.setCity(amapLocation.getCity());
                locationInfoBean.setStreet(amapLocation.getStreet());
                locationInfoBean.setStreetNumber(amapLocation.getStreetNum());
                locationInfoBean.setLatitude(amapLocation.getLatitude());
                locationInfoBean.setLongitude(amapLocation.getLongitude());
                locationInfoBean.setCountry(amapLocation.getCountry());
                locationInfoBean.setCitycode(amapLocation.getCityCode());
                // mOnListener is the one from the latest start call; a later start replaces it, so
                // overlapping requests all report to the last callback.
                mOnListener.positioningResult(locationInfoBean);
            }
        });

        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // 高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否只定位一次
        mLocationOption.setOnceLocation(true);//定位一次用true,连续定位用false
        // 单次定位最新结果
        mLocationOption.setOnceLocationLatest(true);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000);
        // 设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        mLocationOption.setMockEnable(true);
        // 设置网络请求的超时时间，单位毫秒
        mLocationOption.setHttpTimeOut(8000);
        // 设置是否开启缓存机制
        mLocationOption.setLocationCacheEnable(false);

        // 设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }

    /**
     * 地理围栏
     */
    public void startFence(OnListener mOnListener, FenceOnListener mFenceOnListener) {
        // Location begins through start with the same OnListener; the fence callback is stored in
        // mFenceOnListener afterwards.
        this.start(mOnListener);
        this.mFenceOnListener = mFenceOnListener;
    }

    public void start(OnListener mOnListener) {
        // Must be set before startLocation, because the listener calls it on the first fix.
        this.mOnListener = mOnListener;
        mLocationClient.startLocation();
    }

    /**
     * 地图定位
     */
    public interface OnListener {
        public void positioningResult(LocationInfoBean locationInfoBean);
    }

    /**
     * 地理位置触发
     */
    public interface FenceOnListener {
        void fenceResult(List<LocationInfoBean> list);
    }
}
