/*
 * Exposes two Weex JavaScript methods for captchas. One asks CaptchaUtils for a generated image
 * map sized from JSON arguments. The other shows a captcha dialog and replies only when its
 * positive button fires. Both reply through the shared success helper, which wraps the result with
 * ElderoCallback.success.
 */
package com.eldero.android.weexlib.captcha;

import com.eldero.android.complat.utils.CaptchaUtils;
import com.eldero.android.complat.widget.dialog.JmCaptchaDialog;
import com.eldero.android.utils.ElderoCallback;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CaptchaModule extends WXModule {
    @JSMethod
    public void generateCaptchaWithSize(String json, JSCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Missing width or height default to 0 through optInt. Malformed JSON is only logged,
            // and the callback is never invoked.
            int width = jsonObject.optInt("width");
            int height = jsonObject.optInt("height");
            CaptchaUtils captchaUtils = CaptchaUtils.getInstance();
            Map<String, Object> map = captchaUtils.bitmapToBase64(width, height);
            success(map, "", callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JSMethod
    public void showCaptcha(JSCallback callback) {
        // Without a context no dialog is shown and the callback never fires.
        if (mWXSDKInstance.getContext() != null) {
            new JmCaptchaDialog.Builder(mWXSDKInstance.getContext())
                    .setPositiveButton(() -> success("", "验证成功", callback))
                    .create()
                    .show();
        }
    }

    private void success(Object object, String message, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ElderoCallback.success(object, message));
        }
    }

}
