/*
 * Listens for a device shake after a page asks for it with a start-shake url whose argument is
 * shake. A reading over 14 on any accelerometer axis vibrates the phone for 500 ms and calls the
 * page's ccbwebViewResponse function with 2 and a JSON string. Further shakes are then ignored for
 * 600 ms. The static registered field links the newest registering instance to stopShake, which
 * CcbCloseShakeInterceptImpl calls to unregister it for the same web view.
 */
package com.symetor.framework.ui.widget.webview.interceptImpl;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class CcbStartShakeInterceptImpl extends CcbInterceptImpl implements SensorEventListener {
    /**
     * The start-shake whose listener is registered, so that the stop-shake and the release of its page can
     * unregister it.
     */
    private static CcbStartShakeInterceptImpl registered;
    private SensorManager mSensorManager = null;
    /**
     * Cleared when a shake is reported and set back by shakeHandler, so one shake sends one
     * response.
     */
    private boolean isShakable = true;
    private String shake;
    /**
     * Set on every non-empty url, even when the operation is not shake, and cleared by stopShake.
     */
    private WebView mWebView;
    private Vibrator vibrator;

    public CcbStartShakeInterceptImpl() {
    }
    private String dealwithURL(String url) {
        String str = "";
        if (url.startsWith("MBCSTARTSHAKE://") || url.startsWith("mbcstartshake://")) {
            str = str + url.substring(16);
        }
        return str;
    }
    @Override
    public void doIntercept(Context mContext, String url, WebView webView) {
        if (!TextUtils.isEmpty(url)) {
            mWebView = webView;
            String json = dealwithURL(url);
            int index = json.indexOf("=");
            String operation = json.substring(index + 1);
            if (!"shake".equals(operation)) {
            } else {
                // Every matching url registers this listener again, so the registration with an
                // earlier page's sensor manager is taken back first.
                if (mSensorManager != null) {
                    mSensorManager.unregisterListener(this);
                }
                mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
                vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                mSensorManager.registerListener(this, mSensorManager
                        .getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
                // The newest registering instance replaces any earlier one, so stopShake reaches
                // only this one.
                registered = this;
            }
        }
    }

    /**
     * Unregisters the accelerometer listener that a start-shake of this web view registered, and lets
     * go of the web view.
     */
    public static void stopShake(WebView webView) {
        CcbStartShakeInterceptImpl start = registered;
        // The web view is compared by identity; a stop from a different web view leaves the
        // listener registered.
        if (start != null && start.mWebView == webView) {
            start.mSensorManager.unregisterListener(start);
            start.mWebView = null;
            registered = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        float[] values = event.values;
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            // Readings are in m/s² and include gravity of about 9.8, so a phone at rest stays
            // below 14; values 3, 15.2, 9.8 fire on the second axis.
            if (isShakable && (Math.abs(values[0]) > 14 || Math.abs(values[1]) > 14 || Math.abs(values[2]) > 14)) {
                isShakable = false;
                vibrator.vibrate(500);
                shake = "{\"shake\":\"" + "" + "\"}";
                WebSettings webSettings = mWebView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                mWebView.setWebChromeClient(new WebChromeClient());
                String call = "javascript:ccbwebViewResponse(2,'" + shake + "')";
                mWebView.postUrl(call, null);
                // re-enable shaking after a short delay
                Message msg = shakeHandler.obtainMessage();
                // The 600 ms delay outlasts the 500 ms vibration before handleMessage turns
                // isShakable back on.
                shakeHandler.sendMessageDelayed(msg, 600);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this instance, so that
     * thread must have one.
     */
    private Handler shakeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            isShakable = true;
        }
    };
};
