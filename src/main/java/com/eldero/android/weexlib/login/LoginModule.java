/*
 * Exposes the login state kept in the "user_info" shared preferences to Weex JS: each call checks
 * for a stored "userinfo" string and answers its JS callback through ElderoCallback. loginApp
 * answers at once when that string exists. Otherwise it saves the callback in mCallback and opens
 * the login page. onActivityResult then re-reads preferences and either reports an error or runs
 * getTicket with that saved callback. getTicket returns the stored user info as is, or, when the
 * stored "type" is 1, posts it to the generateTicket interface and forwards the parsed response.
 */
package com.eldero.android.weexlib.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.eldero.android.complat.http.callback.RequestCallBack;
import com.eldero.android.complat.utils.SPUtils;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.utils.Constant;
import com.eldero.android.utils.ElderoCallback;
import com.eldero.android.utils.ElderoJSSDKUtil;
import com.eldero.android.weexlib.intent.WXPageActivity;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.Map;

import org.json.JSONObject;

public class LoginModule extends WXModule {

    /**
     * Callback of the latest loginApp call. onActivityResult answers this one, so a second
     * loginApp call before the first login finishes replaces the first caller's target.
     */
    private  JSCallback mCallback;

    /**
     * 获取登录结果
     * @param requestCode   请求码
     * @param resultCode    请求结果码
     * @param intentresult  请求返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intentresult) {
        super.onActivityResult(requestCode, resultCode, intentresult);
        // Only request code 1122 with RESULT_OK is handled. Any other result, including a
        // cancelled login, leaves mCallback uninvoked.
        if(requestCode == 1122 && resultCode == Activity.RESULT_OK) {
            final String userinfostring = SPUtils.init("user_info").getString("userinfo", "");
            if(TextUtils.isEmpty(userinfostring)){
                error("未登录", mCallback);
            }else{
                // A login that left user info behind answers the saved loginApp callback with a
                // ticket or the user info, not a plain "logged in" message.
                getTicket(mCallback);
            }
        }
    }

    @JSMethod
    public void loginApp(JSCallback callback) {
        mCallback = callback;
        // The cast assumes the Weex instance context is an Activity; any other context throws
        // ClassCastException here.
        Activity currentActivity = (Activity) mWXSDKInstance.getContext();
        String userinfostring = SPUtils.init("user_info").getString("userinfo", "");
        // Already logged in: report success immediately and skip the login page.
        if (!TextUtils.isEmpty(userinfostring)) {
            success("已登录", callback);
        }else{
            WXPageActivity.intentActivity(currentActivity, Constant.LOGIN_WEEX_URL, "用户登录");
        }
    }

    @JSMethod
    public void logoutApp(JSCallback callback) {
        final String userinfostring = SPUtils.init("user_info").getString("userinfo", "");
        if(TextUtils.isEmpty(userinfostring)){
            error("未登录", callback);
        } else {
            ElderoJSSDKUtil.LoginOut();
            success("注销成功", callback);
        }
    }

    @JSMethod
    public void getUserInfo(JSCallback callback) {
        final String userinfostring = SPUtils.init("user_info").getString("userinfo", "");
        if(TextUtils.isEmpty(userinfostring)){
            error("未登录", callback);
        }else{
            success(userinfostring, "已登录", callback);
        }
    }

    @JSMethod
    public void getTicket(JSCallback callback) {
        final String userinfostring = SPUtils.init("user_info").getString("userinfo", "");
        if(TextUtils.isEmpty(userinfostring)){
            error("未登录", callback);
        }else{
            // "type" defaults to 1 when it was never stored, so a ticket is requested unless some
            // other type was saved.
            int type = SPUtils.init("user_info").getInt("type", 1);
            if(type == 1){
                try {
                    requestTicket(callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                success(userinfostring, "已登录", callback);
            }
        }
    }

    private void requestTicket(JSCallback callback) throws Exception{
        String userinfostring = SPUtils.init("user_info").getString("userinfo", "");
        if(userinfostring != null && !"".equals(userinfostring)){
            JSONObject userinfo = new JSONObject(userinfostring);
            // The stored object gains a "proxyapp" key set to Constant.APPMARK before it is sent;
            // the preference itself is not changed.
            userinfo.put("proxyapp", Constant.APPMARK);
            userinfostring = userinfo.toString();
            ElderoJSSDKUtil.postJisInterface("generateTicket", userinfostring, true).execute(new RequestCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    // The response body is parsed as a JSON object, and the resulting map is the
                    // success payload sent to JS.
                    Map<String, Object> map = JSON.parseObject(data);
                    success(map, "请求票据接口成功！", callback);
                }
                @Override
                public void onFail(int errCode, String errorMessage) {
                    // On failure a toast is shown and the JS callback receives an error.
                    ToastUtils.showShort("请求票据接口失败");
                    error("请求票据接口失败", callback);
                }
            });
        }
    }

    /**
     * All three helpers skip the invoke when callback is null, so JS calls made without a callback
     * never fail here.
     */
    private void success(Object object, String msg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ElderoCallback.success(object, msg));
        }
    }

    private void success(String msg, JSCallback callback) {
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
