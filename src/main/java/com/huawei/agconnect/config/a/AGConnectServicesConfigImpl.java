/*
 * Answers config lookups by path and picks its source lazily on the first getString. If an overlay
 * stream was given through overlayWith, JsonConfigReader reads it once; otherwise AppConfigReader
 * reads from the context and package name. The typed getters all go through getString and parse
 * its text. overlayWith only has an effect before that first lookup, because the reader is created
 * once and then kept.
 */
package com.huawei.agconnect.config.a;

import android.content.Context;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.agconnect.config.LazyInputStream;

import java.io.InputStream;

/**
 * Implementation of {@link AGConnectServicesConfig}.
 */
public class AGConnectServicesConfigImpl extends AGConnectServicesConfig {

    private final Object lock = new Object();

    private final Context context;

    private final String packageName;

    /**
     * Volatile so that the double-checked creation in getString publishes a fully built reader to
     * other threads.
     */
    private volatile ConfigReader reader;


    public AGConnectServicesConfigImpl(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    private static LazyInputStream toLazyInputStream(final Context context, final InputStream stream) {
        return new LazyInputStream(context) {
            @Override
            public InputStream get(Context context) {
                return stream;
            }
        };
    }

    // Strips leading slashes and prepends a single one
    private static String normalizePath(final String path) {
        int start = 0;
        if (path.length() > 0) {
            // Example: "//a/b" skips two slashes and yields "/a/b"; "a/b" also yields "/a/b".
            while (path.charAt(start) == '/') {
                start++;
            }
        }
        return "/" + path.substring(start);
    }


    @Override
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        String value = getString(key, String.valueOf(defaultValue));
        // Only "true", in any letter case, parses as true. A stored "yes" gives false, while a
        // missing key with default true gives true.
        return Boolean.parseBoolean(value);
    }

    @Override
    public int getInt(String key) {
        return getInt(key, 0);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        try {
            // A stored non-numeric value such as "abc" makes parseInt throw, and the default is
            // returned.
            return Integer.parseInt(getString(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    @Override
    public String getString(String key) {
        return getString(key, null);
    }

    @Override
    public String getString(String path, String defaultValue) {
        if (path == null) {
            throw new NullPointerException("path must not be null.");
        }

        if (reader == null) {
            synchronized (lock) {
                if (reader == null) {
                    if (overlay != null) {
                        InputStream stream = overlay.loadInputStream();
                        reader = new JsonConfigReader(stream);
                        // The overlay is closed and cleared once read, so it is consumed only
                        // once.
                        overlay.close();
                        overlay = null;
                    } else {
                        reader = new AppConfigReader(context, packageName);
                    }
                }
            }
        }

        String normalized = normalizePath(path);
        return reader.getString(normalized, defaultValue);
    }

    private LazyInputStream overlay;
    @Override
    public void overlayWith(LazyInputStream source) {
        overlay = source;
    }

    @Override
    public void overlayWith(InputStream source) {
        overlayWith(toLazyInputStream(context, source));
    }
}
