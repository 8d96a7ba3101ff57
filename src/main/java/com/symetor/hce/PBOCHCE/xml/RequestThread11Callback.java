package com.symetor.hce.PBOCHCE.xml;

import android.os.Handler;
import android.os.Message;

import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.mobile.platform.PlatformController;

/**
 * Posts the MP0154 reply to handler as a String under msgWhat, or "Network Error!" under 1005 on
 * failure.
 */
class RequestThread11Callback implements PlatformController.Callback {

	private final int msgWhat;
	private final Handler handler;

	RequestThread11Callback(TSMRequestClosure11 requestThread11, int i, Handler handler2) {
		msgWhat = i;
		handler = handler2;
	}

	@Override
	public void onFinished(boolean arg0, Object arg1) {
		if (arg0) {
			MyLog.i("MP0154收到报文："+arg1);
			String Response = (String) arg1;
			Message dbMsg = new Message();
			dbMsg.what = msgWhat;
			dbMsg.obj = Response;
			handler.sendMessage(dbMsg);
		} else {
			Message dbMsg = new Message();
			// Failure always reports 1005 here, not msgWhat, so the handler must check both codes.
			dbMsg.what = 1005;
			dbMsg.obj = "Network Error!";
			handler.sendMessage(dbMsg);
		}
		
	}
}
