/*
 * Default processor for native, ANR and unmatched crashes: it logs, then calls killProcess
 * whenever crashInfo is non-null; a null crashInfo is only logged.
 */
package com.iflytek.crashcollect.processor;

import android.content.Context;

import com.iflytek.crashcollect.collectcontrol.CrashInfo;
import com.iflytek.crashcollect.util.Logger;

/**
 * 出现崩溃后默认的处理器
 * 
 */
public class BaseCrashProcessor extends AbstractCrashProcessor {

	@Override
	public void handleCrash(Context context, CrashInfo crashInfo) {
		Logger.debug("BaseCrashProcessor", "handleCrash");
		
		if (null != crashInfo) {
			super.killProcess();
		}
	}

}
