/*
 * Returns a Settings backed by the named private SharedPreferences file through
 * PreferenceSettings.
 */
package com.iflytek.crashcollect.settings;

import android.content.Context;

public final class SettingsFactory {

	/**
	 * 创建一个“key-value”类型存储实现
	 * 
	 * @param filename
	 * @return
	 */
	public static Settings create(Context context, String filename) {
		return new PreferenceSettings(context, filename);
	}
}
