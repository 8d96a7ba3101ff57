package com.iflytek.crashcollect.dump;

import android.content.Context;

import com.iflytek.crashcollect.collectcontrol.CrashInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Static access to the dump handler the collector set when it started; before that nothing is
 * stored and no dumps are listed.
 */
public class DumpStore {

	/**
	 * volatile, so a handler set on one thread is seen by every other thread.
	 */
	private static volatile DumpHandler dumpHandler;

	public static void setDumpHandler(DumpHandler handler) {
		dumpHandler = handler;
	}

	public static void save(Context context, CrashInfo crashInfo, String dumpPath) {
		// Read once into a local, so a handler replaced between the check and the call can't lead
		// to a call on null.
		DumpHandler handler = dumpHandler;
		if (handler != null) {
			handler.save(context, crashInfo, dumpPath);
		}
	}

	public static List<DumpEntity> getDumps(Context context) {
		DumpHandler handler = dumpHandler;
		// Before a handler is set there is nothing to list.
		if (handler == null) {
			return new ArrayList<DumpEntity>();
		}
		return handler.getDumps(context);
	}

	public static void deleteDumps(Context context, List<DumpEntity> dumps) {
		DumpHandler handler = dumpHandler;
		if (handler != null) {
			handler.deleteDumps(context, dumps);
		}
	}
}
