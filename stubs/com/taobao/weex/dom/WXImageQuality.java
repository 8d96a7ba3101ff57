package com.taobao.weex.dom;

/**
 * Stand-in for the Weex engine's image quality flag (the engine is a host program that is not here).
 */
public enum WXImageQuality {
    ORIGINAL, LOW, NORMAL, HIGH, AUTO
}
