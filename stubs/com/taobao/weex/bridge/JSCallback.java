package com.taobao.weex.bridge;

/**
 * Stand-in for the Weex engine's callback into a script (the engine is a host program that is not here).
 */
public interface JSCallback {

    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
