package com.taobao.weex.appfram.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Weex engine's default storage (the engine is a host program that is not here): keeps
 * the items in the application's shared preferences and answers at once.
 */
public class DefaultWXStorage implements IWXStorageAdapter {

    private final SharedPreferences preferences;

    /**
     * Weex's own DefaultWXStorage keeps items in an SQLite database and answers from a worker
     * thread.
     */
    public DefaultWXStorage(Context context) {
        this.preferences = context.getSharedPreferences("weex_storage", Context.MODE_PRIVATE);
    }

    @Override
    public void setItem(String key, String value, OnResultReceivedListener listener) {
        boolean ok = key != null && value != null && preferences.edit().putString(key, value).commit();
        answer(listener, ok, ok ? value : "");
    }

    @Override
    public void getItem(String key, OnResultReceivedListener listener) {
        String value = key == null ? null : preferences.getString(key, null);
        answer(listener, value != null, value != null ? value : "");
    }

    @Override
    public void removeItem(String key, OnResultReceivedListener listener) {
        boolean ok = key != null && preferences.contains(key) && preferences.edit().remove(key).commit();
        answer(listener, ok, "");
    }

    private static void answer(OnResultReceivedListener listener, boolean ok, String data) {
        if (listener == null) {
            return;
        }
        Map<String, Object> result = new HashMap<>();
        result.put("result", ok ? "success" : "failed");
        result.put("data", data);
        listener.onReceived(result);
    }
}
