package com.huawei.agconnect.config.a;

/**
 * A source of configuration values by path.
 */
interface ConfigReader {
    String getString(String path, String defaultValue);
}
