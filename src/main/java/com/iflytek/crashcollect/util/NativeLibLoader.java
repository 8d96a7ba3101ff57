package com.iflytek.crashcollect.util;

import android.content.Context;

public class NativeLibLoader {

	/**
	 * Loads lib&lt;name&gt;.so; false when the library is not there.
	 */
	public static boolean loadLibrary(Context context, String name) {
		try {
			System.loadLibrary(name);
			return true;
		} catch (Throwable t) {
			Logger.debug("NativeLibLoader", "loadLibrary | " + name + " failed: " + t);
			return false;
		}
	}
}
