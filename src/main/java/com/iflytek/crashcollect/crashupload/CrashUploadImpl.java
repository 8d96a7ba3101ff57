/*
 * Drives crash-data uploading on a Handler. The constructor builds a log uploader, a dump-file
 * uploader and a heartbeat queue, registers for connectivity broadcasts and posts a first delayed
 * ScheduledUploadTask. Task runs, network changes, heartbeats and setEnabled calls all lead to
 * checkAndUpload. That method applies a five-minute throttle unless forceUpload is set, then sends
 * pending log data if there is any, otherwise dump files. The request set through setUploadRequest
 * is shared with all three helpers, and no pass sends anything while it is null. upload() runs one
 * final forced pass and then stops further scheduling.
 */
package com.iflytek.crashcollect.crashupload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import com.iflytek.crashcollect.baseinfocollect.HeartbeatInfo;
import com.iflytek.crashcollect.crashdata.CrashDataManager;
import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.util.NetworkUtils;
import com.iflytek.crashcollect.userstrategy.UserStrategy;

public class CrashUploadImpl implements CrashUploader{

	private CrashUploadManager logUploader;
	private CrashDataManager crashDataManager;

	private final int defaultDelayMs = 5000;
	/**
	 * Minimum gap between non-forced passes: 300000 ms is five minutes.
	 */
	private final long uploadIntervalMs = 300000L;
	private Handler handler;
	private boolean forceUpload;
	/**
	 * Starting at zero means the first non-forced pass clears the interval check, because the
	 * current time minus 0 is far above 300000.
	 */
	private long lastUploadTime = 0L;
	private Context context;
	private Runnable uploadTask = new ScheduledUploadTask(this);
	private CrashUpLoadRequest crashUpLoadRequest;
	private DumpFileUploader dumpFileUploader;

	private HeartbeatQueue heartbeatQueue;
	private BroadcastReceiver uploadReceiver = new  NetworkChangeReceiver(this);

	public CrashUploadImpl(Context ctx, CrashDataManager dataManager, Handler handler) {
		super();
		this.context = ctx;
		crashDataManager = dataManager;
		this.handler = handler;
		initUploaders();
	}

	/**
	 * Called by NetworkChangeReceiver. When a network is connected, it goes through
	 * setEnabled(false), which schedules a throttled pass 5000 ms later.
	 */
	void handleNetworkConnected(){
		if(!NetworkUtils.isNetworkConnected(context)){
			Logger.debug("CrashUploadImpl", "handleNetworkConnectedEvent | it's unconnected!");
			return;
		}
		setEnabled(false);
	}



	private void registerNetworkReceiver() {
		Logger.debug("CrashUploadImpl", "registerNoticeReceiver()");

		if (context != null) {
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
			context.registerReceiver(uploadReceiver, filter);
		}
	}

	private void unregisterNetworkReceiver() {
		if (context != null) {
			context.unregisterReceiver(uploadReceiver);
		}
	}


	private void initUploaders() {
		logUploader = new CrashUploadManager(context,crashDataManager);
		logUploader.setUploadRequest(crashUpLoadRequest);

		dumpFileUploader = new DumpFileUploader(context);
		dumpFileUploader.setCrashUpLoadRequest(crashUpLoadRequest);

		heartbeatQueue = new HeartbeatQueue(context);
		heartbeatQueue.setCrashUpLoadRequest(crashUpLoadRequest);

		registerNetworkReceiver();
		int reportDelay = UserStrategy.getAppReportDelay();
		// A negative configured delay falls back to 10000 ms. Zero passes through here and becomes
		// the 5000 ms default inside scheduleUpload.
		int delayMs = reportDelay < 0 ? 10000 : reportDelay;
		forceUpload = false;
		scheduleUpload(delayMs);
	}

	@Override
	public void finalize() {
		unregisterNetworkReceiver();
	}

	@Override
	public void upload() {
		// One forced upload runs now; then handler is set to null, so scheduleUpload no longer
		// posts anything, and the network receiver is removed, as the caller drops this uploader.
		forceUpload = true;
		checkAndUpload();
		handler = null;
		unregisterNetworkReceiver();
	}

	@Override
	public void setEnabled(boolean enabled) {
		if(!NetworkUtils.isNetworkConnected(context)){
			Logger.debug("CrashUploadImpl", "upload | netowork is not connected!");
			return;
		}
		forceUpload = enabled;
		if (enabled) {
			// Forced passes run after 500 ms. Non-forced ones run after 5000 ms and still face the
			// interval check.
			scheduleUpload(500);
		} else {
			scheduleUpload(defaultDelayMs);
		}
	}


	@Override
	public void setUploadRequest(CrashUpLoadRequest uploadRequest) {
		// Each helper keeps its own reference, so the new request must be pushed into all three.
		crashUpLoadRequest = uploadRequest;
		logUploader.setUploadRequest(crashUpLoadRequest);
		dumpFileUploader.setCrashUpLoadRequest(crashUpLoadRequest);
		heartbeatQueue.setCrashUpLoadRequest(crashUpLoadRequest);
	}



	@Override
	public void addHeartbeat(HeartbeatInfo mHeartbeatInfo) {
		Logger.debug("CrashUploadImpl", "sendHeartbeat");
		if (mHeartbeatInfo == null) {
			return;
		}
		heartbeatQueue.add(mHeartbeatInfo);
		Logger.debug("CrashUploadImpl", "sendHeartbeat | call checkAndUpload");
		setEnabled(false);
	}


	private void scheduleUpload(int i) {
		if (handler != null) {
			// A delay of 0 or -1, for example, becomes 5000 ms.
			if (i <= 0) {
				i = defaultDelayMs;
			}
			// Removing first leaves at most one pending task, so repeated triggers push the run
			// back instead of stacking several runs.
			handler.removeCallbacks(uploadTask);
			handler.postDelayed(uploadTask, i);
		}
	}

	final void checkAndUpload() {
		if (crashUpLoadRequest == null) {
			Logger.debug("CrashUploadImpl", "upload | crashUpLoadRequest is null");
			return;
		}
		if (!forceUpload) {
			Logger.debug("CrashUploadImpl", "upload | force = false");
			if (System
					.currentTimeMillis() - lastUploadTime < uploadIntervalMs) {
				Logger.debug("CrashUploadImpl", "checkAndUpload | it's too frequence");
				return;
			}
		} else {
			Logger.debug("CrashUploadImpl", "upload | force = true ignore frequence stragery");
		}

		if (!NetworkUtils.isNetworkConnected(context)) {
			Logger.debug("CrashUploadImpl" , "checkAndUpload | NetworkUtil.isNetworkConnected() == false");
			return;
		}

		if (!hasPendingData()) {
			Logger.debug("CrashUploadImpl", "checkAndUpload | there are not crash data need to upload!");
			return;
		}
		// Only one kind of data goes per pass: dumps wait until the log uploader reports nothing
		// left to send.
		if (logUploader.hasNeedUploadData()) {
			logUploader.checkAndUpload();
		} else {
			dumpFileUploader.upload();
		}
		// The time is stamped when sending starts, not when it completes, so the next non-forced
		// pass waits five minutes whatever the outcome.
		lastUploadTime = System.currentTimeMillis();
	}


	private boolean hasPendingData() {
		return logUploader.hasNeedUploadData() || dumpFileUploader.hasPendingDump();
	}
}
