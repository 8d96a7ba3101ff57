/*
 * Posted with a delay by startImpl when upload is disabled. It sends the trigger-upload broadcast
 * through CrashHandler.triggerUpload, which does nothing once stopped.
 */
package com.iflytek.crashcollect.collectcontrol;

import com.iflytek.crashcollect.util.Logger;

class TriggerUploadTask implements Runnable {

	final CrashHandler crashHandler;

	TriggerUploadTask(CrashHandler handler) {
		this.crashHandler = handler;
	}

	@Override
	public void run() {
		Logger.debug("CrashHandler", "startImpl | enable = false, send trigger upload broadcast to other process");
		crashHandler.triggerUpload();
	}

}
