/*
 * Base for WebView plugins: turns the strings a page sends into a JsCall, and later turns that
 * JsCall's result into a javascript: URL that invokes the page's callback. Subclasses call
 * parseJsCall, set state and putResult, then notifyResult. Call ids come from one static counter
 * shared by every plugin. After destroy, activity and browser are null, and notifyResult drops
 * results without running anything.
 */
package com.symetor.framework.ui.widget.webview.plugin;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.util.CcbLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CcbPlugin {

    /**
     * Call ids cycle within this inclusive range of 100 values.
     */
    public static final int MIN_CALL_ID = 33800;
    public static final int MAX_CALL_ID = 33899;

    private static final String TAG = CcbPlugin.class.getSimpleName();
    //初始化为MIN_CALL_ID
    private static int callId = MIN_CALL_ID;

    protected Activity activity;
    protected WebView browser;

    public CcbPlugin(Activity activity, WebView browser) {
        this.activity = activity;
        this.browser = browser;
    }

    /**
     * Synchronized because the counter is static and shared across plugin instances. It starts at
     * MIN_CALL_ID and is incremented before returning, so the first id is 33801. After 33899 the
     * next id is 33800, so ids are unique only within 100 consecutive calls.
     */
    public static synchronized int newCallId() {
        if (callId == MAX_CALL_ID) {
            callId = MIN_CALL_ID;
        } else {
            ++callId;
        }
        return callId;
    }

    /**
     * 解析Js调用发来的参数。
     */
    protected JsCall parseJsCall(String jsParams, String jsCallbacks) {
        JsCall call = new JsCall();
        call.id = newCallId();
        try {
            // Only keys of a top-level JSON object are copied, with values kept as their org.json
            // types. With empty input or an empty object, params stays null and every getParameter
            // returns null.
            if (!TextUtils.isEmpty(jsParams)) {
                JSONObject json = new JSONObject(jsParams);
                if (json != null && json.length() > 0) {
                    Map<String, Object> params = new HashMap<>();
                    Iterator<String> it = json.keys();
                    String key;
                    while (it.hasNext()) {
                        key = it.next();
                        if (!TextUtils.isEmpty(key)) {
                            params.put(key, json.get(key));
                        }
                    }
                    call.params = params;
                }
            }

            if (!TextUtils.isEmpty(jsCallbacks)) {
                String _jsCallbacks = jsCallbacks.trim();
                if (_jsCallbacks.length() > 0) {
                    String successCallback, failedCallback;
                    // A string wrapped in braces is read as success and fail names, and optString
                    // gives an empty string for a missing key, which notifyResult treats as no
                    // callback. Any other string is one name used for both outcomes, e.g. onDone
                    // receives both success and failure.
                    if (_jsCallbacks.startsWith("{") && _jsCallbacks.endsWith("}")) {
                        JSONObject json = new JSONObject(_jsCallbacks);
                        successCallback = json.optString("success");
                        failedCallback = json.optString("fail");
                    } else {
                        successCallback = failedCallback = _jsCallbacks;
                    }

                    call.successCallback = successCallback;
                    call.failCallback = failedCallback;
                }
            }
        } catch (JSONException e) {
            call = null;
            CcbLogger.warn(TAG, String.format("parseJsCall->解析参数失败"), e);
        }

        return call;
    }

    /**
     * 通知结果。
     */
    protected void notifyResult(final JsCall call) {
        final StringBuilder sb = new StringBuilder();
        sb.append("javascript:");
        sb.append("var _ccbCallback=");
        // A call whose state was never set is not SUCCESS, so it goes to the fail callback.
        if (call.state == JsCall.State.SUCCESS) {
            if (TextUtils.isEmpty(call.successCallback)) {
                return;
            }
            sb.append(call.successCallback);

        } else {
            if (TextUtils.isEmpty(call.failCallback)) {
                return;
            }
            sb.append(call.failCallback);
        }


        // For a result {"a":1}, the string form yields _ccbResult="{\"a\":1}" and the default form
        // yields _ccbResult={"a":1}. The whole URL then reads javascript:var _ccbCallback=onOk;var
        // _ccbResult={"a":1};_ccbCallback(_ccbResult);
        if (call.useStringResult) {
            sb.append(";var _ccbResult=").append(JSONObject.quote(call.result.toString())).append(";");
        } else {
            sb.append(";var _ccbResult=").append(call.result.toString()).append(";");
        }

        sb.append("_ccbCallback(_ccbResult);");
        // 在UI线程中注入js回调
        final Activity act = activity;
        if (act == null) {
            return;
        }
        // loadUrl is posted to the UI thread because WebView must be used from that thread, while
        // results may be produced on other threads.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebView view = browser;
                if (view == null) {
                    return;
                }
                MbsLogManager.logD("EnJsCall::sb:" + sb.toString());
                view.loadUrl(sb.toString());
            }
        });
    }

    /**
     * 销毁
     */
    public void destroy() {
        // Clearing these references lets the activity and WebView be collected, and makes later
        // notifyResult calls return early.
        this.activity = null;
        this.browser = null;
    }

    /**
     * EnJs调用
     */
    public static class JsCall {
        /**
         * 调用ID。
         */
        public int id;
        /**
         * 参数。
         */
        private Map<String, Object> params;
        /**
         * 结果。
         */
        private Result result = new Result();
        /**
         * 成功回调。
         */
        private String successCallback;
        /**
         * 失败回调。
         */
        private String failCallback;
        /**
         * 状态。
         */
        public State state;
        /**
         * 结果是否是字符串，true：字符串，false：json对象。
         */
        public boolean useStringResult = false;

        public JsCall() {

        }

        /**
         * 设置结果。
         */
        public void putResult(String k, Object v) {
            this.result.put(k, v);
        }

        /**
         * 获取参数值。
         */
        public <T> T getParameter(String key) {
            if (params != null) {
                // The cast is unchecked, so a value of a different type fails only where the
                // caller assigns it.
                return (T) params.get(key);
            }
            return null;
        }


        /**
         * JS调用状态。
         */
        public enum State {
            SUCCESS, FAIL
        }

        /**
         * 结果。
         */
        public static class Result {
            private JSONObject json;

            public Result() {
                this.json = new JSONObject();
            }

            /**
             * 设置。
             */
            public void put(String k, Object v) {
                try {
                    // If put throws, for example for a non-finite double, the error is logged and
                    // the key is left out instead of being thrown to the caller.
                    this.json.put(k, v);
                } catch (JSONException e) {
                    CcbLogger.warn(TAG, "设置返回参数失败", e);
                }
            }

            @Override
            public String toString() {
                return this.json.toString();
            }
        }
    }
}
