/*
 * Wraps a binding to PositioningService so an Activity can ask for one AMap fix at a time and
 * receive it as a LocationInfoBean through OnListener. The constructor binds at once. When the
 * connection arrives, onServiceConnected stores the service, attaches a listener and starts
 * location. The listener stops location after the first fix and forwards it. start() asks for
 * another fix, binding again if unbindService released the binding, and does nothing before the
 * first connection.
 */
package com.symetor.fintech.commons.map.amap;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

public class PositioningUtils {
    ServiceConnection mServiceConnection;
    private OnListener mListener=null;
    /**
     * Set on the first connection and never cleared, so start() uses it to tell whether a
     * connection has ever been made.
     */
    private PositioningService mPositioningService=null;
    private AMapLocationListener aMapLocationListener;
    private String TAG="定位PositioningUtils";
    private Activity mContext=null;
    /**
     * Holds the return value of bindService; it stays true until unbindService resets it.
     */
    private boolean isBind=false;

    public PositioningUtils(Activity context, OnListener mListener) {
        this.mContext = context;
        this.mListener = mListener;
        mServiceConnection=new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast works because PositioningService.onBind returns a PositioningBinder
                // within the same process.
                mPositioningService=((PositioningService.PositioningBinder)service).getService();
                Log.d(TAG,"链接成功"+mPositioningService.hashCode());
                // A new listener object is made on every connection and kept in
                // aMapLocationListener, so unbindService can remove it by reference.
                mPositioningService.registerLocationListener(aMapLocationListener=new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation amapLocation) {
                        Log.d(TAG,"定位成功"+mListener.hashCode()+"----------"+mPositioningService.hashCode());
                        // Stopping first turns the service's continuous 1000 ms updates into one
                        // fix per start() call; without it the listener would keep firing every
                        // second.
                        mPositioningService.stop();
                        LocationInfoBean locationInfoBean=new LocationInfoBean();
                        locationInfoBean.setAdcode(amapLocation.getAdCode());
                        locationInfoBean.setDistrict(amapLocation.getDistrict());
                        locationInfoBean.setProvince(amapLocation.getProvince());
                        locationInfoBean.setCity(amapLocation.getCity());
                        locationInfoBean.setStreet(amapLocation.getStreet());
                        locationInfoBean.setStreetNumber(amapLocation.getStreetNum());
                        locationInfoBean.setLatitude(amapLocation.getLatitude());
                        locationInfoBean.setLongitude(amapLocation.getLongitude());
                        locationInfoBean.setCountry(amapLocation.getCountry());
                        // The AMap location's toStr() text is stored next to the parsed fields.
                        locationInfoBean.setLocationJson(amapLocation.toStr());
                        locationInfoBean.setCitycode(amapLocation.getCityCode());
                        Log.d(TAG,"定位成功--->"+locationInfoBean);
                        mListener.result(locationInfoBean);
                    }
                });
                // Location starts right after registration so the first fix reaches this listener;
                // on a rebind this is what makes start() produce a new result.
                mPositioningService.start();
            }
            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.d(TAG,"断开链接");
            }

            @Override
            public void onBindingDied(ComponentName name) {
                Log.d(TAG,"断开链接");
            }

            @Override
            public void onNullBinding(ComponentName name) {

            }
        };
        Log.d(TAG,"创建新对象"+mListener.hashCode()+"-------"+mServiceConnection.hashCode());
        Intent intent=new Intent(context,PositioningService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; the connection arrives later
        // in onServiceConnected, so mPositioningService is still null when the constructor
        // returns.
        isBind=context.bindService(intent,mServiceConnection,context.BIND_AUTO_CREATE);
    }

    /**
     * After unbindService it binds again, so the new connection registers a listener and a new
     * result follows.
     */
    public void start(){
        // There are three cases: connected but unbound binds again; connected and bound restarts
        // location directly, with the listener still registered; never connected does nothing.
        if(mPositioningService!=null&&!isBind){
            isBind=mContext.bindService(new Intent(mContext,PositioningService.class),mServiceConnection,mContext.BIND_AUTO_CREATE);
        }else if(mPositioningService!=null){
            mPositioningService.start();
        }
    }

    /**
     * Removes the listener and releases the binding to the service, once.
     */
    public void unbindService(){
        if(mPositioningService!=null){
            // Removed by reference; aMapLocationListener is null only if no connection was ever
            // made, and then this branch is skipped.
            mPositioningService.unRegisterLocationListener(aMapLocationListener);
        }
        // The isBind check means repeated calls unbind only once, since Context.unbindService
        // throws for a connection that is not registered.
        if(isBind){
            mContext.unbindService(mServiceConnection);
            isBind=false;
        }
    }



    public interface OnListener{
        public void result(LocationInfoBean locationInfoBean);
    }
}
