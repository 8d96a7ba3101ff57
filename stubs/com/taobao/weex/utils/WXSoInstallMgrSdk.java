package com.taobao.weex.utils;

/**
 * Stand-in for the Weex engine's native library checks (the engine is a host program that is not here).
 * This stand-in loads no native library, so no CPU is turned away.
 */
public class WXSoInstallMgrSdk {

    public static boolean isCPUSupport() {
        return true;
    }
}
