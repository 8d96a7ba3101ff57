/*
 * Sets up the Weex SDK for the host app and offers static helpers around the stored login.
 * initJSSDK fills Constant with URLs and app identifiers, then starts the engine with an HTTP
 * adapter and a Glide image adapter. It registers the native modules under the names pages call,
 * lets a manifest meta-data entry swap the jislogin module, and then loads AppConfig and the
 * plugins. refreshToken and logout both work on the "userInfo" entry of the engine's storage
 * adapter. The navigation helpers open WXPageActivity on the login or user-center URL held in
 * Constant.
 */
package com.eldero.android.weexlib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.bindingx.plugin.weex.BindingX;
import com.alibaba.weex.plugin.loader.WeexPluginContainer;
import com.eldero.android.complat.http.callback.RequestCallBack;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.extend.DefaultWXHttpAdapter;
import com.eldero.android.extend.GlideImageAdapter;
import com.eldero.android.extend.WXEventModule;
import com.eldero.android.util.AppConfig;
import com.eldero.android.utils.Constant;
import com.eldero.android.utils.ElderoJSSDKUtil;
import com.eldero.android.weexlib.captcha.CaptchaModule;
import com.eldero.android.weexlib.certify.SweepFaceModule;
import com.eldero.android.weexlib.communication.CommunicationModule;
import com.eldero.android.weexlib.crypto.CryptoModule;
import com.eldero.android.weexlib.device.DeviceModule;
import com.eldero.android.weexlib.device.GetLocationModule;
import com.eldero.android.weexlib.intent.WXPageActivity;
import com.eldero.android.weexlib.jislogin.JisLoginModule;
import com.eldero.android.weexlib.launcher.LauncherModule;
import com.eldero.android.weexlib.login.LoginModule;
import com.eldero.android.weexlib.navigator.WXNavigatorModule;
import com.eldero.android.weexlib.notification.NotificationModule;
import com.eldero.android.weexlib.pay.PayModule;
import com.eldero.android.weexlib.qrcode.QRCodeModule;
import com.eldero.android.weexlib.request.RequestModule;
import com.eldero.android.weexlib.storage.StorageModule;
import com.taobao.weex.InitConfig;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.appfram.storage.IWXStorageAdapter;
import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;

import org.json.JSONException;
import org.json.JSONObject;

public class ElderoWeex {

    /**
     * Written by the storage getItem callback with the last stored userInfo that was read.
     */
    private static String userinfosdata;

    /**
     * Passes null for jisHttpUrl and xawssbUrl and uses user type 0.
     */
    public static void initJSSDK(Application application, String weexBundelUrl, String appMark, String appWord) {
        initJSSDK(application, weexBundelUrl, null, null, appMark, appWord, 0);
    }

    /**
     * Same as the short overload, except that the caller picks the user type.
     */
    public static void initJSSDK(Application application, String weexBundelUrl, String appMark, String appWord, int currentUserType) {
        initJSSDK(application, weexBundelUrl, null, null, appMark, appWord, currentUserType);
    }

    /**
     * 设置服务协议地址
     */
    public static void setServiceAggrement(String serviceAggrement) {
        // A null or empty value keeps the URL already in Constant. Since that field is static, the
        // new URL is seen by every later reader.
        if (!StringUtils.isEmpty(serviceAggrement)) {
            Constant.SERVICE_AGGREMENT_URL = serviceAggrement;
        }
    }

    /**
     * 设置隐私政策地址
     */
    public static void setServicePolicency(String servicePolicency) {
        // Same rule as the agreement setter: an empty value leaves the old URL in place.
        if (!StringUtils.isEmpty(servicePolicency)) {
            Constant.SERVICE_POLICENCY_URL = servicePolicency;
        }
    }

