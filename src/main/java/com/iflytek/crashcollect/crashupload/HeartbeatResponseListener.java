/*
 * Adapts the HTTP callbacks of one heartbeat request to an UploadListener. A received response
 * goes to HeartbeatUploadHelper.handleResponse, which decides success. A transport error is
 * reported as a failure with the given code and empty info.
 */
package com.iflytek.crashcollect.crashupload;

import com.iflytek.crashcollect.request.HttpResponse;
import com.iflytek.crashcollect.request.ResponseListener;
import com.iflytek.crashcollect.util.Logger;

class HeartbeatResponseListener implements ResponseListener<HttpResponse>{

	HeartbeatResponseListener(HeartbeatUploadHelper helper,UploadListener listener){
		this.helper = helper;
		this.listener = listener;
	}
	@Override
	public void onSuccess(HttpResponse response) {
		Logger.debug("HeartbeatUploadHelper", "uploadCrash.onResponse");
		helper.handleResponse(response,listener);
	}

	@Override
	public void onError(int code) {
		Logger.debug("HeartbeatUploadHelper", "uploadCrash.onErrorResponse");
		helper.notifyFailed(listener,code, "");
	}
	final HeartbeatUploadHelper helper;
	final UploadListener listener;
}
