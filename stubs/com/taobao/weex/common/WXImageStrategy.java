package com.taobao.weex.common;

/**
 * Stand-in for the Weex engine's image loading options (the engine is a host program that is not here).
 */
public class WXImageStrategy {
    public String placeHolder;
}
