package com.eldero.android.complat.http.callback;

/**
 * Answer of one request: exactly one of the two is called, on the main thread.
 */
public interface RequestCallBack<T> {

    void onSuccess(T data);

    /**
     * errCode is the HTTP status, or -1 for failures that have none.
     */
    void onFail(int errCode, String errMsg);
}
