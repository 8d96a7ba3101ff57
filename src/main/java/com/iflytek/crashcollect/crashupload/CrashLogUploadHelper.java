/*
 * Turns crash records into one JSON object under the key crashlognew, sends it to the configured
 * upload URL with an HttpRequest, and maps the outcome to an UploadListener callback.
 * LogUploadResponseListener routes the network result back into handleResponse or notifyFailed.
 */
package com.iflytek.crashcollect.crashupload;

import com.iflytek.crashcollect.collectcontrol.CrashInfo;
import com.iflytek.crashcollect.crashupload.config.UploadUrlHolder;
import com.iflytek.crashcollect.request.HttpRequest;
import com.iflytek.crashcollect.request.HttpResponse;
import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.util.collection.CollectionUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashLogUploadHelper {

    private HttpRequest uploadCall;

    public void uploadCrashes(List<CrashInfo> crashes, UploadListener uploadListener) {
        Logger.debug("CrashLogUploadHelper", "uplaod");
        // A null or empty list returns without calling the listener at all.
        if (CollectionUtil.isEmpty(crashes)) {

            return;
        }

        try {
            JSONObject jsonBody = new JSONObject();
            JSONArray crashBody = new JSONArray();
            for (CrashInfo crash : crashes) {
                JSONObject jsonObj = crash.toJSONObject();
                crashBody.put(jsonObj);
            }

            jsonBody.putOpt("crashlognew", crashBody);
            String content = jsonBody.toString();
            // The request is kept in a field, and a later call on the same helper replaces it.
            uploadCall = new HttpRequest(UploadUrlHolder.getUrl(), content,
                    new LogUploadResponseListener(this, uploadListener));
            uploadCall.execute();
        } catch (Exception e) {
            if (Logger.isDebugable()) {
                Logger.error("CrashLogUploadHelper", "uploadCrash | error", e);
            }
            // Any exception while building or starting the request is reported as status -3 with
            // an empty message.
            notifyFailed(uploadListener, -3, "");
        }
    }

    /**
     * A null response maps to status 9999. A failed response uses its code parsed as an integer,
     * or -1 when parsing fails; for example, "500" gives 500 and "abc" gives -1.
     */
    void handleResponse(HttpResponse response, UploadListener uploadListener) {
        if (response == null) {
            notifyFailed(uploadListener, 9999, "内部错误");
            return;
        }

        if (response.isSuccess()) {
            notifySuccess(uploadListener);
        } else {
            int status = -1;
            try {
                status = Integer.parseInt(response.getCode());
            } catch (Exception e) {
            }
            notifyFailed(uploadListener, status, response.getMessage());
        }
    }

    private void notifySuccess(UploadListener uploadListener) {
        Logger.debug("CrashLogUploadHelper", "notifySuccess");
        if (uploadListener != null) {
            uploadListener.onUploadSuccess();
        }
    }

    /**
     * Package-private so the response listener can report transport errors; a null listener is
     * skipped.
     */
    final void notifyFailed(UploadListener uploadListener, int status, String info) {
        Logger.debug("CrashLogUploadHelper", "notifyFailed");
        if (uploadListener != null) {
            uploadListener.onUploadFailed(status, info);
        }
    }
}
