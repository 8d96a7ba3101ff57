/*
 * Passes login events from the Weex JS side to native code by posting LoginBean objects on the
 * default EventBus. loginWithInfo posts the token parsed from JSON, and logout posts an empty
 * token, so subscribers tell the two apart by the token.
 */
package com.symetor.fintech.app.productions.sdga.ui.user;

import com.symetor.fintech.app.productions.sdga.bean.LoginBean;
import com.eldero.android.weexlib.jislogin.JisLoginModule;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于接收JS传送的登录信息
 */

public class MyJisLoginImplement extends JisLoginModule {

    @Override
    public void loginWithInfo(String info) {
        // Nothing is posted when the Weex instance has no context or when info is not valid JSON.
        // A missing token field becomes an empty string.
        if (null != mWXSDKInstance.getContext()) {
            try {
                JSONObject jsonObject = new JSONObject(info);
                String token = jsonObject.optString("token", "");

                LoginBean loginBean = new LoginBean();
                loginBean.setToken(token);
                EventBus.getDefault().post(loginBean);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void updateWithInfo(String info) {

    }

    @Override
    public void logout() {
        LoginBean loginBean = new LoginBean();
        loginBean.setToken("");
        EventBus.getDefault().post(loginBean);
    }
}
