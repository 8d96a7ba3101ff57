package com.galnolio.guard;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preference store of the guard (locations of extracted extensions and records), kept in the
 * app's shared preferences; values may be stored encoded with {@link StringCodec}.
 */
public class PrefStore {

    public static final String PREF_NAME = "tmp_d2";

    private static SharedPreferences prefs() {
        // Until the bootstrap has a context, reads return null and writes are dropped.
        if (StubBootstrap.instance == null || StubBootstrap.instance.context == null) {
            return null;
        }
        return StubBootstrap.instance.context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** The value of {@code key}, decoded when {@code encoded}; null when absent. */
    public static String get(String key, boolean encoded) {
        SharedPreferences sp = prefs();
        if (sp == null) {
            return null;
        }
        String value = sp.getString(key, null);
        if (value == null || !encoded) {
            return value;
        }
        try {
            return StringCodec.decode(value);
        } catch (Exception e) {
            return null;
        }
    }

    public static void put(String key, String value, boolean encoded) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            // apply writes asynchronously. A null value with encoded set throws inside encode.
            sp.edit().putString(key, encoded ? StringCodec.encode(value) : value).apply();
        }
    }
}
