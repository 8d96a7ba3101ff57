/*
 * Holds the fixed values the payment code sends and targets: the SDK and platform identifiers, the
 * request user agent and the endpoint address.
 */
package com.garvenia.ccbsharedpursesdk.constant;

/**
 *常量配置类
 */
public class CCbPayContant {
    public static final String SDK_VERSION = "1.0";
    // 日志开关
    public static final boolean LOG = false;
    public static final String USERAGENT = "RALMETRA/" + SDK_VERSION;
    public static final String URL = "https://ibsbjstar.symetor.com.cn/";
    public static final String HTTPURL = URL + "CCBIS/ccbMain";
    public static final String APP_TYPE = "1"; //指定接入的平台
}
