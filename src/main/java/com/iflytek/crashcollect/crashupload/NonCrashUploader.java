package com.iflytek.crashcollect.crashupload;

import com.iflytek.crashcollect.baseinfocollect.HeartbeatInfo;
import com.iflytek.crashcollect.util.Logger2;

/**
 * No-op CrashUploader: every call only logs, so nothing is collected, scheduled or sent.
 */
public class NonCrashUploader implements CrashUploader {

	@Override
	public void setEnabled(boolean enabled) {
		Logger2.debug("NonCrashUpload", "triggerUpload");
	}

	@Override
	public void setUploadRequest(CrashUpLoadRequest uploadRequest) {
		Logger2.debug("NonCrashUpload", "setCrashUpLoadRequest");
	}

	@Override
	public void addHeartbeat(HeartbeatInfo mHeartbeatInfo) {
		Logger2.debug("NonCrashUpload", "sendHeartbeat");
	}

	@Override
	public void upload() {
		Logger2.debug("NonCrashUpload", "destory");
	}
}
