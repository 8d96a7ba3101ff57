package com.ralmetra.callback;

import java.util.Map;

/**
 * 接口请求结果：成功时为应答报文，失败时为错误信息。
 */
public interface ResponseCallback {

    /**
     * Receives the answer as a map of its fields.
     */
    void onSuccess(Map<String, Object> response);

    /**
     * Gets only a text message, no answer fields.
     */
    void onFailure(String message);
}
