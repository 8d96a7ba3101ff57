package com.iflytek.crashcollect.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the upload pool's threads "CrashCollect-n" and keeps them from holding the process alive.
 */
class CrashThreadFactory implements ThreadFactory {

    private final AtomicInteger count = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        // Numbering starts at 1. The atomic counter gives distinct names even when threads are
        // created concurrently.
        Thread thread = new Thread(r, "CrashCollect-" + count.getAndIncrement());
        thread.setDaemon(true);
        // Uploads run below normal priority so they yield to the app's own threads.
        thread.setPriority(Thread.NORM_PRIORITY - 1);
        return thread;
    }
}
