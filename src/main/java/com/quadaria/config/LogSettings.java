package com.quadaria.config;

/**
 * Logging switch of the analytics SDK. Info, warn and debug logs are written only when enabled;
 * errors always are.
 */
public class LogSettings {

    /**
     * Volatile so a change on one thread is seen by logging on others.
     */
    public static volatile boolean enabled = false;
}
