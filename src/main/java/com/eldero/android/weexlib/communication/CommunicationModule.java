/*
 * Launches system apps from Weex calls. call and sendSMS open the dialer or messaging app for a
 * trimmed phone number, and sendEmail opens a mail composer for a trimmed address. Each method
 * parses a JSON argument, builds its intent through IntentUtils and starts it from the page
 * context cast to Activity. None of them replies to JavaScript.
 */
package com.eldero.android.weexlib.communication;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.widget.Toast;

import com.eldero.android.complat.utils.IntentUtils;
import com.eldero.android.complat.utils.StringUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunicationModule extends WXModule {

    @JSMethod
    public void call(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString throws JSONException when phone is absent, so no intent is started. A
            // missing handler app is caught as ActivityNotFoundException and only logged.
            String phone = jsonObject.getString("phone").trim();
            Activity activity = (Activity) mWXSDKInstance.getContext();
            activity.startActivity(IntentUtils.getDialIntent(phone));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @JSMethod
    public void sendSMS(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String phone = jsonObject.getString("phone").trim();
            Activity activity = (Activity) mWXSDKInstance.getContext();
            activity.startActivity(IntentUtils.getSendSmsIntent(phone));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @JSMethod
    public void sendEmail(String json) {
        // Stays empty when parsing fails, and the isEmpty check below then skips the launch.
        String to = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            to = jsonObject.getString("to").trim();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!StringUtils.isEmpty(to)) {
            Activity activity = (Activity) mWXSDKInstance.getContext();
            // Unlike call and sendSMS, any launch failure here also shows a toast telling the user
            // that no mail app was found.
            try {
                activity.startActivity(IntentUtils.getSendMailIntent(to));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, "尚未找到邮件应用！", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
