package com.ralmetra.web.bridge.core;

/** 把结果交回发起调用的H5页面。 */
public interface BridgeCallback {

    /**
     * data reaches the page as the answer for the call's callback id.
     */
    void respond(String data);
}
