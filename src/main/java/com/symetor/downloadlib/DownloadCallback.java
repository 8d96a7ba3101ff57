package com.symetor.downloadlib;

/**
 * 下载回调，在主线程执行。
 */
public abstract class DownloadCallback<T> {

    /**
     * onStart and onLoading are no-ops unless overridden.
     */
    public void onStart() {
    }

    public void onLoading(long total, long current) {
    }

    public abstract void onSuccess(T result);

    public abstract void onFailure(Throwable t, String strMsg);
}
