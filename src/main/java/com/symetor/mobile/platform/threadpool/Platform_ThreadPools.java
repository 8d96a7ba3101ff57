/*
 * Provides one lazily created executor that runs submitted Runnables on background-priority
 * threads from Platform_PriorityThreadFactory. The pool has 4 core threads, a maximum of 6, and a
 * 30-second keep-alive.
 */
package com.symetor.mobile.platform.threadpool;

import android.os.Process;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 线程池管理
 *             <p>
 *             线程池等待队列采用LinkedBlockingDeque无限等待任务的队列
 *             </p>
 */
public class Platform_ThreadPools {

    /** 核心线程池 */
    private static final int POOL_SIZE = 4;
    /** 最大线程池 */
    private static final int MAX_POOL_SIZE = 6;
    /** 线程保持的存活时间 */
    private static final int KEEP_ALIVE_TIME = 30;

    private static Platform_ThreadPools threadPools;

    private final Executor mExecutor;

    private Platform_ThreadPools() {
        final ThreadFactory threadFactory = new Platform_PriorityThreadFactory("thread-pool", Process.THREAD_PRIORITY_BACKGROUND);
        // The deque is unbounded, and ThreadPoolExecutor adds threads beyond the core size only
        // when the queue refuses a task. With this queue, extra tasks wait in line while at most
        // POOL_SIZE threads run.
        final BlockingQueue<Runnable> blockQueue = new LinkedBlockingDeque<Runnable>();

        // 创建线程池
        mExecutor = new ThreadPoolExecutor(POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.SECONDS, blockQueue, threadFactory);
    }

    public static Platform_ThreadPools getInstance() {
        if (null == threadPools) {
            threadPools = new Platform_ThreadPools();
        }
        return threadPools;
    }

    /**
     * Queues the task and returns immediately, without a result or Future.
     */
    public void submit(Runnable task) {
        mExecutor.execute(task);
    }

}
