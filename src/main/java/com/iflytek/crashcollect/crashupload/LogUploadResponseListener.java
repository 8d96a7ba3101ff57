package com.iflytek.crashcollect.crashupload;

import com.iflytek.crashcollect.request.HttpResponse2;
import com.iflytek.crashcollect.request.ResponseListener;
import com.iflytek.crashcollect.util.Logger2;

/**
 * Sends HTTP results back to the helper and maps transport errors to failures with an empty
 * message.
 */
class LogUploadResponseListener implements ResponseListener<HttpResponse2> {
    final CrashLogUploadHelper helper;
    final UploadListener listener;

    LogUploadResponseListener(CrashLogUploadHelper helper, UploadListener uploadListener) {
        this.helper = helper;
        listener = uploadListener;
    }

    @Override
    public void onSuccess(HttpResponse2 response) {
        Logger2.debug("CrashLogUploadHelper", "uploadCrash.onResponse");
        helper.handleResponse(response, listener);
    }

    @Override
    public void onError(int status) {
        Logger2.debug("CrashLogUploadHelper", "uploadCrash.onErrorResponse");
        helper.notifyFailed(listener, status, "");
    }
}
