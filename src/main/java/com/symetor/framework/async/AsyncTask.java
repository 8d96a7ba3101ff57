/*
 * Runs a subclass's doInBackground() inside run() and hands the outcome to the listener. On
 * success it passes the result with a null error. A thrown TransactionException is passed on as
 * is, and any other Throwable is wrapped in a TransactionException carrying SYSTEM_ERROR. With a
 * null listener nothing is notified and the task is not removed from CcbRequestController. When
 * the task was built with showLoading true, the shared loading dialog is dismissed at the end.
 */
package com.symetor.framework.async;

import com.symetor.framework.transaction.CcbRequestController;
import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.ui.widget.CcbLoadingDialog;
import com.symetor.framework.util.CcbLogger;

public abstract class AsyncTask implements Runnable {
    // 系统错误.
    public static final String SYSTEM_ERROR = "系统错误，请联系客服！";
    private final static String TAG = AsyncTask.class.getSimpleName();

    private final ResultListener<?> listener;

    private boolean showUi = false;
    /** 线程是否取消. */
    private volatile boolean isShutDown = false;

    public AsyncTask(final ResultListener<?> listener) {
        this.listener = listener;
    }

    public AsyncTask(final ResultListener<?> listener, boolean showLoading) {
        this.listener = listener;
        this.showUi = showLoading;
    }

    public ResultListener<?> getListener() {
        return listener;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private void notifyResult(final Object result, final TransactionException se) {
        if (listener != null) {
            try {
                // Removal and the callback share one try, so if removal throws, the listener is
                // not called. Either failure is only logged, which lets run() reach its finally.
                CcbRequestController.getInstance().removeRequestAndTask(this);
                ((ResultListener) listener).onExecuted(result, se);
            } catch (final Throwable e) {
                CcbLogger.error(TAG, "Failed to notify result.", e);
            }
        }
    }

    /** @see java.lang.Runnable#run() */
    @Override
    public final void run() {
        Object result = null;
        try {
            CcbLogger.debug(TAG, "doInBackground...");
            result = doInBackground();
            CcbLogger.debug(TAG, "notifyResult...");
            notifyResult(result, null);
        } catch (final TransactionException se) {
            CcbLogger.error(TAG, "Failed to execute task", se);
            notifyResult(null, se);
        } catch (final Throwable e) {
            CcbLogger.error(TAG, "Failed to execute task", e);
            notifyResult(null, new TransactionException(SYSTEM_ERROR, e));
        } finally {
            // This is skipped while isShutDown is true, so a task marked as shut down leaves the
            // loading dialog alone.
            if (showUi && !isShutDown) {
                CcbLoadingDialog.getInstance().dismissLoading();
            }
        }
    }

    protected abstract Object doInBackground() throws TransactionException;
}
