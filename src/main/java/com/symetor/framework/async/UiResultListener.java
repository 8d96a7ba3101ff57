/*
 * Delivers task outcomes on a Handler's thread, which by default uses the main looper. Each
 * onExecuted call is posted to that thread. There, an error dismisses the loading dialog and goes
 * to onError, which by default shows an error dialog, while a null error passes the result to
 * onSuccess.
 */
package com.symetor.framework.async;

import android.os.Handler;
import android.os.Looper;

import com.symetor.framework.ui.widget.CcbLoadingDialog;
import com.symetor.framework.util.CcbDialogUtils;
import com.symetor.framework.util.CcbLogger;

public abstract class UiResultListener<T> extends ResultListener<T> {
    private final static String TAG = UiResultListener.class.getSimpleName();

    private Handler handler;

    public UiResultListener() {
        this(null);
    }

    public UiResultListener(final Handler handler) {
        if (handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        } else {
            this.handler = handler;
        }

        CcbLogger.debug(TAG, "Handler:[" + handler + "]");
	}

	protected abstract void onSuccess(T result);

	protected void afterLogin() {
	}

	protected void onLoginCancelled() {
	}

	@Override
	public final void onExecuted(final T result, final Exception e) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				CcbLogger.debug(TAG, "onExecuted(" + result + "," + e + ")...");
                if (e != null) {
                    CcbLoadingDialog.getInstance().dismissLoadingDialog();
                    // A framework SecurityException is dropped here once the dialog is dismissed,
                    // so neither onError nor onSuccess runs.
                    if (!(e instanceof com.symetor.framework.transaction.SecurityException)) {
						onError(e);
					}
				} else {
					onSuccess(result);
				}
			}
		});
	}

    protected void onError(Exception e) {
        CcbDialogUtils.showError(e);
    }
}
