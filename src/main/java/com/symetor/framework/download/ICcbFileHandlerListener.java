package com.symetor.framework.download;

/**
 * Description [文件下载回调] =============================================
 */
interface ICcbFileHandlerListener {

    /**
     * 下载进度通知
     *
     * @param total         总大小
     * @param current       已下载
     * @param needRefreshUi 是否立即刷新进度
     */
    void noticeHandle(long total, long current, boolean needRefreshUi);

}
