/*
 * Coordinates crash collection for one process. start creates a background HandlerThread and
 * queues an init message; collector setup, heartbeats, upload triggers and stop then run as
 * messages on that thread through dispatchMessage. Java, ANR and native collectors, each switched
 * on by UserStrategy, report to onCrash, which fills environment data, stores the crash, enables
 * the uploader, broadcasts a new-crash intent and runs a crash processor. Processes of the same
 * app coordinate through three package-prefixed broadcast actions. The volatile stopped flag, set
 * when the stop message is handled, makes later crash reports, messages and trigger broadcasts
 * return early.
 */
package com.iflytek.crashcollect.collectcontrol;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.crashcollect.anr.AnrCrashHandler;
import com.iflytek.crashcollect.baseinfocollect.BaseEnvironmentCollect;
import com.iflytek.crashcollect.baseinfocollect.BaseEnvironmentCollectImpl;
import com.iflytek.crashcollect.crashdata.CrashDataManager;
import com.iflytek.crashcollect.crashdata.CrashDataManagerImpl;
import com.iflytek.crashcollect.crashupload.CrashUpLoadRequest;
import com.iflytek.crashcollect.crashupload.CrashUploadRequestImpl;
import com.iflytek.crashcollect.crashupload.CrashUploader;
import com.iflytek.crashcollect.crashupload.CrashUploaderFactory;
import com.iflytek.crashcollect.crashupload.config.UploadUrlHolder;
import com.iflytek.crashcollect.dump.DumpHandler;
import com.iflytek.crashcollect.dump.DumpHandlerImpl;
import com.iflytek.crashcollect.dump.DumpStore;
import com.iflytek.crashcollect.monitor.CrashListener;
import com.iflytek.crashcollect.monitor.CrashMonitor;
import com.iflytek.crashcollect.nativecrash.NativeCrashHandler;
import com.iflytek.crashcollect.processor.CrashProcessor;
import com.iflytek.crashcollect.processor.CrashProcessorFactory;
import com.iflytek.crashcollect.request.ResponseDelivery;
import com.iflytek.crashcollect.settings.SettingsManager;
import com.iflytek.crashcollect.statistics.StatisticsReporter;
import com.iflytek.crashcollect.userstrategy.UserStrategy;
import com.iflytek.crashcollect.util.DeviceInfo;
import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.text.StringUtils;

import java.util.HashMap;
import java.util.Random;

/**
 * Registered as the CrashListener of every collector it creates, so all crash types converge on
 * onCrash.
 */
public class CrashHandler implements CrashListener {

	private Context context;
	/**
	 * Written on the service thread by handleStop but read by methods such as postCatchedException
	 * and triggerUpload on caller threads, hence volatile.
	 */
	private volatile boolean stopped;

	private CrashMonitor javaCollector;
	private CrashMonitor nativeCollector;
	private CrashMonitor anrCollector;

	private BaseEnvironmentCollect environmentCollect;
	private CrashDataManager dataManager;
	private CrashUploader crashUpload;
	private DeviceInfo deviceInfo;
	private DumpHandler dumpHandler;

	private CrashUpLoadRequest uploadRequest;

	private SettingsManager cache;

	private ServiceHandler serviceHandler;
	private CrashBroadcastReceiver crashReceiver;

	/**
	 * CrashBroadcastReceiver sends the literals 10003 and 1004 rather than these fields, so
	 * renumbering MSG_RECEIVE_CRASH or MSG_TRIGGER_UPLOAD must be matched there.
	 */
	private final int MSG_INIT = 10001;
	private final int MSG_HEARTBEAT = 10002;
	private final int MSG_RECEIVE_CRASH = 10003;
	private final int MSG_TRIGGER_UPLOAD = 1004;
	private final int MSG_STOP = 1005;

	public CrashHandler(Context context) {
		this.context = context;
		stopped = false;
	}

