/*
 * Page navigation for Weex JS: each method takes a JSON config string and a callback, and reports
 * the outcome through ElderoCallback. push opens either a Weex page or a web view, depending on
 * the URL's form. close, pop and popAll act on the current Activity or on the RouterTracker stack.
 * pop, popAll and setNavBarTitle need the instance context to be an Activity and report an error
 * otherwise. Malformed config makes push, pop, popAll and setNavBarTitle throw JSONException
 * before any callback runs.
 */
package com.eldero.android.weexlib.navigator;

import android.app.Activity;
import android.text.TextUtils;

import com.eldero.android.utils.ElderoCallback;
import com.eldero.android.weexlib.intent.WXPageActivity;
import com.eldero.android.weexlib.intent.WebviewActivity;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描    述：weex路由跳转接口
 */
public class WXNavigatorModule extends WXModule {

    private static final String URL = "url";
    private static final String TITLE = "title";

    @JSMethod
    public void close(String config, final JSCallback callback) {
        // config is ignored; close always targets the page hosting this instance.
        if (mWXSDKInstance.getContext() instanceof Activity) {
            // Removing the frame before finishing means a later RouterTracker pop will not try to
            // finish this page again.
            RouterTracker.getInstance().remove((Activity) mWXSDKInstance.getContext());
            ((Activity) mWXSDKInstance.getContext()).finish();
            if (callback != null) {
                callback.invoke(ElderoCallback.success(""));
            }
        } else {
            if (callback != null) {
                callback.invoke(ElderoCallback.error("Close page failed."));
            }
        }
    }

    @JSMethod
    public void push(String config, final JSCallback callback) throws JSONException {
        JSONObject jsonObject = new JSONObject(config);
        String url = jsonObject.optString(URL);
        String title = jsonObject.optString(TITLE);
        if (!TextUtils.isEmpty(url)) {
            // Rendered as a Weex page when the URL names a script or bundle, for example
            // "views/a.js", "views/a.js?id=1" or "home.bundle.wx"; anything else, such as
            // "index.html", opens in a web view.
            if (url.endsWith(".js") || url.contains(".js?") || url.contains(".bundle.wx")){
                WXPageActivity.intentActivity(mWXSDKInstance.getContext(), url, title);
            } else {
                // Unlike the Weex branch, this cast requires an Activity context; the two trailing
                // arguments are passed as empty strings.
                WebviewActivity.intentActivity((Activity) mWXSDKInstance.getContext(), url, title,"","");
            }
            // Success means the page was requested, not that it finished loading.
            if (callback != null) {
                callback.invoke(ElderoCallback.success(""));
            }
        } else {
            if (callback != null) {
                callback.invoke(ElderoCallback.error("Open page failed."));
            }
        }
    }

    @JSMethod
    public void pop(String config, final JSCallback callback) throws JSONException {
        JSONObject jsonObject = new JSONObject(config);
        if (mWXSDKInstance.getContext() instanceof Activity) {
            String url = jsonObject.optString(URL);
            // With a url, pages are unwound down to the first frame whose name contains it;
            // without one, only the top page is closed.
            if (!TextUtils.isEmpty(url)) {
                RouterTracker.getInstance().pop(url);
            } else {
                RouterTracker.getInstance().pop();
            }
            if (callback != null) {
                callback.invoke(ElderoCallback.success(""));
            }
        } else {
            if (callback != null) {
                callback.invoke(ElderoCallback.error("Close page failed."));
            }
        }
    }

    @JSMethod
    public void popAll(String config, final JSCallback callback) throws JSONException {
        // parsed only to reject malformed config
        new JSONObject(config);
        if (mWXSDKInstance.getContext() instanceof Activity) {
            // config is not read here; RouterTracker alone decides whether one page or all pages
            // close.
            RouterTracker.getInstance().popAll();
            if (callback != null) {
                callback.invoke(ElderoCallback.success(""));
            }
        } else {
            if (callback != null) {
                callback.invoke(ElderoCallback.error("Close page failed."));
            }
        }
    }

    @JSMethod
    public void setNavBarTitle(String config, final JSCallback callback) throws JSONException {
        JSONObject jsonObject = new JSONObject(config);
        if (mWXSDKInstance.getContext() instanceof Activity) {
            // getString throws JSONException when "title" is missing, unlike the optString reads
            // used elsewhere.
            String title = jsonObject.getString("title");
            Activity activity = (Activity) mWXSDKInstance.getContext();
            activity.setTitle(title);
            if (callback != null) {
                callback.invoke(ElderoCallback.success(""));
            }
        } else {
            if (callback != null) {
                callback.invoke(ElderoCallback.error("set title failed."));
            }
        }
    }
}
