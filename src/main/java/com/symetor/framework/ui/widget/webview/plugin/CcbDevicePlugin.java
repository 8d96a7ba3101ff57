/*
 * Exposes device facilities to JavaScript running in the WebView. Each public method turns the raw
 * parameter and callback strings into a JsCall through parseJsCall, fills in a state and result,
 * and hands it to notifyResult, which runs the named page callback. A null JsCall means the input
 * was not valid JSON; the method then does nothing and no callback fires. The two torch methods
 * share the mCamera field, so closeTorch only has something to switch off after a successful
 * openTorch. captureScreen reports from the save listener rather than before it returns.
 */
package com.symetor.framework.ui.widget.webview.plugin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import com.symetor.framework.transaction.ServerCacheManager;
import com.symetor.framework.util.BitmapUtils;
import com.symetor.framework.util.CcbLogger;

import java.util.Locale;
import java.util.Map;

/**
 * 设备信息插件。
 */
public class CcbDevicePlugin extends CcbPlugin {

    private static final String TAG = CcbDevicePlugin.class.getSimpleName();

    /**
     * Camera held open by openTorch while the torch is lit; closeTorch releases it and sets it
     * back to null, and a failed open also leaves it null.
     */
    private Camera mCamera;


    public CcbDevicePlugin(Activity activity, WebView browser) {
        super(activity, browser);
    }

    //获取设备信息
    public void getSystemInfo(String jsParams, String jsCallbacks) {
        CcbLogger.debug(TAG, String.format("getSystemInfo(%s, %s)...", jsParams, jsCallbacks));
        JsCall call = parseJsCall(jsParams, jsCallbacks);
        if (call != null) {
            call.state = JsCall.State.SUCCESS;
            // Joins three Build fields with commas, so the page receives maker, product and model
            // as one string.
            call.putResult("model", String.format("%s,%s,%s", Build.MANUFACTURER, Build.PRODUCT, Build.MODEL));
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            // density is the ratio of pixels to dp, for example 2.0 where one dp spans two pixels;
            // width and height are the display size in pixels.
            call.putResult("pixelRatio", dm.density);
            call.putResult("windowWidth", dm.widthPixels);
            call.putResult("windowHeight", dm.heightPixels);
            call.putResult("language", Locale.getDefault().getLanguage());
            call.putResult("version", "4.0.4.005");
            notifyResult(call);
        }
    }

