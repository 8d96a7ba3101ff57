package com.symetor.hce.PBOCHCE.xml;

import android.os.Handler;
import android.os.Message;

import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.mobile.platform.PlatformController;

/**
 * Posts the reply to the password-verify request under msgWhat, or "Network Error!" under NETWORKERROR on
 * failure.
 */
class RequestThread7Callback implements PlatformController.Callback {

	private final int msgWhat;
	private final Handler handler;

	RequestThread7Callback(TSMRequestClosure7 requestThread7, int msgWhat, Handler handler) {
		this.msgWhat = msgWhat;
		this.handler = handler;
	}

	@Override
	public void onFinished(boolean isSuccess, Object data) {
		if (isSuccess) {
			MyLog.i("验密收到报文："+data);
			String Response = (String) data;
			Message dbMsg = new Message();
			dbMsg.what = msgWhat;
			dbMsg.obj = Response;
			handler.sendMessage(dbMsg);
		} else {
			Message dbMsg = new Message();
			// Failure reports NETWORKERROR, independent of the msgWhat the caller chose.
			dbMsg.what = TSMRequest.NETWORKERROR;
			dbMsg.obj = "Network Error!";
			handler.sendMessage(dbMsg);
		}
		
	}
}
