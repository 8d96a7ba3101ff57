package com.symetor.fintech.app.commons.http;

/**
 * 描述：一次网络请求的回调。每次请求依次收到 onHttpStart，onHttpSuccess 或 onHttpFailure 之一，最后 onHttpFinished。
 */
public interface HttpCallback {

    /**
     * 请求已发出
     */
    void onHttpStart();

    /**
     * 请求成功
     *
     * @param requestCode 发起请求时传入的请求码
     * @param result      解析后的返回对象
     */
    void onHttpSuccess(int requestCode, Object result);

    /**
     * 请求失败
     *
     * @param requestCode 发起请求时传入的请求码
     * @param msg         失败说明
     */
    void onHttpFailure(int requestCode, String msg);

    /**
     * 请求结束（成功、失败之后都会调用）
     */
    void onHttpFinished(int requestCode);
}
