package com.iflytek.crashcollect.request;

import com.iflytek.crashcollect.util.Logger2;

/**
 * 交付、回调的任务
 */
class ResponseDeliveryTask implements Runnable {
    private final Request2 request;
    private final Response2 response;
    final ResponseDelivery delivery;

    public ResponseDeliveryTask(ResponseDelivery delivery, Request2 request, Response2 response) {
        this.delivery = delivery;
        this.request = request;
        this.response = response;
    }

    @Override
    public void run() {
        Logger2.debug("ExecutorDelivery", "ResponseDeliveryRunnable.run");
        // A null request or response is only logged and then dropped.
        if (request != null && response != null) {
            // If this request has been canceled, don't deliver.
            if (request.isCanceled()) {
                Logger2.debug("ExecutorDelivery", "ResponseDeliveryRunnable.run | it's canceled, return");
                return;
            }

            // Success means error code 0. The data may still be null if parseResponse returned
            // null.
            if (response.isSuccess()) {
                Logger2.debug("ExecutorDelivery", "ResponseDeliveryRunnable.run | deliver succes");
                request.onSuccess(response.data);
            } else {
                Logger2.debug("ExecutorDelivery", "ResponseDeliveryRunnable.run | deliver error");
                request.onError(response.errorCode);
            }
        } else {
            Logger2.debug("ExecutorDelivery", "ResponseDeliveryRunnable.run | mRequest or mResponse is null");
        }
    }
}
