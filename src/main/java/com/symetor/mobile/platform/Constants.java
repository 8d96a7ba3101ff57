/*
 * Holds the platform's shared constants: channel type codes that PlatformManager matches to pick a
 * channel system, separators for building URLs, MBS public parameter values that
 * PlatformController.setMBSPubPara overwrites at runtime, and the messages and codes used for
 * request errors. The channel codes are compared with equals, so each value must stay distinct.
 */
package com.symetor.mobile.platform;

import android.os.Environment;

/**
 * -功能 常量类.<br>
 */
public class Constants {

    // B2C
    protected static final String CHANNEL_TYPE_0 = "0";
    // B2B
    protected static final String CHANNEL_TYPE_1 = "1";
    // MBS
    protected static final String CHANNEL_TYPE_2 = "2";
    // CCB
    protected static final String CHANNEL_TYPE_3 = "3";
    // JS
    protected static final String CHANNEL_TYPE_JS = "4";
    // PIC
    protected static final String CHANNEL_TYPE_PIC = "5";
    // Version
    protected static final String CHANNEL_TYPE_APPVERSION = "6";

    /**
     * File.getName keeps only the last segment of the external storage directory, not its full
     * path, and the value is read once when the class loads.
     */
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getName();

    /**
     * -MBS中返回的cookie.<br>
     */
    public static String COOKIE_NAME = "";

    /**
     * 请求&拼接
     */
    public static final String YU = "&";

    /**
     * 等于号
     */
    public static final String ONE_EQUAL = "=";

    /**
     * ?拼接
     */
    public final static String WEN = "?";

    /**
     * 响应头 Set-Cookie
     */
    public static final String SET_COOKIE = "Set-Cookie";

    /***
     * MBS公共参数信息
     */
    public static String MBS_SKEY = "skey";
    /**
     * These fields are not final because setMBSPubPara replaces them with the caller's values, or
     * with empty strings when a key is absent.
     */
    public static String MBS_MBSKEY = "mbskey";
    public static String MBS_USERID = "userid";
    public static String MBS_BRANCHID = "branchid";

    /**
     * 安全控制
     */
    public static final boolean IS_SAFE_OPEN = false;
    // 非UI线程中的异常
    public static final String EXCEPTION_NOT_UI_THREAD = "当前线程不是UI线程";
    public static final String EXCEPTION_NOT_UI_THREAD_DETAIL = "Current thread is not UI thread";
    // 请求参数为空
    public static final String EXCEPTION_REQUEST_PARAMS_ERROR = "请求参数为空";
    public static final String EXCEPTION_REQUEST_PARAMS_ERROR_DETAIL = "Request parameters is null or empty";
    // 网络异常
    public static final String EXCEPTION_NETWORK_ERROR = "01";
    // 网络数据解析异常
    public static final String EXCEPTION_NETWORK_DATA_ERROR = "02";
    // 交易处理异常
    public static final String EXCEPTION_EXCHANGE_FAILED = "03";
    // 请求参数格式错误
    public static final String EXCEPTION_REQUEST_PARAMS_FORM_ERROR = "请求参数格式错误";

}