    // 获取网络状态
    public void getNetworkType(String jsParams, String jsCallbacks) {
        CcbLogger.debug(TAG, String.format("getNetworkType(%s, %s)...", jsParams, jsCallbacks));
        JsCall call = parseJsCall(jsParams, jsCallbacks);
        if (call != null) {
            // Stays empty for a mobile subtype not listed below and for any connection type other
            // than Wi-Fi or mobile, so the page can receive an empty networkType.
            String netWorkType = "";
            ConnectivityManager cm = (ConnectivityManager) activity
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni == null) {
                // With no active network the literal string null is reported, not a JSON null.
                netWorkType = "null";
            } else {
                if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
                    netWorkType = "wifi";
                } else if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // Subtypes are bucketed by generation: GPRS, EDGE and CDMA give 2g, UMTS,
                    // HSDPA and the EVDO revisions give 3g, and LTE gives 4g.
                    int subType = ni.getSubtype();
                    if (subType == TelephonyManager.NETWORK_TYPE_GPRS || subType == TelephonyManager.NETWORK_TYPE_EDGE || subType == TelephonyManager.NETWORK_TYPE_CDMA) { // GPRS
                        netWorkType = "2g";
                    } else if (subType == TelephonyManager.NETWORK_TYPE_UMTS || subType == TelephonyManager.NETWORK_TYPE_HSDPA ||
                            subType == TelephonyManager.NETWORK_TYPE_EVDO_A || subType == TelephonyManager.NETWORK_TYPE_EVDO_0 || subType == TelephonyManager.NETWORK_TYPE_EVDO_B) { // UMTS
                        netWorkType = "3g";
                    } else if (subType == TelephonyManager.NETWORK_TYPE_LTE) {// LTE
                        netWorkType = "4g";
                    }
                }

            }
            call.state = JsCall.State.SUCCESS;
            // networkAvailable is false whenever there is no active network, so the page can tell
            // offline apart from an unrecognised type.
            call.putResult("networkAvailable", ni != null ? ni.isAvailable() : false);
            call.putResult("networkType", netWorkType);
            notifyResult(call);
        }
    }

    // 扫码
    public void scan(String jsParams, String jsCallbacks) {
        CcbLogger.debug(TAG, String.format("scan(%s, %s)...", jsParams, jsCallbacks));
        JsCall call = parseJsCall(jsParams, jsCallbacks);
        if (call != null) {
            String user = (String) call.getParameter("user");
            String type = (String) call.getParameter("type");
        }
    }

    //打开手电筒
    public void openTorch(String jsParams, String jsCallbacks) {
        CcbLogger.debug(TAG, String.format("openTorch(%s, %s)...", jsParams, jsCallbacks));
        JsCall call = parseJsCall(jsParams, jsCallbacks);
        if (call != null) {
            Camera camera = null;
            try {
                // The camera is stored in mCamera straight away so that closeTorch can later
                // switch it off and release it.
                camera = Camera.open();
                mCamera = camera;
                Parameters mParameters = mCamera.getParameters();
                mParameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
                mCamera.setParameters(mParameters);
                // Preview starts only after the torch flash mode is applied; the camera then stays
                // open until closeTorch stops it.
                mCamera.startPreview();
                call.state = JsCall.State.SUCCESS;
                call.putResult("success", true);
            } catch (Exception e) {
                // Releasing here frees the camera when open succeeded but a later step threw, so a
                // failed attempt does not keep it held; the page gets success false through the
                // fail callback.
                if (camera != null) {
                    camera.release();
                    mCamera = null;
                }
                call.state = JsCall.State.FAIL;
                call.putResult("success", false);
            }
            notifyResult(call);
        }
    }

    //关闭手电筒
    public void closeTorch(String jsParams, String jsCallbacks) {
        CcbLogger.debug(TAG, String.format("closeTorch(%s, %s)...", jsParams, jsCallbacks));
        JsCall call = parseJsCall(jsParams, jsCallbacks);
        if (call != null) {
            try {
                // With no camera open there is nothing to switch off, and the call still reports
                // success.
                if (mCamera != null) {
                    Parameters mParameters = mCamera.getParameters();
                    mParameters.setFlashMode(Parameters.FLASH_MODE_OFF);
                    mCamera.setParameters(mParameters);
                    // Flash is turned off before preview stops, the preview callback is cleared
                    // before release, and mCamera is nulled so a second close does nothing.
                    mCamera.stopPreview();
                    mCamera.setPreviewCallback(null);
                    mCamera.release();
                    mCamera = null;
                }
                call.state = JsCall.State.SUCCESS;
                call.putResult("success", true);
            } catch (Exception e) {
                call.state = JsCall.State.FAIL;
                call.putResult("success", false);
            }
            notifyResult(call);
        }
    }

    //调起系统电话拨号界面
    public void makePhoneCall(String jsParams, String jsCallbacks) {
        CcbLogger.debug(TAG, String.format("makePhoneCall(%s, %s)...", jsParams, jsCallbacks));
        JsCall call = parseJsCall(jsParams, jsCallbacks);
        if (call != null) {
            String number = (String) call.getParameter("number");
            // ACTION_DIAL only opens the dialer with the number filled in and leaves placing the
            // call to the user. Uri.encode escapes characters such as # that would otherwise break
            // the tel URI.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(number)));
            activity.startActivity(intent);
            call.state = JsCall.State.SUCCESS;
            call.putResult("success", true);
            notifyResult(call);
        }
    }

    public void getServerTime(String jsParams, String jsCallbacks) {
        CcbLogger.debug(TAG, String.format("getServerTime(%s, %s)...", jsParams, jsCallbacks));
        JsCall call = parseJsCall(jsParams, jsCallbacks);
        if (call != null) {
            call.state = JsCall.State.SUCCESS;
            // The timestamp comes from ServerCacheManager as a long and is passed to the page
            // unchanged.
            long timestamp = ServerCacheManager.getInstance().getServerTime();
            call.putResult("time", timestamp);
            notifyResult(call);
        }
    }

    /**
     * 截屏
     */
    public void captureScreen(String jsParams, String jsCallbacks) {
        CcbLogger.debug(TAG, String.format("captureScreen(%s, %s)...", jsParams, jsCallbacks));
        final JsCall call = parseJsCall(jsParams, jsCallbacks);
        if (call != null) {
            Integer width = call.getParameter("width");
            Integer height = call.getParameter("height");

            // getParameter returns null when the page omitted the key or sent no parameters at
            // all, and -1 is passed on in that case.
            width = width == null ? -1 : width;
            height = height == null ? -1 : height;

            // Uses the external storage root when it is mounted and otherwise the fixed
            // /mnt/sdcard path. The file name is the current millisecond clock value plus .png, so
            // repeated captures get distinct names.
            String sdcard = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)
                    ? Environment.getExternalStorageDirectory().getAbsolutePath()
                    : "/mnt/sdcard";
            final String path = sdcard + "/ccb/pictures/"
                    + System.currentTimeMillis() + ".png";
            // The decor view spans the whole window, so the capture covers everything in this
            // activity. The result is sent only from the listener: the saved path on success, and
            // no path on failure.
            BitmapUtils.saveDrawingCache(activity.getWindow().getDecorView(), path, width, height, true, new BitmapUtils.ISaveDrawingCacheListener() {
                @Override
                public void onSaveSuccess() {
                    call.state = JsCall.State.SUCCESS;
                    call.putResult("success", true);
                    call.putResult("path", path);
                    notifyResult(call);
                }

                @Override
                public void onFailed(Exception e) {
                    call.state = JsCall.State.FAIL;
                    call.putResult("success", false);
                    notifyResult(call);
                }
            });
        }
    }

    //结果以字符串形式返回
    public void ccbScan(String jsParams, String jsCallbacks) {
        CcbLogger.debug(TAG, String.format("ccbScan(%s)...", jsCallbacks));
        JsCall call = parseJsCall(jsParams, jsCallbacks);
        if (call != null) {
            // Marks the call so that notifyResult passes its result as a quoted JSON string
            // instead of an object literal.
            call.useStringResult = true;
        }
    }

    public void goBack(String jsParams, Map<String, String> ccbParams) {
        // Expects jsParams of the form action,func: for example back,onBack puts action=back and
        // func=onBack into ccbParams. Input without a comma leaves ccbParams untouched, and parts
        // after the second are ignored.
        if (!TextUtils.isEmpty(jsParams) && jsParams.split(",").length > 1) {
            ccbParams.put("action", jsParams.split(",")[0]);
            ccbParams.put("func", jsParams.split(",")[1]);
        }
    }
}
