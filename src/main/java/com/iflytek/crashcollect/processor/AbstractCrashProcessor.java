/*
 * Gives processors a shared way to end after a crash: wait 50 ms, then call Process.killProcess
 * with myTid's value.
 */
package com.iflytek.crashcollect.processor;

import com.iflytek.crashcollect.util.Logger;

public abstract class AbstractCrashProcessor implements CrashProcessor {

	protected void killProcess() {
		try {
			Thread.sleep(50L);
			android.os.Process.killProcess(android.os.Process.myTid());
		} catch (Exception e) {
			if (Logger.isDebugEnabled()) {
				Logger.error("AbsCrashProcessor", "onCrash | error", e);
			}
		}
	}
}
