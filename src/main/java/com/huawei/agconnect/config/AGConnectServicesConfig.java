package com.huawei.agconnect.config;

import java.io.InputStream;

/**
 * The app's AppGallery Connect settings (agconnect-services.json), read by path such as
 * "/client/app_id".
 */
public abstract class AGConnectServicesConfig {

    public abstract boolean getBoolean(String key);

    public abstract boolean getBoolean(String key, boolean defaultValue);

    public abstract int getInt(String key);

    public abstract int getInt(String key, int defaultValue);

    public abstract String getString(String key);

    /**
     * Paths start with "/" and name nested members, as in "/client/app_id".
     */
    public abstract String getString(String key, String defaultValue);

    public abstract void overlayWith(LazyInputStream source);

    public abstract void overlayWith(InputStream source);
}
