package com.symetor.common.param;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务端下发的公共参数（键值表）。参数由下载处经setParams/putParam放入，各处按键读取。
 */
public class CommonParam {

    /**
     * One table shared by the whole process; every access takes the class lock, so reads never see
     * a half-applied setParams.
     */
    private static final Map<String, String> params = new HashMap<String, String>();

    public static synchronized boolean hasParam(String key) {
        return key != null && params.containsKey(key);
    }

    /** 参数值，没有该参数时为null */
    public static synchronized String getParamValue(String key) {
        return key == null ? null : params.get(key);
    }

    public static synchronized void putParam(String key, String value) {
        params.put(key, value);
    }

    /**
     * Replaces the whole table; a null map leaves it empty rather than keeping the old values.
     */
    public static synchronized void setParams(Map<String, String> newParams) {
        params.clear();
        if (newParams != null) {
            params.putAll(newParams);
        }
    }
}
