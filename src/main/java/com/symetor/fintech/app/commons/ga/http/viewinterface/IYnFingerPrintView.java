/*
 * Fingerprint query callbacks: success passes the raw JSON response string and failure a message,
 * each alongside requestCode.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 *  elms_api_yn_fingerPrint_query
 */
public interface IYnFingerPrintView extends IGAHttpView {

    /**
     * 指纹引用校验成功
     * @param requestCode
     * @param jsonResp
     */
    void onFingerPrintSuccess(int requestCode,String jsonResp);

    void onFingerPrintFailure(int requestCode,String msg);
}
