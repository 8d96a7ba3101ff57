package com.symetor.framework.download;

/**
 * 文件下载任务
 * =============================================
 */
public interface ICcbDownloadHandler {

    /**
     * 取消文件下载任务
     */
    void cancel();

}
