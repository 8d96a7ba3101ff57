/*
 * Holds one lazily built loading dialog and shows or hides it for an activity; isShowing and
 * dismiss check the same field, so calling them before any show does nothing.
 */
package com.ralmetra.ui.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.ralmetra.R;

public class LoadingDialog {
    private static final String TAG = "cobp_isfxdf";

    private Dialog dialog = null;

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        dismissDialog();
    }

    public void show(Activity activity) {
        showDialog(activity);
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showDialog(Activity activity) {
        // Built once with the first activity passed in and reused afterwards, even for a different
        // activity.
        if (dialog == null) {
            dialog =
                    new AlertDialog.Builder(activity, R.style._cobp_Ccb_Theme_Dialog)
                            .create();
        }

        // Showing is skipped for a finishing activity, but the view is still inflated and set
        // below.
        if (null != activity && !activity.isFinishing())
            dialog.show();

        View dialogView = LayoutInflater.from(activity).inflate(
                R.layout.cobp_kfpt_loading_dialog, null);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        // The content is set after show because AlertDialog installs its own layout when it is
        // first shown, which would replace a view set earlier.
        Window window = dialog.getWindow();
        window.setContentView(dialogView);
    }
}
