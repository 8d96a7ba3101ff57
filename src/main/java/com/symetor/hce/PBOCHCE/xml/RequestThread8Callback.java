package com.symetor.hce.PBOCHCE.xml;

import android.os.Handler;
import android.os.Message;

import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.mobile.platform.PlatformController;

/**
 * Posts the IC3801 reply under msgWhat, or "Network Error!" under NETWORKERROR on failure.
 */
class RequestThread8Callback implements PlatformController.Callback {

	private final int msgWhat;
	private final Handler handler;

	RequestThread8Callback(TSMRequestClosure8 requestThread8, int msgWhat, Handler handler) {
		this.msgWhat = msgWhat;
		this.handler = handler;
	}

	@Override
	public void onFinished(boolean isSuccess, Object data) {
		if (isSuccess) {
			MyLog.i("IC3801收到报文："+data);
			String Response = (String) data;
			Message dbMsg = new Message();
			dbMsg.what = msgWhat;
			dbMsg.obj = Response;
			handler.sendMessage(dbMsg);
		} else {
			Message dbMsg = new Message();
			// The failure what is fixed at NETWORKERROR, whatever msgWhat is.
			dbMsg.what = TSMRequest.NETWORKERROR;
			dbMsg.obj = "Network Error!";
			handler.sendMessage(dbMsg);
		}
		
	}
}
