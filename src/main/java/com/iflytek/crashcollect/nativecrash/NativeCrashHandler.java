package com.iflytek.crashcollect.nativecrash;

import android.content.Context;
import android.os.Build;

import com.iflytek.crashcollect.baseinfocollect.ThreadInfo;
import com.iflytek.crashcollect.collectcontrol.CrashInfo;
import com.iflytek.crashcollect.monitor.CrashListener;
import com.iflytek.crashcollect.monitor.CrashMonitor;
import com.iflytek.crashcollect.text.StringUtils;
import com.iflytek.crashcollect.userstrategy.UserStrategy;
import com.iflytek.crashcollect.util.Logger;

/**
 * Native crash monitor: starts the NativeCrashCollect library and turns each crash it reports into a
 * type 1 CrashInfo for the listener. Where the library can't be loaded (as on the JVM) start()
 * only logs that native crashes are not collected.
 */
public class NativeCrashHandler implements CrashMonitor, NativeCrashCallback {

	private final Context context;
	private CrashListener callback;
	private volatile boolean started;

	public NativeCrashHandler(Context context) {
		this.context = context;
	}

	@Override
	public void init(CrashListener listener) {
		this.callback = listener;
	}

	@Override
	public void start() {
		String workDir = UserStrategy.getWorkDir();
		if (StringUtils.isEmpty(workDir)) {
			workDir = context.getFilesDir().getAbsolutePath();
		}
		String abi = Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
		started = NaitveCrashCollect.loadLibrary(context, this, workDir, abi, Build.VERSION.SDK_INT);
		Logger.debug("NativeCrashHandler", "start | native crash collect loaded = " + started);
	}

	@Override
	public void stop() {
		started = false;
	}

	@Override
	public void onNativeCrash(String crashStack, String crashMsg, int tid) {
		if (!started || callback == null) {
			return;
		}
		ThreadInfo thread = ThreadHelper.getThreadByTid(tid);
		long threadId = thread != null ? thread.getThreadId() : tid;
		String threadName = thread != null ? thread.getThreadName() : "";
		CrashInfo info = new CrashInfo(CrashInfo.NAVITE_CRASH, crashStack, crashMsg, threadId, threadName);
		if (thread != null) {
			info.setJavaStack(thread.getThreadStack());
		}
		callback.onCrash(info);
	}
}
