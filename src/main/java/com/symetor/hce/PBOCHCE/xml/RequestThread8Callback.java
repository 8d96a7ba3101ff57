package com.symetor.hce.PBOCHCE.xml;

import android.os.Handler;
import android.os.Message;

import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.mobile.platform.PlatformController;

/**
 * Posts the IC3801 reply under msgWhat, or "Network Error!" under 1005 on failure.
 */
class RequestThread8Callback implements PlatformController.Callback {

	private final int msgWhat;
	private final Handler handler;

	RequestThread8Callback(TSMRequestClosure8 requestThread8, int i, Handler handler2) {
		msgWhat = i;
		handler = handler2;
	}

	@Override
	public void onFinished(boolean arg0, Object arg1) {
		if (arg0) {
			MyLog.i("IC3801收到报文："+arg1);
			String Response = (String) arg1;
			Message dbMsg = new Message();
			dbMsg.what = msgWhat;
			dbMsg.obj = Response;
			handler.sendMessage(dbMsg);
		} else {
			Message dbMsg = new Message();
			// The failure what is fixed at 1005, whatever msgWhat is.
			dbMsg.what = 1005;
			dbMsg.obj = "Network Error!";
			handler.sendMessage(dbMsg);
		}
		
	}
}
