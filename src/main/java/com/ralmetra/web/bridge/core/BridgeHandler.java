package com.ralmetra.web.bridge.core;

/** 处理H5页面经桥发来的调用。 */
public interface BridgeHandler {

    /**
     * In BridgeWebView this runs on the main thread; answer through callback, now or later.
     */
    void handler(String data, BridgeCallback callback);
}
