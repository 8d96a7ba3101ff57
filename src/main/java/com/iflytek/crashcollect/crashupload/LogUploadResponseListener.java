/*
 * Adapts the HTTP callback for the crash upload helper. A received response goes to handleResponse
 * for success checks or status parsing. A transport error goes straight to notifyFailed with its
 * status and an empty message. Both paths use the listener captured at construction.
 */
package com.iflytek.crashcollect.crashupload;

import com.iflytek.crashcollect.request.HttpResponse;
import com.iflytek.crashcollect.request.ResponseListener;
import com.iflytek.crashcollect.util.Logger;

class LogUploadResponseListener implements ResponseListener<HttpResponse> {
    final CrashLogUploadHelper helper;
    final UploadListener listener;

    LogUploadResponseListener(CrashLogUploadHelper helper, UploadListener uploadListener) {
        this.helper = helper;
        listener = uploadListener;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        Logger.debug("CrashLogUploadHelper", "uploadCrash.onResponse");
        helper.handleResponse(response, listener);
    }

    @Override
    public void onError(int status) {
        Logger.debug("CrashLogUploadHelper", "uploadCrash.onErrorResponse");
        helper.notifyFailed(listener, status, "");
    }
}
