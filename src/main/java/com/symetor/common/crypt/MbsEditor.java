package com.symetor.common.crypt;

import android.content.SharedPreferences;

/**
 * {@link MbsSharedPreferences}的编辑器：写入前加密取值。
 */
public class MbsEditor {

    private final SharedPreferences.Editor editor;

    MbsEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    public MbsEditor putString(String key, String value) {
        // A null value removes the key instead of storing it.
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, CryptFactory.getCryptTool().encrypt(value));
        }
        return this;
    }

    /**
     * Stored as encrypted "true" or "false" text, which getBoolean parses back.
     */
    public MbsEditor putBoolean(String key, boolean value) {
        return putString(key, String.valueOf(value));
    }

    public MbsEditor remove(String key) {
        editor.remove(key);
        return this;
    }

    public MbsEditor clear() {
        editor.clear();
        return this;
    }

    public boolean commit() {
        return editor.commit();
    }

    public void apply() {
        editor.apply();
    }
}
