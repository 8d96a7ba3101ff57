package com.eldero.android.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The answer handed to a Weex page's callback: {"code": 1 for success or 0 for failure, "msg", "data"}.
 */
public class ElderoCallback {

    public static final int SUCCESS = 1;
    public static final int ERROR = 0;

    public static Map<String, Object> success(Object data, String msg) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", SUCCESS);
        map.put("msg", msg);
        // Data may be any object. Weex receives it as the "data" member.
        map.put("data", data);
        return map;
    }

    public static Map<String, Object> success(String msg) {
        // Success without data sends an empty string as "data", not null.
        return success("", msg);
    }

    public static Map<String, Object> error(String msg) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", ERROR);
        map.put("msg", msg);
        // Failures also carry an empty string as data, matching success(msg).
        map.put("data", "");
        return map;
    }
}
