package com.iflytek.crashcollect.nativecrash;

/**
 * Receives native crashes from the NativeCrashCollect library (see NaitveCrashCollect).
 */
public interface NativeCrashCallback {

	/**
	 * @param crashStack the native back trace
	 * @param crashMsg   the signal description, e.g. "SIGSEGV"
	 * @param tid        the Linux id of the crashing thread
	 */
	void onNativeCrash(String crashStack, String crashMsg, int tid);
}
