package com.symetor.fintech.app.commons.ga.storage;

final public class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "com.symetor.fintech.app.commons.ga.storage";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
    // Field from build type: release
    public static final boolean LOG_DEBUG = false;
    // Field from build type: release
    public static final boolean PACKAGE_DEBUG = false;
}
