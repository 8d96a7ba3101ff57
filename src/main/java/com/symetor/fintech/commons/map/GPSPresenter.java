package com.symetor.fintech.commons.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

/**
 * 描述：监听 GPS 开关。创建时报告一次当前状态，之后每次定位开关变化时报告；页面销毁时调用 onDestroy。
 */
public class GPSPresenter {

    private Context mContext;
    private GPSInterface mGpsInterface;
    /**
     * PROVIDERS_CHANGED fires for any location provider change, so the same GPS state can be
     * reported more than once.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction()) && mGpsInterface != null) {
                mGpsInterface.gpsSwitchState(isGpsOpen(context));
            }
        }
    };

    public GPSPresenter(Context context, GPSInterface gpsInterface) {
        this.mContext = context;
        this.mGpsInterface = gpsInterface;
        mContext.registerReceiver(mReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        // Reported after registering, so a switch made in between is still heard.
        gpsInterface.gpsSwitchState(isGpsOpen(context));
    }

    /**
     * GPS 是否开启
     */
    public static boolean isGpsOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Reports closed when there is no location service.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void onDestroy() {
        // Unregistering twice would throw. Clearing mContext makes later calls do nothing, and
        // clearing the listener keeps any late broadcast from reaching it.
        if (mContext != null) {
            mContext.unregisterReceiver(mReceiver);
            mContext = null;
        }
        mGpsInterface = null;
    }
}
