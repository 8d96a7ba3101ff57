/*
 * Provides one process-wide executor for background tasks, built from 10 core threads, at most 15
 * threads and a 15-slot queue; tasks arriving when all of these are full are dropped silently by
 * the discard policy.
 */
package com.iflytek.crashcollect.concurrent;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 该类是线程池管理类
 */
public class ThreadPoolManager {
    private static final int CORE_POOL_SIZE = 10;
    private static final int MAX_POOL_SIZE = 15;
    private static final int KEEP_ALIVE_TIME = 10;
    /**
     * Threads beyond the 10 core ones start only when this queue is full, so at most 15 running
     * plus 15 queued tasks are held at once.
     */
    private static final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>(MAX_POOL_SIZE);
    private final static ThreadFactory threadFactory = new CrashThreadFactory();

    public static final ExecutorService executor = new ThreadPoolExecutor(
            CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.SECONDS,
            taskQueue, threadFactory, new ThreadPoolExecutor.DiscardPolicy());
}
