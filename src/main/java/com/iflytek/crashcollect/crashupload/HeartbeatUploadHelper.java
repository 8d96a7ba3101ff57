/*
 * Sends a batch of heartbeat records as one HTTP request and reports the outcome to an
 * UploadListener. upload puts the records in a JSON array under the key heartbeatlog and posts it
 * to the URL from UploadUrlHolder. HeartbeatResponseListener routes the reply back into
 * handleResponse or notifyFailed.
 */
package com.iflytek.crashcollect.crashupload;

import com.iflytek.crashcollect.baseinfocollect.HeartbeatInfo;
import com.iflytek.crashcollect.crashupload.config.UploadUrlHolder;
import com.iflytek.crashcollect.request.HttpRequest;
import com.iflytek.crashcollect.request.HttpResponse;
import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.util.collection.CollectionUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HeartbeatUploadHelper {
	private HttpRequest currentRequest;


	public void upload(List<HeartbeatInfo> list, UploadListener listener) {
		// An empty list sends nothing and never calls the listener.
		if (CollectionUtil.isEmpty(list)) {
			return;
		}
		try {
			JSONObject obj = new JSONObject();
			JSONArray array = new JSONArray();
			for (HeartbeatInfo info : list) {
				JSONObject infoJsonObject = info.toJSONObject();
				array.put(infoJsonObject);
			}
			obj.putOpt("heartbeatlog",array);

			String params = obj.toString();
			Logger.debug("HeartbeatUploadHelper", "uploadCrash");
			currentRequest = new HttpRequest(UploadUrlHolder.getUrl(),
					params, new HeartbeatResponseListener(this,
					listener));
			currentRequest.execute();
		} catch (Exception e) {
			if (Logger.isDebugEnabled()){
				Logger.error("HeartbeatUploadHelper", "uploadCrash | error", e);
			}
			// Any exception while building or starting the request is reported with code -3.
			notifyFailed(listener,-3, "");
		}
	}

	void handleResponse(HttpResponse response,
						UploadListener listener) {
		if (response == null) {
			// A null response counts as a failure with code 9999 and a fixed message.
			notifyFailed(listener,9999, "内部错误");
			return;
		}
		if (response.isSuccess()) {
			notifySuccess(listener);
			return;
		} else {
			int code;
			try {
				// The server code arrives as a string. A non-numeric one, such as "abc", is
				// reported as -1.
				code = Integer.parseInt(response.getCode());
			} catch (Exception e) {
				code = -1;
			}
			notifyFailed(listener,code, response.getMessage());
		}
	}

	private void notifySuccess(UploadListener listener) {
		Logger.debug("HeartbeatUploadHelper", "notifySuccess");
		if (listener != null) {
			listener.onUploadSuccess();
		}
	}

	final void notifyFailed(UploadListener listener,int code, String info) {
		Logger.debug("HeartbeatUploadHelper", "notifyFailed");
		if (listener != null) {
			listener.onUploadFailed(code, info);
		}
	}
}
