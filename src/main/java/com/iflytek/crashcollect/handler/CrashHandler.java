/*
 * Captures uncaught Java exceptions for the whole process by installing itself as the default
 * thread handler. Each exception becomes a CrashInfo for the listener, and is then handed to
 * whichever handler was installed before. init stores the listener, start installs the handler and
 * stop restores the earlier one. init should come before start, because a crash with no listener
 * is only logged and passed on.
 */
package com.iflytek.crashcollect.handler;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.lang.Thread.UncaughtExceptionHandler;

import com.iflytek.crashcollect.collectcontrol.CrashInfo;
import com.iflytek.crashcollect.monitor.CrashListener;
import com.iflytek.crashcollect.monitor.CrashMonitor;
import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.text.StringUtils;

/**
 * java崩溃采集类
 */
public class CrashHandler implements CrashMonitor, Thread.UncaughtExceptionHandler {

	private CrashListener callback;
	private Context context;
	/**
	 * Handler found at install time; it is chained after reporting and put back by stop.
	 */
	private UncaughtExceptionHandler defaultHandler;
	
	
	public CrashHandler(Context context) {
		this.context = context;
	}
	
	
	@Override
	public void init(CrashListener listener) {
		this.callback = listener;
	}

	@Override
	public void start() {
		installHandler();
	}

	@Override
	public void stop() {
		UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		if (null != current && StringUtils.equals(current.getClass().getName(), this.getClass().getName())) {
			Thread.setDefaultUncaughtExceptionHandler(this.defaultHandler);
		}
	}
	
	private void installHandler() {
		UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		// Class names are compared rather than instances, so if any CrashHandler is already the
		// default, nothing changes and the saved previous handler is kept.
		if (null == current || !StringUtils.equals(current.getClass().getName(), this.getClass().getName())) {
			Thread.setDefaultUncaughtExceptionHandler(this);
			defaultHandler = current;
		}
	}

	
	@Override
	public void uncaughtException(Thread t, Throwable e) {
		String name = "JavaCrashHandler";
		if (null != e) {
			String msg = e.getMessage();
			long tid = t != null ? t.getId() : Thread.currentThread().getId();
			
			String stackTraces = Log.getStackTraceString(e);
			// 去除堆栈中的:，
			if (!TextUtils.isEmpty(stackTraces)) {
				// Each colon becomes a space, e.g. "java.lang.IllegalStateException: bad" becomes
				// "java.lang.IllegalStateException  bad".
				stackTraces = stackTraces.replace(':', ' ');
			}
			
			Logger.info(name, "uncaughtException | msg = " + msg + "\nstackTraces = " + stackTraces);
			
			if (null != this.callback) {
				String threadName = t != null ? t.getName() : Thread.currentThread().getName();
				CrashInfo info = new CrashInfo(CrashInfo.JAVA_CRASH, stackTraces, msg, tid, threadName);
				info.setExname(e.getClass().getName());
				this.callback.onCrash(info);
			}
		}
		// This also runs when e is null, so the earlier handler still decides how the process
		// ends.
		if (null != defaultHandler) {
			defaultHandler.uncaughtException(t, e);
		}
	}
	
}