    /**
     * Fills Constant before the engine starts, so the URLs are already in place when any module or
     * page is used.
     */
    public static void initJSSDK(Application application, String weexBundelUrl, String jisHttpUrl, String xawssbUrl, String appMark, String appWord, int currentUserType) {
        Constant.initUrl(weexBundelUrl, jisHttpUrl, xawssbUrl, appMark, appWord, currentUserType);
        // 设置自定义配置
        WXSDKEngine.addCustomOptions("appName", "WXSample");
        WXSDKEngine.addCustomOptions("appGroup", "WXApp");
        WXSDKEngine.initialize(application,
                new InitConfig.Builder()
                        .setHttpAdapter(new DefaultWXHttpAdapter())
                        .setImgAdapter(new GlideImageAdapter(application))
                        .build());
        // A WXException from any registration jumps to the catch. That skips the modules later in
        // the list, the jislogin choice and BindingX.register, but AppConfig and plugin loading
        // below still run.
        try {
            // here if you want to register global module.
            WXSDKEngine.registerModule("event", WXEventModule.class);
            WXSDKEngine.registerModule("DHCommunication", CommunicationModule.class);
            WXSDKEngine.registerModule("DHDevice", DeviceModule.class);
            WXSDKEngine.registerModule("DHLocation", GetLocationModule.class);
            WXSDKEngine.registerModule("DHLauncher", LauncherModule.class);
            WXSDKEngine.registerModule("DHUser", LoginModule.class);
            WXSDKEngine.registerModule("DHNotification", NotificationModule.class);
            WXSDKEngine.registerModule("DHPay", PayModule.class);
            WXSDKEngine.registerModule("DHQRScan", QRCodeModule.class);
            WXSDKEngine.registerModule("DHRequest", RequestModule.class);
            WXSDKEngine.registerModule("DHStorage", StorageModule.class);
            WXSDKEngine.registerModule("crypto", CryptoModule.class);
            WXSDKEngine.registerModule("captcha", CaptchaModule.class);
            WXSDKEngine.registerModule("navigator", WXNavigatorModule.class);
            WXSDKEngine.registerModule("auth", SweepFaceModule.class);

            //==================可以通过 meta-data 替换登录模块===========================================================
            Class<? extends WXModule> jislogin = getClassByKey(application, "HANWEBJSSDK_JISLOGIN");
            if (jislogin == null) {
                WXSDKEngine.registerModule("jislogin", JisLoginModule.class);
            } else {
                WXSDKEngine.registerModule("jislogin", jislogin);
            }
            BindingX.register();
        } catch (WXException e) {
            e.printStackTrace();
        }
        // This runs whether or not the registrations above succeeded.
        AppConfig.init(application);
        WeexPluginContainer.loadAll(application);
    }


