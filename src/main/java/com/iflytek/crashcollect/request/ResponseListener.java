/*
 * Callback that receives either a parsed response or an error code.
 */
package com.iflytek.crashcollect.request;

/**
 * 返回结果的监听
 */

public interface ResponseListener<T> {
    void onSuccess(T response);
    void onError(int errorCode);
}
