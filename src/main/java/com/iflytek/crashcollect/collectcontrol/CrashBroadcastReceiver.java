/*
 * Maps the three package-prefixed broadcast actions from CrashHandler onto its work. A new-crash
 * intent is queued as message 10003 with the intent attached, and a trigger-upload intent as
 * message 1004. A uid-change intent from another process is applied through onReceivedUid.
 */
package com.iflytek.crashcollect.collectcontrol;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.text.StringUtils;

class CrashBroadcastReceiver extends BroadcastReceiver {

	final CrashHandler crashHandler;

	CrashBroadcastReceiver(CrashHandler handler) {
		this.crashHandler = handler;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (context == null || intent == null) {
			Logger.debug("CrashHandler", "onReceive | context or intent is null");
			return;
		}
		try {
			String action = intent.getAction();
			if (StringUtils.equals(action, crashHandler.getNewCrashAction())) {
				crashHandler.sendMessage(10003, 0, intent);
			} else if (StringUtils.equals(action, crashHandler.getUidChangeAction())) {
				int pid = intent.getIntExtra("extra_pid", 0);
				int myPid = Process.myPid();
				Logger.debug("CrashHandler", "onReceive | pid = " + pid + ", myPid = " + myPid);
				// A process that calls setUid also receives its own broadcast, and matching the
				// sender pid against Process.myPid drops it. A missing extra reads as pid 0.
				if (pid == myPid) {
					Logger.debug("CrashHandler", "onReceive | discard which send self");
					return;
				}
				String uid = intent.getStringExtra("extra_uid");
				crashHandler.onReceivedUid(uid);
			} else if (StringUtils.equals(action, crashHandler.getTriggerUploadAction())) {
				crashHandler.sendMessage(1004, 0, intent);
			}
		} catch (Throwable t) {
			if (Logger.isDebugEnabled()) {
				Logger.error("CrashHandler", "onReceive error", t);
			}
		}
	}
}
