package com.iflytek.crashcollect.network;

/**
 * @ClassName: NetworkType
 * @Description: 网络类型枚举
 */
public enum NetworkType {
    /**
     * UNKNOWN is never returned by ApnManager.getApnType; it falls back to WIFI.
     */
    WIFI, CMWAP, CTWAP, UNIWAP, CMNET, UNINET, CTNET, UNKNOWN
}
