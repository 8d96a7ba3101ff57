/*
 * Weex module that lets script pages pass login data in and log out, leaving the app-side handling
 * to subclasses. Each login or update bridge method parses the JSON user info, hands it with its
 * integer "usertype" to ElderoJSSDKUtil, then calls the matching abstract hook with the same raw
 * string.
 */
package com.eldero.android.weexlib.jislogin;

import com.eldero.android.utils.ElderoCallback;
import com.eldero.android.utils.ElderoJSSDKUtil;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JisLoginModule extends WXModule {

    @JSMethod
    public void alipayLogin(final JSCallback callback) {
    }

    @JSMethod
    public void loginWithInfo(String userInfo, final JSCallback callback) {
        try {
            // If userInfo is not JSON or lacks an integer "usertype", the exception skips only the
            // SDK hand-off; the abstract hook below still runs.
            int usertype = new JSONObject(userInfo).getInt("usertype");
            ElderoJSSDKUtil.TransmittingUserInfo(userInfo,usertype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 传递用户信息
        loginWithInfo(userInfo);
    }

    /**
     * Receives the unparsed JSON string exactly as the page sent it.
     */
    public abstract void loginWithInfo(String userInfo);


    @JSMethod
    public void updateWithInfo(String userInfo, final JSCallback callback) {
        try {
            // Same rule as login: a bad payload skips only the SDK update, not the hook.
            int usertype = new JSONObject(userInfo).getInt("usertype");
            ElderoJSSDKUtil.TransmittingUserInfo(userInfo,usertype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 更新用户登录信息
        updateWithInfo(userInfo);
    }

    public abstract void updateWithInfo(String userInfo);


    @JSMethod
    public void logout(final JSCallback callback) {
        // 退出登录
        ElderoJSSDKUtil.LoginOut();
        // Runs after the SDK logout, so subclasses see the SDK already logged out.
        logout();
    }

    public abstract void logout();



    /**
     * Packs code and message into one formatted text, e.g. code 0 and "ok" become "业务成功，结果码:
     * 0,结果信息: ok".
     */
    private void success(int code, String msg, Object result, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ElderoCallback.success(result, String.format("业务成功，结果码: %s,结果信息: %s", code, msg)));
        }
    }

    private void error(int code, String msg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ElderoCallback.error(String.format("业务失败，结果码: %s,结果信息: %s", code, msg)));
        }
    }

}
