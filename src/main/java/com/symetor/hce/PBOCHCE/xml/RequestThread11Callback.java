package com.symetor.hce.PBOCHCE.xml;

import android.os.Handler;
import android.os.Message;

import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.mobile.platform.PlatformController;

/**
 * Posts the MP0154 reply to handler as a String under msgWhat, or "Network Error!" under NETWORKERROR on
 * failure.
 */
class RequestThread11Callback implements PlatformController.Callback {

	private final int msgWhat;
	private final Handler handler;

	RequestThread11Callback(TSMRequestClosure11 requestThread11, int msgWhat, Handler handler) {
		this.msgWhat = msgWhat;
		this.handler = handler;
	}

	@Override
	public void onFinished(boolean isSuccess, Object data) {
		if (isSuccess) {
			MyLog.i("MP0154收到报文："+data);
			String Response = (String) data;
			Message dbMsg = new Message();
			dbMsg.what = msgWhat;
			dbMsg.obj = Response;
			handler.sendMessage(dbMsg);
		} else {
			Message dbMsg = new Message();
			// Failure always reports NETWORKERROR here, not msgWhat, so the handler must check both codes.
			dbMsg.what = TSMRequest.NETWORKERROR;
			dbMsg.obj = "Network Error!";
			handler.sendMessage(dbMsg);
		}
		
	}
}
