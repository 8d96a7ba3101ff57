/*
 * A single shared dispatcher that moves request outcomes onto one Android Handler's thread. init
 * creates it once; later init calls return the first instance and ignore their handler.
 * postResponse wraps each outcome in a ResponseDeliveryTask.
 */
package com.iflytek.crashcollect.request;

import android.os.Handler;

/**
 * 当数据来时进行回调的辅助类，它是一个单例，所以用init（）初始化回调句柄
 * 回调都post到该句柄处理
 */
public class ResponseDelivery {

    private final String tag = "ExecutorDelivery";
    private static ResponseDelivery instance;
    /**
     * 处理回调的handler
     */
    private Handler handler;

    private ResponseDelivery(Handler handler) {
        this.handler = handler;
    }

    public static ResponseDelivery init(Handler handler) {
        if (instance == null) {
            synchronized (ResponseDelivery.class) {
                if (instance == null) {
                    instance = new ResponseDelivery(handler);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null until init has run.
     */
    public static ResponseDelivery getInstance() {
        return instance;
    }

    /**
     * 把响应和request对象post到handler中处理
     */
    public void postResponse(Request request, Response<?> response) {
        // The Handler given to the first init call runs every callback; if that handler was null,
        // this throws NullPointerException.
        handler.post(new ResponseDeliveryTask(this, request, response));
    }
}
