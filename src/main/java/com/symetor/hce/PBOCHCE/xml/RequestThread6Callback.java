/*
 * Passes the MP5315 reply to handler as a Message: on success the reply String goes under msgWhat;
 * on failure "Network Error!" goes under that same msgWhat, so the handler tells the two apart
 * only by obj.
 */
package com.symetor.hce.PBOCHCE.xml;

import android.os.Handler;
import android.os.Message;

import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.mobile.platform.PlatformController;

class RequestThread6Callback implements PlatformController.Callback {

	private final int msgWhat;
	private final Handler handler;

	RequestThread6Callback(TSMRequestClosure6 requestThread6, int msgWhat, Handler handler) {
		this.msgWhat = msgWhat;
		this.handler = handler;
	}

	@Override
	public void onFinished(boolean isSuccess, Object data) {
		if (isSuccess) {
			MyLog.i("dpan查询fpan，MP5315收到报文："+data);
			// The cast expects a String on success; any other type throws ClassCastException.
			String Response = (String) data;
			Message dbMsg = new Message();
			dbMsg.what = msgWhat;
			dbMsg.obj = Response;
			handler.sendMessage(dbMsg);
		} else {
			Message dbMsg = new Message();
			// Unlike the callbacks that use NETWORKERROR, failure keeps msgWhat here.
			dbMsg.what = msgWhat;
			dbMsg.obj = "Network Error!";
			handler.sendMessage(dbMsg);
		}
		
	}
}
