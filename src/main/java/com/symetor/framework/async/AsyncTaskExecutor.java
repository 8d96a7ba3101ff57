package com.symetor.framework.async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 执行{@link AsyncTask}的线程池：普通任务和低优先级任务各用一个池，cancel()取消所有未完成的任务。
 */
public class AsyncTaskExecutor {

    /**
     * volatile is required for the double-checked locking in getInstance, so no thread sees a
     * half-built instance.
     */
    private static volatile AsyncTaskExecutor instance;

    private final ExecutorService executor;
    private final ExecutorService lowPriorityExecutor;
    private final List<Future<?>> futures = new ArrayList<Future<?>>();

    private AsyncTaskExecutor() {
        // At most five normal and two low-priority tasks run at once. Further tasks wait in the
        // pools' unbounded queues.
        executor = Executors.newFixedThreadPool(5, new NamedThreadFactory("ccb-task", Thread.NORM_PRIORITY));
        lowPriorityExecutor = Executors.newFixedThreadPool(2, new NamedThreadFactory("ccb-low-task", Thread.MIN_PRIORITY));
    }

    public static AsyncTaskExecutor getInstance() {
        if (instance == null) {
            synchronized (AsyncTaskExecutor.class) {
                if (instance == null) {
                    instance = new AsyncTaskExecutor();
                }
            }
        }
        return instance;
    }

    public void execute(AsyncTask task) {
        track(executor.submit(task));
    }

    public void executeLowPriorityTask(AsyncTask task) {
        track(lowPriorityExecutor.submit(task));
    }

    /**
     * Drops finished futures on every submission so the list does not grow without bound. It is
     * synchronized with cancel, which walks the same list.
     */
    private synchronized void track(Future<?> future) {
        Iterator<Future<?>> it = futures.iterator();
        while (it.hasNext()) {
            if (it.next().isDone()) {
                it.remove();
            }
        }
        futures.add(future);
    }

    /** 取消所有尚未完成的任务 */
    public synchronized void cancel() {
        for (Future<?> future : futures) {
            if (!future.isDone()) {
                // cancel(true) interrupts running tasks. A task that ignores interruption still
                // runs to its end.
                future.cancel(true);
            }
        }
        futures.clear();
    }

    private static class NamedThreadFactory implements ThreadFactory {
        private final String prefix;
        private final int priority;
        private final AtomicInteger count = new AtomicInteger(1);

        NamedThreadFactory(String prefix, int priority) {
            this.prefix = prefix;
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, prefix + "-" + count.getAndIncrement());
            t.setPriority(priority);
            t.setDaemon(true);
            return t;
        }
    }
}