	/**
	 * Can be called more than once: the HandlerThread is created only on the first call, and each
	 * extra MSG_INIT it queues is ignored by startImpl's started check.
	 */
	public void start(CrashUpLoadRequest request) {
		if (serviceHandler == null) {
			HandlerThread serviceThread = new HandlerThread("CrashHandler", Process.THREAD_PRIORITY_BACKGROUND) ;
			serviceThread.start();
			serviceHandler = new ServiceHandler(this,serviceThread.getLooper());
			ResponseDelivery.init(serviceHandler) ;		
		}
		StatisticsReporter.recordEvent(context, "YOUR_APP_ID");
		this.uploadRequest = request;
		// A null request falls back to the default CrashUploadRequestImpl, so startImpl never
		// hands the uploader a null request.
		if (this.uploadRequest == null) {
			this.uploadRequest = new CrashUploadRequestImpl();
		}
		// MSG_INIT is queued only after cache is set here, because startImpl reads cache in
		// initHeartbeat.
		cache = SettingsManager.getInstance();
		if (cache == null) {
			SettingsManager.init(context);
			cache = SettingsManager.getInstance();
		}
		serviceHandler.sendEmptyMessage(MSG_INIT);
		// The URL is resolved in order: a URL already in UploadUrlHolder, then the cached
		// "server_url" setting, then a default that depends on debug logging. It is written back
		// to UploadUrlHolder only when the holder was empty.
		String serverUrl = UploadUrlHolder.getUrl();
        if (StringUtils.isEmpty(serverUrl)) {
			serverUrl = cache.getString("server_url");
			if (StringUtils.isEmpty(serverUrl)) {
				if (Logger.isDebugEnabled()) {
					serverUrl = "http://test.upload.example/uplog.aspx";
				} else {
					serverUrl = "http://upload.example/do";
				}
			}
            UploadUrlHolder.setUrl(serverUrl);
		}
		Logger.debug("CrashHandler", "init | serverUrl = " + serverUrl);
		// When no uid is set in memory, a non-blank cached uid is restored and reported; an
		// existing in-memory uid is kept as is.
		String uid = UserStrategy.getUid();
		if (StringUtils.isEmpty(uid)) {
			uid = UserStrategy.getCacheUid();
			if (StringUtils.isNotBlank(uid)) {
				UserStrategy.setUid(uid);
				StatisticsReporter.recordError(context, uid);
			}
		}
	}

	/**
	 * Runs on the service thread for MSG_INIT. environmentCollect doubles as the started marker,
	 * since it is the first field assigned.
	 */
	private void startImpl() {
		if (environmentCollect != null) {
			Logger.debug("CrashHandler", "startImpl | it has started!");
			return;
		}
		environmentCollect = new BaseEnvironmentCollectImpl(context);
		dataManager = new CrashDataManagerImpl(context, UserStrategy.isEnableUpload());
		deviceInfo = DeviceInfo.getInstance(context);
		dumpHandler = new DumpHandlerImpl(context);
		DumpStore.setDumpHandler(dumpHandler);
		// The factory receives dataManager, so dataManager must be built first; the uploader is
		// ready before any collector starts and can report through onCrash.
		crashUpload = CrashUploaderFactory.create(context, dataManager, serviceHandler);
		crashUpload.setUploadRequest(uploadRequest);

		if (UserStrategy.isEnableJavaCrashMonitor()) {
			javaCollector = new com.iflytek.crashcollect.handler.CrashHandler(context);
			javaCollector.init(this);
			javaCollector.start();
			Logger.debug("CrashHandler", "startImpl | start java crash collector");
		}
		if (UserStrategy.isEnableAnrCrashMonitor()) {
			anrCollector = new AnrCrashHandler(context, serviceHandler);
			anrCollector.init(this);
			anrCollector.start();
			Logger.debug("CrashHandler", "startImpl | start anr crash collector");
		}
		if (UserStrategy.isEnableNativeCrashMonitor()) {
			nativeCollector = new NativeCrashHandler(context);
			nativeCollector.init(this);
			nativeCollector.start();
			Logger.debug("CrashHandler", "startImpl | start native crash collector");
		}
		// initHeartbeat reads cache, which start assigns before queuing MSG_INIT.
		initHeartbeat();
		registerCrashReceiver();
		// With upload disabled here, TriggerUploadTask runs after getAppReportDelay milliseconds
		// and broadcasts a trigger so that other processes of the app can upload.
		if (!UserStrategy.isEnableUpload()) {
			int uploadDelay = UserStrategy.getAppReportDelay();
			Logger.debug("CrashHandler", "startImpl | enable = false, delay = " + uploadDelay + "ms call trigger upload");
			if (serviceHandler != null) {
				serviceHandler.postDelayed(new TriggerUploadTask(this), uploadDelay);
			}
		}
		StatisticsReporter.recordWarning(context, "event_crash_init");
	}

