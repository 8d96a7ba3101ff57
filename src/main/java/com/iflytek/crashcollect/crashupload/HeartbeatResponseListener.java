package com.iflytek.crashcollect.crashupload;

import com.iflytek.crashcollect.request.HttpResponse2;
import com.iflytek.crashcollect.request.ResponseListener;
import com.iflytek.crashcollect.util.Logger2;

/**
 * Sends the HTTP result back to the helper: responses go through handleResponse, errors are
 * reported as failures with an empty message.
 */
class HeartbeatResponseListener implements ResponseListener<HttpResponse2>{

	HeartbeatResponseListener(HeartbeatUploadHelper helper,UploadListener listener){
		this.helper = helper;
		this.listener = listener;
	}
	@Override
	public void onSuccess(HttpResponse2 response) {
		Logger2.debug("HeartbeatUploadHelper", "uploadCrash.onResponse");
		helper.handleResponse(response,listener);
	}

	@Override
	public void onError(int code) {
		Logger2.debug("HeartbeatUploadHelper", "uploadCrash.onErrorResponse");
		helper.notifyFailed(listener,code, "");
	}
	final HeartbeatUploadHelper helper;
	final UploadListener listener;
}
