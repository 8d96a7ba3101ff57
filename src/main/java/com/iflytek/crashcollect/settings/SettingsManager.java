/*
 * Process-wide Settings singleton that forwards each call to one SharedPreferences-backed store
 * named for the crash collector. init must run before getInstance, which returns null until then;
 * each init call replaces the instance. Only getInt differs, falling back to an in-memory map when
 * the key is not stored.
 */
package com.iflytek.crashcollect.settings;

import android.content.Context;

import java.util.HashMap;

public class SettingsManager implements Settings {

	private static SettingsManager instance;

	private Settings delegate;
	private HashMap<String, Integer> intCache = new HashMap<String, Integer>();

	private SettingsManager(Context context) {
		this.delegate = SettingsFactory.create(context, "com.iflytek.crashcollect.CRASH_COLLECTOR_SETTING");
	}

	public static synchronized void init(Context context) {
		// The application context is kept instead of the caller's possibly shorter-lived one.
		instance = new SettingsManager(context.getApplicationContext());
	}

	public static SettingsManager getInstance() {
		return instance;
	}

	@Override
	public boolean contains(String key) {
		return this.delegate.contains(key);
	}

	@Override
	public void setBoolean(String key, boolean value) {
		this.delegate.setBoolean(key, value);
	}

	@Override
	public void setInt(String key, int value) {
		this.delegate.setInt(key, value);
	}

	@Override
	public void setLong(String key, long value) {
		this.delegate.setLong(key, value);
	}

	@Override
	public void setString(String key, String str) {
		this.delegate.setString(key, str);
	}

	@Override
	public boolean getBoolean(String key, boolean defValue) {
		return this.delegate.getBoolean(key, defValue);
	}

	@Override
	public int getInt(String key, int defValue) {
		// A stored key wins; e.g. with no stored "k" and no cached entry, getInt("k", 3) returns
		// 3.
		return this.contains(key) ? this.delegate.getInt(key, defValue) : getCachedInt(key, defValue);
	}

	@Override
	public long getLong(String key, long defValue) {
		return this.delegate.getLong(key, defValue);
	}

	@Override
	public String getString(String key) {
		return this.delegate.getString(key);
	}

	private int getCachedInt(String key, int defValue) {
		// A null key skips the map lookup and yields defValue.
		return key != null && intCache.containsKey(key) ? intCache.get(key) : defValue;
	}
}