    /**
     * 更新token，执行刷新用户信息
     */
    public static void refreshToken(final RequestCallBack<String> callBack) {
        // The getItem callback fires after this method returns, so any result reaches callBack
        // later.
        try {
            final IWXStorageAdapter storage = WXSDKEngine.getIWXStorageAdapter();
            // The rest runs inside the getItem callback, so it sees the value the adapter
            // returns. userinfos holds the whole stored userInfo JSON.
            storage.getItem("userInfo", data -> {
                try {
            final String userinfos = data.get("data").toString();
            // Stored before the empty check, so it also holds an empty string.
            userinfosdata = userinfos;
            // With no stored login there is nothing to refresh, and callBack is never called.
            if (userinfos == null || "".equals(userinfos)) {
                return;
            }

            // Parsed before the request so the new tokens can be merged into this same object.
            final JSONObject userInfoJson2 = new JSONObject(userinfos);
            // Sends the whole stored userInfo JSON as the request content.
            ElderoJSSDKUtil.postJisInterface("getTokenbyRefreshtoken", userinfos, false).execute(new RequestCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    try {
                        JSONObject object = new JSONObject(data);
                        String message = object.optString("msg", "");
                        String retcode = object.optString("retcode");
                        // retcode "100003" deletes the stored login and reports fail with code
                        // 100003 and the server's msg. No listener is given, so the delete result
                        // is not checked.
                        if ("100003".equals(retcode)) {
                            storage.removeItem("userInfo", null);
                            if (callBack != null) {
                                callBack.onFail(100003, message);
                            }
                        } else if (!"000000".equals(retcode)) {
                            //刷新token失败
                            if (callBack != null) {
                                callBack.onFail(-1, message);
                            }
                        } else {
                            // On "000000", data is a JSON string, and only token and refreshtoken
                            // are replaced. For example, a stored
                            // {"name":"a","token":"t1","refreshtoken":"r1"} and a reply of
                            // {"token":"t2","refreshtoken":"r2"} gives a stored name a with t2 and
                            // r2. onSuccess receives the raw data string rather than the merged
                            // JSON, and the setItem call has no listener for its result.
                            String string = object.getString("data");
                            JSONObject object1 = new JSONObject(string);
                            userInfoJson2.put("token", object1.getString("token"));
                            userInfoJson2.put("refreshtoken", object1.getString("refreshtoken"));
                            storage.setItem("userInfo", userInfoJson2.toString(), null);
                            if (callBack != null) {
                                callBack.onSuccess(string);
                            }
                        }
                    } catch (JSONException e) {
                        // Bad reply JSON or a missing token field (getString throws) is reported
                        // as -1 with the exception message, and the storage entry is left as it
                        // was.
                        e.printStackTrace();
                        if (callBack != null) {
                            callBack.onFail(-1, e.getMessage());
                        }
                    }
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    // Transport errors are passed on with their own code and message.
                    if (callBack != null) {
                        callBack.onFail(errCode, errMsg);
                    }
                }
            });
                } catch (Exception e) {
                    // A missing "data" entry or invalid stored JSON; the callback is not called.
                    e.printStackTrace();
                }
            });

        } catch (Exception e) {
            // Covers the synchronous part only, such as a null storage adapter. In that case the
            // callback is not called.
            e.printStackTrace();
        }
    }

    /**
     * 跳转登陆页面
     */
    public static void intnetLogin(Context activity) {
        // Any Context works here because no result is expected.
        WXPageActivity.intentActivity(activity, Constant.LOGIN_WEEX_URL, "用户登录");
    }

    /**
     * 跳转用户中心
     */
    public static void intentUserInfo(Context activity) {
        WXPageActivity.intentActivity(activity, Constant.USERCENTER_WEEX_URL, "用户中心");
    }

    /**
     * 跳转登陆页面-有回调
     */
    public static void intnetLoginForResult(Activity activity, int requestCode) {
        // Needs an Activity so that the result comes back to its onActivityResult with
        // requestCode.
        WXPageActivity.intentActivityForResult(activity, Constant.LOGIN_WEEX_URL, "用户登录", requestCode);
    }

    /**
     * 跳转用户中心-有回调
     */
    public static void intentUserInfoForResult(Activity activity, int requestCode) {
        // Works like intnetLoginForResult, but opens the user-center URL.
        WXPageActivity.intentActivityForResult(activity, Constant.USERCENTER_WEEX_URL, "用户中心", requestCode);
    }

    /**
     * 退出登录，清除缓存信息
     */
    public static void logout(final RequestCallBack<String> callback) {
        // callback is called without a null check, so it must not be null. Both outcomes arrive
        // through onSuccess, and only a removeItem result of "success" gives the first message.
        IWXStorageAdapter mStorageAdapter = WXSDKEngine.getIWXStorageAdapter();
        mStorageAdapter.removeItem("userInfo", data -> {
            if ("success".equals(data.get("result"))) {
                callback.onSuccess("已退出登录");
            } else {
                callback.onSuccess("退出登录失败");
            }
        });
    }

    /**
     * Reads a string meta-data value from this app's own manifest and loads that class by full
     * name. It returns null when there is no meta-data bundle, the key is absent, the class is not
     * found, or the package lookup fails.
     */
    private static Class<? extends WXModule> getClassByKey(Application application, String key) {
        try {
            ApplicationInfo appInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            String sweepface = appInfo.metaData != null ? appInfo.metaData.getString(key) : null;
            if (sweepface != null) {
                try {
                    return (Class<? extends WXModule>) Class.forName(sweepface);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
