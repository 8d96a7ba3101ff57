/*
 * Creates pool threads named with the given name, a dash and a counter that starts at 0. Each
 * thread sets its Android thread priority when it starts running.
 */
package com.symetor.mobile.platform.threadpool;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @Description: 创建线程池的优先级工厂
 */
public class Platform_PriorityThreadFactory implements ThreadFactory {

    private final AtomicInteger mNumber = new AtomicInteger();
    private final String mName;
    private final int mPriority;

    /**
     * @param name
     *            线程池名字
     * @param priority
     *            优先级
     */
    public Platform_PriorityThreadFactory(String name, int priority) {
        mName = name;
        mPriority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        // The priority is set inside run because Process.setThreadPriority applies to the calling
        // thread, which here is the new thread itself.
        return new Thread(r, mName + "-" + mNumber.getAndIncrement()) {

            @Override
            public void run() {
                // 设置优先级到该线程
                Process.setThreadPriority(mPriority);
                super.run();
            }

        };
    }

}
