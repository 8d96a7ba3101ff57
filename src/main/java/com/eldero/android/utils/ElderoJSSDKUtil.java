package com.eldero.android.utils;

import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.utils.SPUtils;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.appfram.storage.IWXStorageAdapter;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the logged-in user for the SDK ("user_info" preferences: "userinfo" and "type"; Weex storage:
 * "userInfo") and builds the requests to the JIS user service.
 */
public class ElderoJSSDKUtil {

    public static final String SP_USER = "user_info";

    /**
     * A form post to the JIS interface of that name, with the fields of the JSON object; when
     * withAppSign is set the app mark, a time stamp and the MD5 of mark + word + time go with them.
     */
    public static HttpUtils.PostRequest postJisInterface(String interfaceName, String jsonParams, boolean withAppSign) {
        HttpUtils.PostRequest request = HttpUtils.post(Constant.JIS_HTTP_URL + interfaceName);
        // Null or empty params add no form fields.
        if (jsonParams != null && jsonParams.length() > 0) {
            try {
                JSONObject object = new JSONObject(jsonParams);
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Every value goes out as text. Nested objects and arrays become their JSON
                    // text, and JSON null becomes "null".
                    request.upForms(key, String.valueOf(object.get(key)));
                }
            } catch (JSONException e) {
                // Malformed JSON is only logged, and the request is still returned without those
                // fields.
                e.printStackTrace();
            }
        }
        if (withAppSign) {
            // The one time string goes into both the form and the signed text, so the two agree.
            String time = String.valueOf(System.currentTimeMillis());
            request.upForms("appmark", Constant.APPMARK)
                    .upForms("time", time)
                    .upForms("sign", md5(Constant.APPMARK + Constant.APPWORD + time));
        }
        return request;
    }

    /** Stores the user the login page handed over. */
    public static void TransmittingUserInfo(String userInfo, int usertype) {
        SPUtils sp = SPUtils.init(SP_USER);
        sp.putString("userinfo", userInfo);
        sp.putInt("type", usertype);
        IWXStorageAdapter storage = WXSDKEngine.getIWXStorageAdapter();
        // Preferences always get the user. Weex storage gets it only when an adapter exists and
        // the text is non-null.
        if (storage != null && userInfo != null) {
            storage.setItem("userInfo", userInfo, null);
        }
    }

    /** Forgets the stored user. */
    public static void LoginOut() {
        // This clears every key in the "user_info" file, not only userinfo and type.
        SPUtils.init(SP_USER).clear();
        IWXStorageAdapter storage = WXSDKEngine.getIWXStorageAdapter();
        if (storage != null) {
            storage.removeItem("userInfo", null);
        }
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // %032x keeps leading zeros that BigInteger drops. For example, a digest starting with
            // byte 0x0a would otherwise give 31 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this is not expected.
            throw new IllegalStateException(e);
        }
    }
}
