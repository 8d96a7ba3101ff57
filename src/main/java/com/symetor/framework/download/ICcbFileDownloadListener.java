package com.symetor.framework.download;

import java.io.File;

/**
 * 文件下载任务
 * Description [文件下载任务]
 * =============================================
 */
public abstract class ICcbFileDownloadListener {

    /**
     * 下载文件回调方法：开始
     */
    public void onStart() {

    }

    /**
     * 下载文件回调方法：文件下载中
     *
     * @param totalSize      文件总大小
     * @param currentSize    已下载文件大小
     */
    public void onLoading(long totalSize, long currentSize) {

    }

    /**
     * 下载文件回调方法：下载成功
     *
     * @param downloadFile
     */
    public abstract void onSuccess(File downloadFile);

    /**
     * 下载单个文件失败
     * @param failReason
     */
    public void onFailure(Exception failReason) {

    }

}
