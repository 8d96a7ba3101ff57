package com.symetor.downloadlib;

/**
 * 读取响应体时的进度回调。
 */
interface ProgressListener {
    void onProgress(long total, long current, boolean finished);
}