	@Override
	public void onCrash(CrashInfo crash) {
		Logger.debug("CrashHandler", "onCrash");
		if (stopped) {
			Logger.debug("CrashHandler", "onCrash | stopped = true, return");
			return;
		}
		if (crash == null) {
			Logger.debug("CrashHandler", "onCrash | crash is null--->return!");
			return;
		}
		// Native crashes are counted before the started check, so they are recorded even if
		// MSG_INIT has not been handled yet.
		if (crash.getType() == CrashInfo.NAVITE_CRASH) {
			reportCrashEvent(crash);
		}
		Logger.debug("CrashHandler", "onCrash | fillBasicCrashInfo start");
		// A crash reported before MSG_INIT is handled has no collaborators yet and is skipped.
		if (environmentCollect == null || dataManager == null) {
			Logger.debug("CrashHandler", "onCrash | not started yet, return");
			return;
		}
		environmentCollect.fillBasicCrashInfo(crash);
		Logger.debug("CrashHandler", "onCrash | fillBasicCrashInfo finished");
		dataManager.addCrash(crash);
		Logger.debug("CrashHandler", "onCrash | CrashDataManager.addCrash finished");
		// Other crash types are counted only after the crash has been stored.
		if (crash.getType() != CrashInfo.NAVITE_CRASH) {
			reportCrashEvent(crash);
		}
		if (crashUpload != null) {
			crashUpload.setEnabled(true);
		}
		notifyCrash(crash);
	}

	/**
	 * sendCrashInfo catches its own errors, so the crash processor still runs if the broadcast
	 * fails.
	 */
	private void notifyCrash(CrashInfo crash) {
		//1.send broadcast
		sendCrashInfo(crash);
		//2.run crash processor
		CrashProcessor processor = CrashProcessorFactory.createProcessor(crash);
		processor.handleCrash(context, crash);
	}

	/**
	 * Wraps a caught Throwable as a CATCH_EXCEPTION crash and sends it through the same onCrash
	 * path as real crashes; a null Throwable is ignored.
	 */
	public void postCatchedException(Throwable thr) {
		Logger.debug("CrashHandler", "postCatchedException");
		if (stopped) {
			Logger.debug("CrashHandler", "postCatchedException | stopped = true, return");
			return;
		}
		if (thr == null) {
			return;
		}
		String msg = thr.getMessage();
		String errormsg = Log.getStackTraceString(thr);
		if (!TextUtils.isEmpty(errormsg)) {
			// Every ':' in the stack trace text becomes a space; the message in msg is left
			// unchanged.
			errormsg = errormsg.replace(':', ' ');
		}
		Logger.e("CrashHandler", "postCatchedException | msg = " + msg + "\nerrormsg = " + errormsg);
		// The current thread's id, not the process id, fills the pid slot of CrashInfo.
		long pid = Thread.currentThread().getId();
		String thread = Thread.currentThread().getName();
		CrashInfo crash = new CrashInfo(CrashInfo.CATCH_EXCEPTION, errormsg, msg, pid, thread);
		crash.setExname(thr.getClass().getName());
		onCrash(crash);
	}

	/**
	 * Runs only on the service thread; codes that match no case are ignored.
	 */
	void dispatchMessage(Message msg) {
		if (msg == null) {
			return;
		}
		switch (msg.what) {
		case MSG_INIT: {
			startImpl();
			break;
		}
		case MSG_HEARTBEAT: {
			sendHeartbeat();
			StatisticsReporter.initReport(context);
			break;
		}
		case MSG_RECEIVE_CRASH: {
			handleReceiveCrash(msg);
			StatisticsReporter.initReport(context);
			break;
		}
		case MSG_TRIGGER_UPLOAD: {
			handleTriggerUpload();
			StatisticsReporter.initReport(context);
			break;
		}
		case MSG_STOP: {
			handleStop();
			break;
		}
		}
	}

	/**
	 * Restricted to this app's package, so only its own processes receive the trigger, including
	 * this one. There, handleTriggerUpload does nothing while upload is disabled.
	 */
	public void triggerUpload() {
		if (stopped) {
			Logger.debug("CrashHandler", "triggerUpload | stopped = true, return");
			return;
		}
		try {
			Intent intent = new Intent(getTriggerUploadAction());
			intent.setPackage(context.getPackageName());
			context.sendBroadcast(intent);
			Logger.debug("CrashHandler", "triggerUpload | send trigger upload broadcast");
		} catch (Throwable t) {
			if (Logger.isDebugEnabled()) {
				Logger.error("CrashHandler", "triggerUpload error", t);
			}
		}
	}

