package com.ralmetra.api;

/**
 * 接入方处理完H5请求的第三方能力后，经此把结果交回H5页面。
 */
public interface ResponseThirdSDKListener {

    /**
     * Pass the app's result text here; it is handed back to the requesting page.
     */
    void onRespSDKWithHandle(String result);
}
