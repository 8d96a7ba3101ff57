/*
 * Keeps string key/value pairs for web page scripts in a private SharedPreferences file named
 * "CcbCachePlugin", opened once in the constructor and shared by every method. Each method turns
 * the raw args and callback into a JsCall, reads its "key" parameter, does one read, write or
 * removal, records the outcome on the call, marks it SUCCESS and passes it to notifyResult. When
 * parseJsCall returns null, the cache is left untouched and no result is sent. The Sync variants
 * do the same work while holding the cache's monitor.
 */
package com.symetor.framework.ui.widget.webview.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;

import com.symetor.framework.util.CcbLogger;

/**
 * CcbBridge缓存操作JS接口
 */
public class CcbCachePlugin extends CcbPlugin {
    private static final String TAG = CcbCachePlugin.class.getSimpleName();

    private SharedPreferences cache;

    public CcbCachePlugin(Activity activity, WebView browser) {
        super(activity, browser);
        cache = activity.getSharedPreferences("CcbCachePlugin", Context.MODE_PRIVATE);
    }

    public void setStorage(String args, String callback) {
        CcbLogger.debug(TAG, String.format("setStorage(%s, %s)...", args, callback));
        JsCall call = parseJsCall(args, callback);
        if (null != call) {
            String key = (String) call.getParameter("key");
            Object value = call.getParameter("data");
            // Any non-string data is stored through toString(), and null is stored as "", so a
            // later read cannot tell a stored null from a missing key. The boolean returned by
            // commit() is ignored, so "success" is always true.
            cache.edit().putString(key, value == null ? "" : value.toString()).commit();
            call.putResult("success", true);
            call.state = JsCall.State.SUCCESS;
            notifyResult(call);
        }
    }

    public void setStorageSync(String args, String callback) {
        CcbLogger.debug(TAG, String.format("setStorageSync(%s, %s)...", args, callback));
        JsCall call = parseJsCall(args, callback);
        if (null != call) {
            // This lock only excludes the other Sync methods, because the plain methods reach the
            // same SharedPreferences without locking it.
            synchronized (cache) {
                String key = (String) call.getParameter("key");
                Object value = call.getParameter("data");
                cache.edit().putString(key, value == null ? "" : value.toString()).commit();
            }
            call.putResult("success", true);
            call.state = JsCall.State.SUCCESS;
            notifyResult(call);
        }
    }

    public void getStorage(String args, String callback) {
        CcbLogger.debug(TAG, String.format("getStorage(%s, %s)...", args, callback));
        JsCall call = parseJsCall(args, callback);
        if (null != call) {
            String key = (String) call.getParameter("key");
            // A key that was never set, or was removed, reads back as "".
            String value = cache.getString(key, "");
            call.putResult("value", value);
            call.state = JsCall.State.SUCCESS;
            notifyResult(call);
        }
    }

    public void getStorageSync(String args, String callback) {
        CcbLogger.debug(TAG, String.format("getStorageSync(%s, %s)...", args, callback));
        JsCall call = parseJsCall(args, callback);
        if (null != call) {
            synchronized (cache) {
                String key = (String) call.getParameter("key");
                String value = cache.getString(key, "");
                // The value is returned under "data" here, while getStorage returns it under
                // "value".
                call.putResult("data", value);
            }
            call.state = JsCall.State.SUCCESS;
            notifyResult(call);
        }
    }

    public void removeStorage(String args, String callback) {
        CcbLogger.debug(TAG, String.format("removeStorage(%s, %s)...", args, callback));
        JsCall call = parseJsCall(args, callback);
        if (null != call) {
            String key = (String) call.getParameter("key");
            // Removing a key that is not present still reports success.
            cache.edit().remove(key).commit();
            call.state = JsCall.State.SUCCESS;
            call.putResult("success", true);
            notifyResult(call);
        }
    }

    public void removeStorageSync(String args, String callback) {
        CcbLogger.debug(TAG, String.format("removeStorageSync(%s, %s)...", args, callback));
        JsCall call = parseJsCall(args, callback);
        if (null != call) {
            synchronized (cache) {
                String key = (String) call.getParameter("key");
                cache.edit().remove(key).commit();
            }
            call.state = JsCall.State.SUCCESS;
            call.putResult("success", true);
            notifyResult(call);
        }
    }

}
