package com.eldero.android.utils;

import android.app.Activity;

import com.eldero.android.complat.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Face certification for the Weex "auth" module: the JIS service runs the certification of the named
 * person and answers with "resultStatus" (9000 passed, 4000 system error, 6001 cancelled, 6002 network)
 * and "certifyId", which go to the result listener.
 */
public class AuthWithFaceModel {

    private final Activity activity;

    public AuthWithFaceModel(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Both listeners are called without null checks. Exactly one of them is called per request.
     */
    public void authWithFace(String name, String idcard, final OnResultListener resultListener, final OnFailListener failListener) {
        JSONObject params = new JSONObject();
        try {
            params.put("name", name);
            params.put("idcard", idcard);
        } catch (JSONException e) {
            // Reported with code -1.
            failListener.onFail(-1, e.getMessage());
            return;
        }
        ElderoJSSDKUtil.postJisInterface("authWithFace", params.toString(), true).execute(new RequestCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    // Any retcode other than "000000" fails, with the server's "msg" or the fixed
                    // fallback text.
                    if (!"000000".equals(object.optString("retcode"))) {
                        failListener.onFail(-1, object.optString("msg", "扫脸异常"));
                        return;
                    }
                    // A missing "data" object still reaches onResult, with both values "".
                    JSONObject result = object.optJSONObject("data");
                    Map<String, String> map = new HashMap<>();
                    map.put("resultStatus", result != null ? result.optString("resultStatus", "") : "");
                    map.put("certifyId", result != null ? result.optString("certifyId", "") : "");
                    resultListener.onResult(map);
                } catch (JSONException e) {
                    failListener.onFail(-1, e.getMessage());
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                failListener.onFail(errCode, errMsg);
            }
        });
    }

    public interface OnResultListener {
        void onResult(Map<String, String> map);
    }

    public interface OnFailListener {
        void onFail(int errCode, String errMsg);
    }
}
