/*
 * Bridges CryptoUtils encryption and decryption to Weex. Each method reads key and data from a
 * JSON string and passes them to CryptoUtils. It returns the output through the success helper, or
 * a fixed failure message through the error helper.
 */
package com.eldero.android.weexlib.crypto;

import com.eldero.android.utils.CryptoUtils;
import com.eldero.android.utils.ElderoCallback;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import org.json.JSONObject;

public class CryptoModule extends WXModule {

    @JSMethod
    public void encrypt(String json, JSCallback callback) {
        // Missing key or data become empty strings through optString. Any exception, from parsing
        // or from CryptoUtils, is reported as a failure message rather than thrown to the bridge.
        try {
            JSONObject jsonObject = new JSONObject(json);
            String key = jsonObject.optString("key");
            String data = jsonObject.optString("data");
            success(CryptoUtils.encrypt(key, data), callback);
        } catch (Exception e) {
            error("加密失败", callback);
            e.printStackTrace();
        }

    }

    @JSMethod
    public void decrypt(String json, JSCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String key = jsonObject.optString("key");
            String data = jsonObject.optString("data");
            success(CryptoUtils.decrypt(key, data), callback);
        } catch (Exception e) {
            error("解密失败", callback);
            e.printStackTrace();
        }
    }
    private void success(Object object, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ElderoCallback.success(object, ""));
        }
    }

    private void error(String message, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ElderoCallback.error(message));
        }
    }
}
