package com.iflytek.aipsdk.ocr;

/**
 * 结果回调
 */
public interface IOcrResultListener {
    /**
     * 结果回调
     *
     * @param ocrResult
     * @param errorCode
     */
    public void onOcrResult(String ocrResult, int errorCode);
}
