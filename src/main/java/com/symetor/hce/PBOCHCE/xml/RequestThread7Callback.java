package com.symetor.hce.PBOCHCE.xml;

import android.os.Handler;
import android.os.Message;

import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.mobile.platform.PlatformController;

/**
 * Posts the reply to the password-verify request under msgWhat, or "Network Error!" under 1005 on
 * failure.
 */
class RequestThread7Callback implements PlatformController.Callback {

	private final int msgWhat;
	private final Handler handler;

	RequestThread7Callback(TSMRequestClosure7 requestThread7, int i, Handler handler2) {
		msgWhat = i;
		handler = handler2;
	}

	@Override
	public void onFinished(boolean arg0, Object arg1) {
		if (arg0) {
			MyLog.i("验密收到报文："+arg1);
			String Response = (String) arg1;
			Message dbMsg = new Message();
			dbMsg.what = msgWhat;
			dbMsg.obj = Response;
			handler.sendMessage(dbMsg);
		} else {
			Message dbMsg = new Message();
			// Failure reports 1005, independent of the msgWhat the caller chose.
			dbMsg.what = 1005;
			dbMsg.obj = "Network Error!";
			handler.sendMessage(dbMsg);
		}
		
	}
}
