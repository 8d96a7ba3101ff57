package com.symetor.fintech.commons.map.baidu;

public final class BuildConfig{
    /**是否debug*/
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "com.symetor.fintech.commons.map.baidu";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    /**版本名*/
    public static final String VERSION_NAME = "";
    /**版本号*/
    public static final int VERSION_CODE = -1;
    /**是否显示日志*/
    public static final boolean LOG_DEBUG = false;
    public static final boolean PACKAGE_DEBUG = false;
}
