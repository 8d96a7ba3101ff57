package com.iflytek.crashcollect.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.iflytek.crashcollect.util.Logger;

final class PreferenceSettings implements Settings {

	private SharedPreferences prefs;

	public PreferenceSettings(Context context, String filename) {
		this.prefs = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
	}

	@Override
	public boolean contains(String key) {
		return this.prefs.contains(key);
	}

	@Override
	public void setBoolean(String key, boolean value) {
		try {
			Editor editor = this.prefs.edit();
			editor.putBoolean(key, value);
			editor.commit();
		} catch (Exception e) {
			Logger.error("SettingsImpl", "setSetting(" + key + ", " + value + ")", e);
		}
	}

	@Override
	public void setInt(String key, int value) {
		try {
			Editor editor = this.prefs.edit();
			editor.putInt(key, value);
			editor.commit();
		} catch (Exception e) {
			Logger.error("SettingsImpl", "setSetting(" + key + ", " + value + ")", e);
		}
	}

	@Override
	public void setLong(String key, long value) {
		try {
			Editor editor = this.prefs.edit();
			editor.putLong(key, value);
			editor.commit();
		} catch (Exception e) {
			Logger.error("SettingsImpl", "setSetting(" + key + ", " + value + ")", e);
		}
	}

	@Override
	public void setString(String key, String str) {
		if (str != null) {
			str = str.replace("\u0000", "");
		}
		try {
			Editor editor = this.prefs.edit();
			editor.putString(key, str);
			editor.commit();
		} catch (Exception e) {
			Logger.error("SettingsImpl", "setSetting(" + key + ", " + str + ")", e);
		}
	}

	@Override
	public boolean getBoolean(String key, boolean defValue) {
		boolean ret = defValue;
		try {
			ret = this.prefs.getBoolean(key, defValue);
		} catch (Exception e) {
			Logger.error("SettingsImpl", "getBoolean()", e);
		}
		return ret;
	}


	@Override
	public int getInt(String key, int defValue) {
		int value = defValue;
		try {
			value = this.prefs.getInt(key, defValue);
		} catch (Exception e) {
			Logger.error("SettingsImpl", "getSetting()", e);
		}
		return value;
	}


	@Override
	public long getLong(String key, long defValue) {
		long value = defValue;
		try {
			value = this.prefs.getLong(key, defValue);
		} catch (Exception e) {
			Logger.error("SettingsImpl", "getLongSetting()", e);
		}
		return value;
	}


	@Override
	public String getString(String key) {
		return getStringWithDefault(key, null);
	}


	public String getStringWithDefault(String key, String defValue) {
		String value = defValue;
		try {
			value = this.prefs.getString(key, defValue);
		} catch (Exception e) {
			Logger.error("SettingsImpl", "getString()", e);
		}
		return value;
	}


}
