package com.eldero.android.complat.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Shared preferences of one name; {@link #init()} takes the SDK's default file.
 */
public final class SPUtils {

    private static final String DEFAULT_NAME = "eldero_jssdk";

    private final SharedPreferences sp;

    private SPUtils(String name) {
        // MODE_PRIVATE keeps the file readable only by this app.
        sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils init() {
        return init(DEFAULT_NAME);
    }

    public static SPUtils init(String spName) {
        // A blank name falls back to the default file.
        return new SPUtils(StringUtils.isSpace(spName) ? DEFAULT_NAME : spName);
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background, but getString sees the new value at once.
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public Map<String, ?> getAll() {
        return sp.getAll();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        // Removes every key of this file only, not of other names.
        sp.edit().clear().apply();
    }
}
