/*
 * Runs a face-verification flow for Weex pages. authWithFace parses name and idcard from JSON and
 * hands them to AuthWithFaceModel. It then turns the model's result map or error callback into one
 * ElderoCallback payload. The JSCallback is kept in a field so the asynchronous handlers
 * onSweepFaceResult and onSweepFaceError can reach it, and a later call replaces it.
 */
package com.eldero.android.weexlib.certify;

import android.app.Activity;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.utils.AuthWithFaceModel;
import com.eldero.android.utils.ElderoCallback;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class SweepFaceModule extends WXModule {

    private JSCallback callback;

    @JSMethod
    public void authWithFace(String json, JSCallback callback) {
        try {
            // Stored before the context check so the asynchronous handlers can use it. If the
            // context is null, nothing is started and no result is sent.
            this.callback = callback;
            if (mWXSDKInstance.getContext() != null) {
                JSONObject jsonObject = JSONObject.parseObject(json);
                String name = jsonObject.getString("name");
                String idcard = jsonObject.getString("idcard");
                Activity activity = (Activity) mWXSDKInstance.getContext();
                AuthWithFaceModel model = new AuthWithFaceModel(activity);
                model.authWithFace(name, idcard, map -> {
                    // Only status 9000 counts as success and forwards certifyId as the payload.
                    // 4000, 6001 and 6002 each get their own error message, and any other status
                    // gets a generic one.
                    switch ((String) map.get("resultStatus")) {
                        case "9000":
                            onSweepFaceResult(map.get("certifyId"));
                            break;
                        case "4000":
                            onSweepFaceError("系统异常");
                            break;
                        case "6001":
                            onSweepFaceError("您已取消扫脸");
                            break;
                        case "6002":
                            onSweepFaceError("网络异常");
                            break;
                        default:
                            onSweepFaceError("扫脸异常");
                            break;
                    }
                }, (errCode, errMsg) -> onSweepFaceError(errMsg));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void onSweepFaceResult(String certifyId) {
        if (callback != null) {
            callback.invoke(ElderoCallback.success(certifyId, "扫脸成功"));
        }
    }

    protected void onSweepFaceError(String message) {
        if (callback != null) {
            callback.invoke(ElderoCallback.error(message));
        }
    }
}
