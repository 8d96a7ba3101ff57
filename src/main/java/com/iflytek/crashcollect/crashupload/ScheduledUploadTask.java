/*
 * Runnable posted on the CrashUploadImpl handler; each run performs one checkAndUpload pass.
 */
package com.iflytek.crashcollect.crashupload;

class ScheduledUploadTask implements Runnable {

	ScheduledUploadTask(CrashUploadImpl owner) {
		this.owner = owner;
	}
	
	public void run() {
	    owner.checkAndUpload();
	}
	
	final CrashUploadImpl owner;
}
