package com.symetor.hce.PBOCHCE.xml;

import android.os.Handler;
import android.os.Message;

import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.mobile.platform.PlatformController;

/**
 * Posts the MP5315 reply to handler. Failure reuses msgWhat with the text "Network Error!", so the
 * handler must tell the cases apart by obj.
 */
class RequestThread6Callback implements PlatformController.Callback {

	private final int msgWhat;
	private final Handler handler;

	RequestThread6Callback(TSMRequestClosure6 requestThread6, int i, Handler handler2) {
		msgWhat = i;
		handler = handler2;
	}

	@Override
	public void onFinished(boolean arg0, Object arg1) {
		if (arg0) {
			MyLog.i("dpan查询fpan，MP5315收到报文："+arg1);
			String Response = (String) arg1;
			Message dbMsg = new Message();
			dbMsg.what = msgWhat;
			dbMsg.obj = Response;
			handler.sendMessage(dbMsg);
		} else {
			Message dbMsg = new Message();
			// Success and failure share one what code; only obj differs.
			dbMsg.what = msgWhat;
			dbMsg.obj = "Network Error!";
			handler.sendMessage(dbMsg);
		}
		
	}
}
