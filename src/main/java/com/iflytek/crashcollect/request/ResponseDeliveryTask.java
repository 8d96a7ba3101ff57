/*
 * Runs on the delivery handler's thread and hands a Response to its Request. Nothing happens if
 * either is null or if the request was canceled in the meantime. Otherwise success goes to
 * onSuccess with the data, and failure goes to onError with the code.
 */
package com.iflytek.crashcollect.request;

import com.iflytek.crashcollect.util.Logger;

/**
 * 交付、回调的任务
 */
class ResponseDeliveryTask implements Runnable {
    private final Request request;
    private final Response response;
    final ResponseDelivery delivery;

    public ResponseDeliveryTask(ResponseDelivery delivery, Request request, Response response) {
        this.delivery = delivery;
        this.request = request;
        this.response = response;
    }

    @Override
    public void run() {
        Logger.debug("ExecutorDelivery", "ResponseDeliveryRunnable.run");
        if (request != null && response != null) {
            // If this request has been canceled, don't deliver.
            if (request.isCanceled()) {
                Logger.debug("ExecutorDelivery", "ResponseDeliveryRunnable.run | it's canceled, return");
                return;
            }

            if (response.isSuccess()) {
                Logger.debug("ExecutorDelivery", "ResponseDeliveryRunnable.run | deliver succes");
                request.onSuccess(response.data);
            } else {
                Logger.debug("ExecutorDelivery", "ResponseDeliveryRunnable.run | deliver error");
                request.onError(response.errorCode);
            }
        } else {
            Logger.debug("ExecutorDelivery", "ResponseDeliveryRunnable.run | mRequest or mResponse is null");
        }
    }
}
