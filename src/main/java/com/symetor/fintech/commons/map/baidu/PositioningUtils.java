/*
 * Binds an Activity to the Baidu PositioningService and turns each fix into a LocationInfoBean
 * delivered through OnListener, one fix per binding. The constructor binds, and onServiceConnected
 * stores the service, registers a listener and starts location. On a fix, the listener stops
 * location, releases the binding with unBindService, removes itself with unbindService and only
 * then delivers. So a start() called afterwards sees a connected service with no binding and binds
 * again. Calls to start before the first connection do nothing.
 */
package com.symetor.fintech.commons.map.baidu;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.symetor.fintech.commons.map.amap.LocationInfoBean;

public class PositioningUtils {
    /**
     * Replaced on every connection; unbindService removes the most recent one by reference.
     */
    BDAbstractLocationListener mBDAbstractLocationListener;
    private OnListener mListener = null;
    private PositioningService mPositioningService = null;
    private Activity mContext = null;
    private String TAG = "定位PositioningUtils";
    ServiceConnection mServiceConnection = null;
    /**
     * True once bindService succeeds; unBindService sets it back to false, and start reads it to
     * decide whether to bind again.
     */
    private boolean isBind = false;

    public PositioningUtils(Activity context, OnListener listener) {
        this.mContext = context;
        this.mListener = listener;
        mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // The binder from PositioningService's onBind gives direct access to the service
                // object in this process.
                mPositioningService = ((PositioningService.PositioningBinder) iBinder).getService();
                Log.d(TAG, "链接成功" + mPositioningService.hashCode());
                mPositioningService.registerLocationListener(mBDAbstractLocationListener = new BDAbstractLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation bdLocation) {
                        Log.d(TAG, "定位成功" + mListener.hashCode() + "----------" + mPositioningService.hashCode());
                        // Stopping and unbinding happen before the bean is built and delivered, so
                        // the callback can call start() to ask for the next fix and it will bind
                        // again.
                        mPositioningService.stop();
                        // Releases the binding and clears isBind, the flag start() checks.
                        unBindService();
                        // mPositioningService stays non-null after unbinding, so start() can tell
                        // that a result was delivered and bind again.
                        unbindService();
                        LocationInfoBean locationInfoBean = new LocationInfoBean();
                        locationInfoBean.setAdcode(bdLocation.getAdCode());
                        locationInfoBean.setDistrict(bdLocation.getDistrict());
                        locationInfoBean.setProvince(bdLocation.getProvince());
                        locationInfoBean.setCity(bdLocation.getCity());
                        locationInfoBean.setStreet(bdLocation.getStreet());
                        locationInfoBean.setStreetNumber(bdLocation.getStreetNumber());
                        locationInfoBean.setLatitude(bdLocation.getLatitude());
                        locationInfoBean.setLongitude(bdLocation.getLongitude());
                        locationInfoBean.setCountry(bdLocation.getCountry());
                        // getVdrJsonString fills the same locationJson field that the AMap wrapper
                        // fills with toStr().
                        locationInfoBean.setLocationJson(bdLocation.getVdrJsonString());
                        locationInfoBean.setCitycode(bdLocation.getCityCode());
                        locationInfoBean.setStreet(bdLocation.getStreet());
                        locationInfoBean.setStreetNumber(bdLocation.getStreetNumber());
                        mListener.result(locationInfoBean);
                    }
                });
                // Location starts right after registration so the new listener catches the first
                // fix; on a rebind this is what produces the next result.
                mPositioningService.start();
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                Log.d(TAG, "断开链接");
            }

            @Override
            public void onBindingDied(ComponentName name) {
                Log.d(TAG, "断开链接");
            }

            @Override
            public void onNullBinding(ComponentName name) {
            }
        };
        Log.d(TAG, "创建新对象" + mListener.hashCode() + "-------" + mServiceConnection.hashCode());
        Intent intent = new Intent(context, PositioningService.class);
        // BIND_AUTO_CREATE creates the service when needed; the connection callback runs later, so
        // mPositioningService is still null when the constructor returns.
        this.isBind = context.bindService(intent, mServiceConnection, context.BIND_AUTO_CREATE);
    }

    /**
     * Silently does nothing until the connection has been established; after a result has been
     * delivered it binds again so a new result follows.
     */
    public void start() {
        // If connected but unbound, as after a delivered fix, it binds again; if connected and
        // still bound, it restarts location on the service directly; if never connected, it does
        // nothing.
        if (mPositioningService != null && !isBind && mContext != null) {
            Intent intent = new Intent(mContext, PositioningService.class);
            this.isBind = mContext.bindService(intent, mServiceConnection, mContext.BIND_AUTO_CREATE);
        } else if (mPositioningService != null) {
            mPositioningService.start();
        }
    }

    /**
     * Only removes the listener from the service; the binding stays until unBindService.
     */
    public void unbindService() {
        if (mPositioningService != null) {
            mPositioningService.unRegisterLocationListener(mBDAbstractLocationListener);
        }
    }

    public void unBindService() {
        // The isBind guard makes a second call do nothing, which matters because the listener
        // already calls this after each fix and unbinding twice throws.
        if (isBind && mServiceConnection != null && mContext != null) {
            mContext.unbindService(mServiceConnection);
            isBind = false;
        }
    }


    public interface OnListener {
        public void result(LocationInfoBean locationInfoBean);
    }
}
