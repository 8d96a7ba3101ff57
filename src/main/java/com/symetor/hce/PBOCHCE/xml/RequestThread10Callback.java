package com.symetor.hce.PBOCHCE.xml;

import android.os.Handler;
import android.os.Message;

import com.symetor.mobile.platform.PlatformController;

/**
 * Turns the platform result into a Message for the handler. On success the message carries
 * msgWhat; on failure it always carries NETWORKERROR instead.
 */
class RequestThread10Callback implements PlatformController.Callback {
	private final int msgWhat;
	private final Handler handler;

	RequestThread10Callback(TSMRequestClosure10 requestThread10, int msgWhat, Handler handler) {
		this.msgWhat = msgWhat;
		this.handler = handler;
	}

	@Override
	public void onFinished(boolean isSuccess, Object data) {

		if (isSuccess) {
			String Response = (String) data;
			Message dbMsg = new Message();
			dbMsg.what = msgWhat;
			dbMsg.obj = Response;
			handler.sendMessage(dbMsg);
		} else {
			Message dbMsg = new Message();
			// Failure uses the fixed what NETWORKERROR, so the handler must treat NETWORKERROR as the
			// network-error case, separate from msgWhat.
			dbMsg.what = TSMRequest.NETWORKERROR;
			dbMsg.obj = "Network Error!";
			handler.sendMessage(dbMsg);
		}

	}
}
