/*
 * Passes the IC3802 reply to handler: on success the reply String goes under msgWhat. On failure
 * "Network Error!" goes under the same msgWhat, so the handler must compare obj with that text to
 * detect failure.
 */
package com.symetor.hce.PBOCHCE.xml;

import android.os.Handler;
import android.os.Message;

import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.mobile.platform.PlatformController;

class RequestThread9Callback implements PlatformController.Callback {

	private final int msgWhat;
	private final Handler handler;

	RequestThread9Callback(TSMRequestClosure9 requestThread9, int msgWhat, Handler handler) {
		this.msgWhat = msgWhat;
		this.handler = handler;
	}

	@Override
	public void onFinished(boolean isSuccess, Object data) {
		if (isSuccess) {
			MyLog.i("IC3802收到报文："+data);
			// The cast expects a String on success; any other type throws ClassCastException.
			String Response = (String) data;
			Message dbMsg = new Message();
			dbMsg.what = msgWhat;
			dbMsg.obj = Response;
			handler.sendMessage(dbMsg);
		} else {
			Message dbMsg = new Message();
			// Failure keeps the caller's msgWhat instead of switching to NETWORKERROR.
			dbMsg.what = msgWhat;
			dbMsg.obj = "Network Error!";
			handler.sendMessage(dbMsg);
		}
		
	}
}
