/*
 * Creates pool threads named HttpUtils #1, #2 and so on, numbered per factory, at priority 4, one
 * below Thread.NORM_PRIORITY.
 */
package com.symetor.downloadlib;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class HttpThreadFactory implements ThreadFactory {
    private final AtomicInteger counter = new AtomicInteger(1);

    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "HttpUtils #" + this.counter.getAndIncrement());
        thread.setPriority(4);
        return thread;
    }
}