	/**
	 * Does nothing until startImpl has created the uploader, or after handleStop clears it.
	 * environmentCollect is then non-null, because startImpl assigns it before crashUpload.
	 */
	private void sendHeartbeat() {
		if (crashUpload != null) {
			if (UserStrategy.isEnableUpload()) {
				if (dataManager != null) {
					dataManager.checkCache();
				}
				cache.setLong("last_heartbeat_time",
						System.currentTimeMillis());
				// next heartbeat in 45 to 74 minutes
				int delayTime = (new Random(System.currentTimeMillis()).nextInt(30) + 45) * 60 * 1000;
				// For example, if nextInt returns 10, the delay is (10 + 45) * 60 * 1000 =
				// 3,300,000 ms, or 55 minutes.
				scheduleHeartbeat(delayTime);
			}
			Logger.debug("CrashHandler", "sendHeartbeat | send heartbeat and set next heartbeat");
			// A heartbeat is queued even when upload is disabled, but the next one is scheduled
			// only when upload is enabled.
			crashUpload.addHeartbeat(environmentCollect.makeHeartbeat());
			StatisticsReporter.recordWarning(context, "event_crash_heartbeat");
		}
	}

	/**
	 * A negative delay is replaced by 3,600,000 ms (one hour) before scheduling.
	 */
	private void scheduleHeartbeat(int flyTime) {
		Logger.debug("CrashHandler", "sendHeartbeatMsg | delayTime = " + flyTime / 60000 + "m");
		if (flyTime < 0) {
			flyTime = 3600000;
		}
		sendDelayedMessage(MSG_HEARTBEAT, flyTime);
	}

	private void sendDelayedMessage(int what, int delayMillis) {
		sendMessage(what, delayMillis, null);
	}

	/**
	 * Ignored after stop or before start has created the handler.
	 */
	final void sendMessage(int what, int delayMillis, Object obj) {
		if (stopped) {
			Logger.debug("CrashHandler", "sendMsg | stopped = true, return");
			return;
		}
		if (serviceHandler == null) {
			Logger.debug("CrashHandler", "sendMsg | serviceHandler == null");
			return;
		}
		Message msg = serviceHandler.obtainMessage();
		msg.what = what;
		if (obj != null) {
			msg.obj = obj;
		}
		// A delayed send first removes any pending message with the same code, so repeated
		// heartbeats or upload triggers collapse into one, timed from the latest call. An
		// immediate send removes nothing.
		if (delayMillis > 0) {
			serviceHandler.removeMessages(what);
			serviceHandler.sendMessageDelayed(msg, delayMillis);
		} else {
			serviceHandler.sendMessage(msg);
		}
	}

	/**
	 * Chooses the first heartbeat delay from the last stored heartbeat time; nothing is scheduled
	 * while upload is disabled.
	 */
	private void initHeartbeat() {
		int delayTime;
		Logger.debug("CrashHandler", "initHeartbeat");
		if (UserStrategy.isEnableUpload()) {
			long lastTime = cache.getLong("last_heartbeat_time", 0);
			long nowTime = System.currentTimeMillis();
			long inteval = nowTime - lastTime;
			// With no stored time, lastTime is 0 and the interval is the whole epoch time, which
			// is over an hour; a clock set backwards gives an interval of 0 or less. Both cases
			// use a short delay, for example 3000 ms * 10 = 30,000 ms. A heartbeat 20 minutes ago
			// instead gives a random 45 to 74 minutes.
			if (inteval <= 0 || inteval > 3600000L) {
				Logger.debug("CrashHandler", "initHeartbeat | inteval > ONE_HOUR, report now");
				delayTime = UserStrategy.getAppReportDelay()*10;
			} else {
				Logger.debug("CrashHandler", "initHeartbeat | inteval <= ONE_HOUR");
				delayTime = (new Random(System.currentTimeMillis()).nextInt(30) + 45) * 60 * 1000;
			}
			scheduleHeartbeat(delayTime);
		} else {
			Logger.debug("CrashHandler", "initHeartbeat | UserStrategy.isEnableUpload = false");
		}
	}

