package com.taobao.weex.common;

/**
 * Stand-in for the Weex engine's render strategy flag (the engine is a host program that is not here).
 */
public enum WXRenderStrategy {
    APPEND_ASYNC,
    APPEND_ONCE
}
