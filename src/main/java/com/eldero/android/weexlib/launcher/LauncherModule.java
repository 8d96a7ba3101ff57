/*
 * Weex module that lets script pages ask which of a set of apps are installed and open one by
 * package name. Both bridge methods check installation through AppUtils and report back through
 * ElderoCallback success or error results.
 */
package com.eldero.android.weexlib.launcher;

import com.eldero.android.complat.utils.AppUtils;
import com.eldero.android.utils.ElderoCallback;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class LauncherModule extends WXModule {

    @JSMethod
    public void checkInstalledApps(String params, final JSCallback callback) {
        try {
            // params must be a JSON array text; anything else throws here and is reported as the
            // "参数有误" error.
            JSONArray appsArray = new JSONArray(params);
            List<String> installApps = new ArrayList<>();
            for (int i = 0; i < appsArray.length(); i++) {
                boolean isInstall = AppUtils.isInstallApp(appsArray.optString(i));
                // Kept in input order, duplicates included: ["a","b","a"] with only "a" installed
                // yields ["a","a"].
                if(isInstall){
                    installApps.add(appsArray.optString(i));
                }
            }
            success(installApps,"已安装应用",callback);
        } catch (JSONException e) {
            error("参数有误",callback);
            e.printStackTrace();
        }

    }

    @JSMethod
    public void launchApp(String pkgName, final JSCallback callback) {
        boolean isInstall = AppUtils.isInstallApp(pkgName);
        // Launch is tried only for installed packages, and success is sent right after the launch
        // call without checking its outcome.
        if(isInstall){
            AppUtils.launchApp(pkgName);
            success("已安装",callback);
        }else {
            error("未安装",callback);
        }
    }


    /**
     * A null callback drops the result silently; the other two helpers behave the same way.
     */
    private void success(Object result, String msg,JSCallback callback) {
        if (callback != null) {
            callback.invoke(ElderoCallback.success(result, msg));
        }
    }
    private void success(String msg,JSCallback callback) {
        if (callback != null) {
            callback.invoke(ElderoCallback.success(msg));
        }
    }
    private void error(String msg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ElderoCallback.error(msg));
        }
    }

}
