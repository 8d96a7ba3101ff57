package com.eldero.android.extend;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.eldero.android.weexlib.intent.WXPageActivity;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

/**
 * Weex "event" module: openURL opens a Weex bundle in a Weex page and any other address in the
 * system's viewer.
 */
public class WXEventModule extends WXModule {

    @JSMethod(uiThread = true)
    public void openURL(String url) {
        if (TextUtils.isEmpty(url) || mWXSDKInstance == null) {
            return;
        }
        // Protocol-relative addresses get "http:" in front.
        String target = url.startsWith("//") ? "http:" + url : url;
        // A bundle ends in ".js", has ".js?" before a query, or contains ".bundle.wx".
        if (target.endsWith(".js") || target.contains(".js?") || target.contains(".bundle.wx")) {
            WXPageActivity.intentActivity(mWXSDKInstance.getContext(), target, null);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
            // Needed because the instance's context need not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mWXSDKInstance.getContext().startActivity(intent);
        }
    }
}
