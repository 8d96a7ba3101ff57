package com.symetor.hce.PBOCHCE.xml;

import android.os.Handler;
import android.os.Message;

import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.mobile.platform.PlatformController;

/**
 * Posts the IP1001 reply to handler. Unlike the 1005-style callbacks, failure reuses msgWhat, so
 * the handler must compare obj with "Network Error!".
 */
class RequestThread12Callback implements PlatformController.Callback {

	private final int msgWhat;
	private final Handler handler;

	RequestThread12Callback(TSMRequestClosure12 requestThread12, int i, Handler handler2) {
		msgWhat = i;
		handler = handler2;
	}

	@Override
	public void onFinished(boolean arg0, Object arg1) {
		if (arg0) {
			MyLog.i("IP1001查询明细收到报文："+arg1);
			String Response = (String) arg1;
			Message dbMsg = new Message();
			dbMsg.what = msgWhat;
			dbMsg.obj = Response;
			handler.sendMessage(dbMsg);
		} else {
			Message dbMsg = new Message();
			// Failure keeps msgWhat, so success and failure arrive under the same what.
			dbMsg.what = msgWhat;
			dbMsg.obj = "Network Error!";
			handler.sendMessage(dbMsg);
		}
		
	}
}
