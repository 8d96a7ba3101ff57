package com.iflytek.aipsdk.ocr;

/**
 * 初始化回调
 */
public interface IOcrInitListener {
    /**
     * 初始化回调
     *
     * @param errorCode
     */
    public void onOcrInitListener(int errorCode);
}
