/*
 * Only writes a debug log line and leaves the process running; the factory returns it for a null
 * log and for ERROR or CATCH_EXCEPTION crashes.
 */
package com.iflytek.crashcollect.processor;

import android.content.Context;

import com.iflytek.crashcollect.collectcontrol.CrashInfo;
import com.iflytek.crashcollect.util.Logger;

public class NormalCrashProcessor extends AbstractCrashProcessor {

	private static final String TAG = NormalCrashProcessor.class.getSimpleName();

	@Override
	public void handleCrash(Context context, CrashInfo crashInfo) {
		Logger.debug(TAG, "handleCrash");
	}

}
