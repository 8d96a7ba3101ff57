package com.symetor.hce.PBOCHCE.xml;

import android.os.Handler;
import android.os.Message;

import com.symetor.mobile.platform.PlatformController;

/**
 * Turns the platform result into a Message for the handler. On success the message carries
 * msgWhat; on failure it always carries 1005 instead.
 */
class RequestThread10Callback implements PlatformController.Callback {
	private final int msgWhat;
	private final Handler handler;

	RequestThread10Callback(TSMRequestClosure10 requestThread10, int i, Handler handler2) {
		msgWhat = i;
		handler = handler2;
	}

	@Override
	public void onFinished(boolean arg0, Object arg1) {

		if (arg0) {
			String Response = (String) arg1;
			Message dbMsg = new Message();
			dbMsg.what = msgWhat;
			dbMsg.obj = Response;
			handler.sendMessage(dbMsg);
		} else {
			Message dbMsg = new Message();
			// Failure uses the fixed what 1005, so the handler must treat 1005 as the
			// network-error case, separate from msgWhat.
			dbMsg.what = 1005;
			dbMsg.obj = "Network Error!";
			handler.sendMessage(dbMsg);
		}

	}
}