	/**
	 * Registers one receiver for all three actions; a second call only logs.
	 */
	private void registerCrashReceiver() {
		if (crashReceiver == null) {
			Logger.debug("CrashHandler", "registerCrashReceiver");
			try {
				crashReceiver = new CrashBroadcastReceiver(this);
				IntentFilter filter = new IntentFilter();
				filter.addAction(getNewCrashAction());
				filter.addAction(getUidChangeAction());
				filter.addAction(getTriggerUploadAction());
				// On API 33 and later the receiver is registered as not exported, so only
				// broadcasts from this app reach it.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					context.registerReceiver(crashReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
				} else {
					context.registerReceiver(crashReceiver, filter);
				}
			} catch (Exception e) {
				// On failure the field stays null, so removeCrashReceiver treats the receiver as
				// not registered.
				crashReceiver = null;
				if (Logger.isDebugEnabled()) {
					Logger.error("CrashHandler", "registerCrashReceiver error", e);
				}
			}
		} else {
			Logger.debug("CrashHandler", "registerNewCrashReceiver | has register");
		}
	}

	/**
	 * Prefixing the package name keeps each app's actions apart; with a null context only the bare
	 * suffix is used.
	 */
	final String getNewCrashAction() {
		return (context != null) ? (context.getPackageName() + ".action_new_crash") : (".action_new_crash");
	}

	/**
	 * If unregistering throws, the field is kept.
	 */
	private void removeCrashReceiver() {
		if (crashReceiver == null) {
			Logger.debug("CrashHandler", "removeCrashReceiver | has removed");
		} else {
			try {
				context.unregisterReceiver(crashReceiver);
				crashReceiver = null;
			} catch (Exception e) {
				if (Logger.isDebugEnabled()) {
					Logger.error("CrashHandler", "removeCrashReceiver error", e);
				}
			}
			Logger.debug("CrashHandler", "removeCrashReceiver finished");
		}
	}

	/**
	 * The intent carries only the sender's pid, not the crash data. Every process of the app that
	 * receives it, this one included, schedules a delayed upload trigger through
	 * MSG_RECEIVE_CRASH.
	 */
	private void sendCrashInfo(CrashInfo crash) {
		Logger.debug("CrashHandler", "sendCrashInfo");
		if (crash == null) {
			return;
		}
		try {
			Intent intent = new Intent(getNewCrashAction());
			intent.setPackage(context.getPackageName());
			int pid = Process.myPid();
			intent.putExtra("extra_pid", pid);
			context.sendBroadcast(intent);
		} catch (Throwable t) {
			if (Logger.isDebugEnabled()) {
				Logger.error("CrashHandler", "sendCrashInfo error", t);
			}
		}
	}

	private void handleReceiveCrash(Message msg) {
		if (!UserStrategy.isEnableUpload()) {
			Logger.debug("CrashHandler", "handleReceiveCrash | isEnableUpload = false");
			return;
		}
		if (msg == null || msg.obj == null) {
			Logger.debug("CrashHandler", "handleReceiveCrash | msg is invalid");
			return;
		}
		try {
			Random random = new Random(System.currentTimeMillis());
			// Only the random part is multiplied: an app delay of 5000 ms and nextInt returning 7
			// give 5000 + 7 * 1000 = 12,000 ms.
			int delayTime = UserStrategy.getAppReportDelay() + random.nextInt(20)
					* 1000;
			Logger.debug("CrashHandler", "handleReceiveCrash | delaytime = " + delayTime);
			// Because the delay is positive, a crash broadcast that arrives while a trigger is
			// pending replaces it.
			sendDelayedMessage(MSG_TRIGGER_UPLOAD, delayTime);
		} catch (Exception e) {
			if (Logger.isDebugEnabled()) {
				Logger.error("CrashHandler", "handleReceiveCrash error", e);
			}
		}
	}

	/**
	 * Enables the uploader after checking the cache rather than uploading directly.
	 */
	private void handleTriggerUpload() {
		if (!UserStrategy.isEnableUpload()) {
			Logger.debug("CrashHandler", "handleTriggerUpload | isEnableUpload = false");
			return;
		}
		if (stopped) {
			Logger.debug("CrashHandler", "triggerUpload | stopped = true, return");
			return;
		}
		if (dataManager != null) {
			dataManager.checkCache();
			Logger.debug("CrashHandler", "handleTriggerUpload | crashDataManager.checkCache");
		}
		if (crashUpload != null) {
			crashUpload.setEnabled(true);
			Logger.debug("CrashHandler", "handleTriggerUpload | crashUpload.triggerUpload");
		}
		
	}

	/**
	 * Delay 0 sends MSG_STOP at once, so the stop runs on the service thread after messages
	 * already queued.
	 */
	public void stop() {
		sendDelayedMessage(MSG_STOP, 0);
	}

	/**
	 * stopped is set first so that crash reports and messages arriving during shutdown are
	 * dropped. The uploader gets one upload call before it is released.
	 */
	private void handleStop() {
		Logger.debug("CrashHandler", "handleStop");
		stopped = true;

		removeCrashReceiver();

		if (crashUpload != null) {
			crashUpload.upload();
			crashUpload = null;
		}
		if (javaCollector != null) {
			javaCollector.stop();
		}
		if (nativeCollector != null) {
			nativeCollector.stop();
		}
		if (anrCollector != null) {
			anrCollector.stop();
		}
	}

	/**
	 * Package-scoped like getNewCrashAction.
	 */
	final String getUidChangeAction() {
		return (context != null) ? (context.getPackageName() + ".action_uid_change") : (".action_uid_change");
	}

	/**
	 * Package-scoped like getNewCrashAction.
	 */
	final String getTriggerUploadAction() {
		return (context != null) ? (context.getPackageName() + ".action_trigger_upload_change") : (".action_trigger_upload_change");
	}

	/**
	 * Empty or unchanged uids are ignored. A new uid is set, reported, cached under "uid" and then
	 * broadcast to the app's other processes.
	 */
	public void setUid(String UID) {
		Logger.debug("CrashHandler", "setUid | uid = " + UID);
		if (StringUtils.isEmpty(UID)) {
			return;
		}
		String lastUid = UserStrategy.getUid();
		if (StringUtils.equals(UID, lastUid)) {
			Logger.debug("CrashHandler", "setUid | uid = lastUid");
			return;
		}
		UserStrategy.setUid(UID);
		StatisticsReporter.recordError(context, UID);
		SettingsManager settings = SettingsManager.getInstance();
		if (settings != null) {
			settings.setString("uid", UID);
			Logger.debug("CrashHandler", "setUid | cache uid " + UID);
		}
		try {
			Intent intent = new Intent(getUidChangeAction());
			intent.setPackage(context.getPackageName());
			intent.putExtra("extra_uid", UID);
			int pid = Process.myPid();
			// The pid lets this process's own receiver drop the echo of this broadcast.
			intent.putExtra("extra_pid", pid);
			context.sendBroadcast(intent);
			Logger.debug("CrashHandler", "setUid | send new uid broadcast");
		} catch (Throwable t) {
			if (Logger.isDebugEnabled()) {
				Logger.error("CrashHandler", "setUid error", t);
			}
		}
	}

	/**
	 * Applies a uid sent by another process in the same way as setUid, but does not broadcast
	 * again, so uid changes do not bounce between processes.
	 */
	void onReceivedUid(String uid) {
		Logger.debug("CrashHandler", "onReceivedUid | uid = " + uid);
		if (StringUtils.isEmpty(uid)) {
			Logger.debug("CrashHandler", "onReceivedUid | uid is null");
			return;
		}
		String lastUid = UserStrategy.getUid();
		if (StringUtils.equals(uid, lastUid)) {
			Logger.debug("CrashHandler", "onReceivedUid | uid = lastUid");
			return;
		}
		UserStrategy.setUid(uid);
		StatisticsReporter.recordError(context, uid);
		SettingsManager settings = SettingsManager.getInstance();
		if (settings != null) {
			settings.setString("uid", uid);
			Logger.debug("CrashHandler", "onReceivedUid | cache uid " + uid);
		}
	}

	private void reportCrashEvent(CrashInfo crash) {
		HashMap<String, String> params = new HashMap<String, String>();
		// The type is sent as its decimal string, and crash_id is left out when the crash has no
		// id.
		params.put("crash_type", "" + crash.getType());
		String id = crash.getId();
		if (id != null) {
			params.put("crash_id", id);
		}
		StatisticsReporter.recordEventWithParams(context, "event_crash_catched", params);
	}
}
