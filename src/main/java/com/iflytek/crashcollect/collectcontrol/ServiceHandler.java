/*
 * Handler on the looper it is given, which is CrashHandler's background thread. Every message is
 * passed to CrashHandler.dispatchMessage, so all message work runs on that single thread.
 */
package com.iflytek.crashcollect.collectcontrol;

import android.os.Handler;
import android.os.Message;

final class ServiceHandler extends Handler {

	final CrashHandler crashHandler;

	public ServiceHandler(CrashHandler crashHandler, android.os.Looper looper) {
		super(looper);
		this.crashHandler = crashHandler;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		crashHandler.dispatchMessage(msg);
	}
}
