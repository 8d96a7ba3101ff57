package com.symetor.common.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * JSON工具：JSON串与对象互转，按键取字符串。
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    /** JSON串转为对象，空串或格式不对时返回null */
    public static <T> T jsonToBean(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    /** 从JSON串中取键对应的字符串，没有或解析失败时返回默认值 */
    public static String getString(String json, String key, String defValue) {
        if (TextUtils.isEmpty(json)) {
            return defValue;
        }
        try {
            JSONObject obj = new JSONObject(json);
            // The has() check makes a missing key return defValue. Non-string values come back as
            // their text, e.g. 12 gives "12".
            return obj.has(key) ? obj.optString(key, defValue) : defValue;
        } catch (Exception e) {
            return defValue;
        }
    }
}
