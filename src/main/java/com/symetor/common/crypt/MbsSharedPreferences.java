package com.symetor.common.crypt;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 加密的SharedPreferences：取值经{@link CryptFactory}的工具加密后保存，读取时解密；
 * 解不开的旧明文值按原样返回。
 */
public class MbsSharedPreferences {

    private final SharedPreferences preferences;

    public MbsSharedPreferences(Context context, String name, int mode) {
        this.preferences = context.getSharedPreferences(name, mode);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public String getString(String key, String defValue) {
        // A null default tells a missing key apart from a stored value.
        String stored = preferences.getString(key, null);
        if (stored == null) {
            return defValue;
        }
        String value = CryptFactory.getCryptTool().decrypt(stored);
        // A failed decrypt returns the stored text unchanged, so older plain values still read
        // back.
        return value == null ? stored : value;
    }

    public boolean getBoolean(String key, boolean defValue) {
        String value = getString(key, null);
        // Anything but "true", in any letter case, parses as false.
        return value == null ? defValue : Boolean.parseBoolean(value);
    }

    public MbsEditor edit() {
        return new MbsEditor(preferences.edit());
    }
}
