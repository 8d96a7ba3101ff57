package com.symetor.fintech.app.commons.ga.ui.utils.updateapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one horizontal progress dialog shown while the new package downloads (0-100).
 */
public class HProgressDialogUtils {
    private static ProgressDialog sHorizontalProgressDialog;

    private HProgressDialogUtils() {
    }

    public static void showHorizontalProgressDialog(Context context, String msg, boolean isShowSize) {
        // Any dialog already shown is closed first, so at most one exists.
        cancel();
        // A finishing Activity cannot show a window; in that case the call returns with no dialog.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        sHorizontalProgressDialog = new ProgressDialog(context);
        sHorizontalProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        sHorizontalProgressDialog.setCanceledOnTouchOutside(false);
        sHorizontalProgressDialog.setCancelable(false);
        sHorizontalProgressDialog.setMax(100);
        if (!isShowSize) {
            // An empty format hides the "current/max" numbers under the bar.
            sHorizontalProgressDialog.setProgressNumberFormat("");
        }
        sHorizontalProgressDialog.setMessage(msg);
        sHorizontalProgressDialog.show();
    }

    public static void setProgress(int current) {
        if (sHorizontalProgressDialog == null) {
            return;
        }
        sHorizontalProgressDialog.setProgress(current);
        // At 100 or more the dialog closes itself; later calls do nothing until it is shown again.
        if (sHorizontalProgressDialog.getProgress() >= sHorizontalProgressDialog.getMax()) {
            cancel();
        }
    }

    public static void cancel() {
        if (sHorizontalProgressDialog != null) {
            try {
                sHorizontalProgressDialog.dismiss();
            } catch (RuntimeException ignored) {
                // the window may already be gone with its Activity
            }
            // Cleared even when dismiss threw, so the next show starts fresh.
            sHorizontalProgressDialog = null;
        }
    }
}
