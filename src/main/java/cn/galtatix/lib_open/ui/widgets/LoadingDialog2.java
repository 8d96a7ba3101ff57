/*
 * Wraps a non-cancelable Dialog whose only content is a spinning ProgressBar; create is the only
 * way to get one, and show and dismiss check isShowing first so repeated calls do nothing extra.
 */
package cn.galtatix.lib_open.ui.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;


public class LoadingDialog2 {
    private Dialog dialog;


    private LoadingDialog2() {
    }

    public static LoadingDialog2 create(Activity activity) {
        LoadingDialog2 loading = new LoadingDialog2();
        loading.dialog = new Dialog(activity);
        loading.dialog.setContentView(new ProgressBar(activity));
        // With cancelable off, the back key does not close it, so it stays up until dismiss is
        // called.
        loading.dialog.setCancelable(false);
        return loading;
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
