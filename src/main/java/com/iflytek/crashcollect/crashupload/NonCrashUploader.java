/*
 * A CrashUploader whose every method only writes a debug log line. Heartbeats are dropped, the
 * request is not kept, and no upload is ever scheduled or sent.
 */
package com.iflytek.crashcollect.crashupload;

import com.iflytek.crashcollect.baseinfocollect.HeartbeatInfo;
import com.iflytek.crashcollect.util.Logger;

public class NonCrashUploader implements CrashUploader {

	@Override
	public void setEnabled(boolean enabled) {
		Logger.debug("NonCrashUpload", "triggerUpload");
	}

	@Override
	public void setUploadRequest(CrashUpLoadRequest uploadRequest) {
		Logger.debug("NonCrashUpload", "setCrashUpLoadRequest");
	}

	@Override
	public void addHeartbeat(HeartbeatInfo mHeartbeatInfo) {
		Logger.debug("NonCrashUpload", "sendHeartbeat");
	}

	@Override
	public void upload() {
		Logger.debug("NonCrashUpload", "destory");
	}
}
