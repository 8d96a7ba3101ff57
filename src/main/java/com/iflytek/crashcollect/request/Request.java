/*
 * Abstract request typed by its parsed result: subclasses turn raw response bytes into T and
 * handle success or an error code.
 */
package com.iflytek.crashcollect.request;

/**
 *
 * 发请求的基类，含request的抽象方法
 *
 */
public abstract class Request<T>{

    /**
     * 当前请求是否取消
     */
    private boolean canceled = false;

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Default form-encoded UTF-8 type, which subclasses may override.
     */
    public String getContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    protected abstract T parseResponse(byte[] response);

    protected abstract void onError(int errorCode);

    protected abstract void onSuccess(T response);

}
