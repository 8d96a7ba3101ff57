package com.ralmetra.api;

import java.util.Map;

/**
 * 接入方监听：开发者认证结果、H5页面请求接入方能力、H5页面的最终结果。
 */
public interface SDKInitListener {

    void onSuccess(String msg);

    void onFailed(String msg);

    void invokeOtherSDKWithHandle(String tag, String h5params, ResponseThirdSDKListener listener);

    /**
     * Unlike the listener overload, this one carries the SDK token and response headers.
     */
    void invokeOtherSDKWithHandle(String tag, String h5params, String sDKToken, Map respHeader);

    void onReceiveH5Result(String h5params);
}
