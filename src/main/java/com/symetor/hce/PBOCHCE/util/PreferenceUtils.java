package com.symetor.hce.PBOCHCE.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * HCE模块的SharedPreferences读写
 */
public class PreferenceUtils {

	private static final String PREF_NAME = "hce_preferences";
	/** 定位信息(经纬度、城市)单独存放 */
	private static final String PREF_LOCATION = "hce_location";

	private static SharedPreferences pref(Context context, String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public static String getPrefString(Context context, String key, String defaultValue) {
		return pref(context, PREF_NAME).getString(key, defaultValue);
	}

	public static void setPrefString(Context context, String key, String value) {
		// commit() writes synchronously; its success result is not checked.
		pref(context, PREF_NAME).edit().putString(key, value).commit();
	}

	public static boolean getPrefBoolean(Context context, String key, boolean defaultValue) {
		return pref(context, PREF_NAME).getBoolean(key, defaultValue);
	}

	public static void setPrefBoolean(Context context, String key, boolean value) {
		pref(context, PREF_NAME).edit().putBoolean(key, value).commit();
	}

	/**
	 * 读取定位信息
	 */
	public static String getPrefStringL(Context context, String key, String defaultValue) {
		// Reads from the separate location file, not from PREF_NAME; nothing here writes to it.
		return pref(context, PREF_LOCATION).getString(key, defaultValue);
	}
}
