/*
 * Shared base for capture tasks. It holds the unwrapped activity, a TitleInfo config handed out
 * through get(), and a Result that subclasses fill in. A calling thread parks in awaitResult() on
 * a one-shot latch until releaseWait() or finish() counts it down, so the result must be written
 * before the release.
 */
package cn.bribedex;

import android.app.Activity;

import cn.galtatix.beans.Result;

import java.util.concurrent.CountDownLatch;

public abstract class BaseCaptureTask<T> implements ConfigSupplier<Result<T>> {
    protected Activity activity;
    protected TitleInfo config;
    protected Result<T> result;
    protected CountDownLatch latch;

    public BaseCaptureTask(Activity activity) {
        this.activity = CommonUtils.unwrap(activity);
        config = new TitleInfo();
        result = new Result<>();
    }

    @Override
    public TitleInfo get() {
        return config;
    }

    /**
     * Counts down only a latch that exists and is still open, so an early or repeated call does
     * nothing.
     */
    protected void releaseWait() {
        if (latch != null && latch.getCount() > 0) {
            latch.countDown();
        }
    }

    public void finish() {
        releaseWait();
    }

    public Result<T> getResult() {
        return result;
    }

    // Blocks the calling thread until releaseWait() is called; never blocks the main thread
    protected void awaitResult() {
        if (!Thread.currentThread().getName().equals("main")) {
            latch = new CountDownLatch(1);
            try {
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


}
