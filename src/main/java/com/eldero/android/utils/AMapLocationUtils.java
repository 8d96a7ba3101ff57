package com.eldero.android.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.eldero.android.complat.utils.Utils;

/**
 * One location fix through AMap for the Weex location module: the handler gets message 456 with
 * "latitude", "longitude", "addrStr", "city" and "district", or 123 when no fix came in time.
 */
public class AMapLocationUtils {

    public static final int MSG_TIMEOUT = 123;
    public static final int MSG_LOCATION = 456;
    /**
     * 15 s from each start until MSG_TIMEOUT.
     */
    private static final long TIMEOUT_MS = 15000;
    /**
     * Equatorial radius of the earth in kilometres.
     */
    private static final double EARTH_RADIUS_KM = 6378.137;

    private final Handler handler;
    private AMapLocationClient client;
    /**
     * The same Runnable is always posted, so removeCallbacks can withdraw it.
     */
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(MSG_TIMEOUT);
        }
    };

    public AMapLocationUtils(Handler handler) {
        this.handler = handler;
    }

    public void startLocation() {
        // Client and listener are built once and reused by later starts.
        if (client == null) {
            client = new AMapLocationClient(Utils.getApp());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One fix per start.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            client.setLocationOption(option);
            client.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // Errors are not reported here. The pending timeout reports the failure
                    // instead.
                    if (location == null || location.getErrorCode() != 0) {
                        return;
                    }
                    // Cancelling first keeps a timely fix from also producing MSG_TIMEOUT.
                    handler.removeCallbacks(timeout);
                    Bundle bundle = new Bundle();
                    bundle.putDouble("latitude", location.getLatitude());
                    bundle.putDouble("longitude", location.getLongitude());
                    // Pieces are joined with no separator, and null ones are skipped.
                    bundle.putString("addrStr", join(location.getProvince(), location.getCity(), location.getDistrict(),
                            location.getStreet(), location.getStreetNum()));
                    bundle.putString("city", location.getCity());
                    bundle.putString("district", location.getDistrict());
                    Message msg = handler.obtainMessage(MSG_LOCATION);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                }
            });
        }
        // A repeated start restarts the 15 s window instead of stacking timeouts.
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, TIMEOUT_MS);
        client.startLocation();
    }

    public void stopLocation() {
        handler.removeCallbacks(timeout);
        if (client != null) {
            client.stopLocation();
        }
    }

    /**
     * After this, the next start builds a new client.
     */
    public void destroyLocation() {
        stopLocation();
        if (client != null) {
            client = null;
        }
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    /** Great-circle distance in kilometres. */
    public double compusedistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * EARTH_RADIUS_KM;
    }
}
