package com.symetor.fintech.app.commons.http.retrofit;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 描述：网络请求日志输出，供 HttpLoggingInterceptor 使用；过长的报文分段输出。
 */
public class CcbftHttpLogger implements HttpLoggingInterceptor.Logger {

    private static final String TAG = "CcbftHttp";
    private static final int MAX_LENGTH = 3000;

    @Override
    public void log(String message) {
        if (message == null) {
            return;
        }
        // Log lines are length-limited, so long messages are split into 3000-character pieces:
        // 7000 characters log as 3000, 3000 and 1000.
        for (int start = 0; start < message.length(); start += MAX_LENGTH) {
            Log.d(TAG, message.substring(start, Math.min(message.length(), start + MAX_LENGTH)));
        }
        // An empty message skips the loop above and is still logged once.
        if (message.length() == 0) {
            Log.d(TAG, message);
        }
    }
}
