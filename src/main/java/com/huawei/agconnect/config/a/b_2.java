package com.huawei.agconnect.config.a;

/**
 * A source of configuration values by path.
 */
interface b_2 {
    /**
     * Returns defaultValue when the path holds no value.
     */
    String a(String path, String defaultValue);
}
