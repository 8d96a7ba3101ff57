package com.taobao.weex.common;

/**
 * Stand-in for the Weex engine's checked exception (the engine is a host program that is not here).
 */
public class WXException extends Exception {

    public WXException(String message) {
        super(message);
    }
}
