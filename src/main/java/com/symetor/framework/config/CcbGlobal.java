package com.symetor.framework.config;

/**
 * 框架全局设置：客户端版本号、版本类型（生产/UAT）、本地参数校验开关和本地检测页地址。
 * 值可在应用启动时改写。
 */
public class CcbGlobal {

    /**
     * The checks below compare the stored type case-insensitively. SIT has no check of its own.
     */
    public static final String VERSION_TYPE_PRO = "PRO";
    public static final String VERSION_TYPE_UAT = "UAT";
    public static final String VERSION_TYPE_SIT = "SIT";

    /** 客户端版本号 */
    public static String CCB_MBC_VERSION = "1.0.0";

    /** 版本类型：PRO/UAT/SIT */
    public static String CCB_VERSION_TYPE = VERSION_TYPE_PRO;

    /** 发起交易前是否做本地参数校验（默认不做：首次下载前本地还没有UPD_TIMESTAMP等值） */
    public static boolean LOCAL_PARAMS_CHECK = false;

    /** 本地参数校验失败时是否弹框提示 */
    public static boolean LOCAL_PARAMS_CHECK_SHOW_DIALOG = true;

    /** 网络检测页地址，主机取自设置 */
    public static String LOCAL_CHECK_URL = CcbAddress.getHOST_MBS() + "/netcheck/index.html";

    /** 页面配置中网络检测页地址的键 */
    public static String COMMON_LOCAL_CHECK_URL = "COMMON_LOCAL_CHECK_URL";

    public static boolean isCcbVersionTypeEqualsPRO() {
        // equalsIgnoreCase accepts "pro" or "Pro". A null CCB_VERSION_TYPE gives false rather than
        // an exception.
        return VERSION_TYPE_PRO.equalsIgnoreCase(CCB_VERSION_TYPE);
    }

    public static boolean isCcbVersionTypeEqualsUAT() {
        return VERSION_TYPE_UAT.equalsIgnoreCase(CCB_VERSION_TYPE);
    }
}
