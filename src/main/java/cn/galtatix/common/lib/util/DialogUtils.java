/*
 * Helpers that show a dialog and then size its window, and that show or hide the soft keyboard for
 * a view.
 */
package cn.galtatix.common.lib.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;


public class DialogUtils {

    /**
     * Uses the display's pixel width with wrapped height, e.g. a 1080-pixel-wide screen gives a
     * 1080 by WRAP_CONTENT window.
     */
    public static void showFullWidth(Context context, Dialog dialog) {
        show(context, dialog, context.getResources().getDisplayMetrics().widthPixels,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public static void show(Context context, Dialog dialog, int width, int height) {
        // setLayout runs on every call, so calling again on a dialog that is already showing just
        // resizes it.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // A dialog without a window is shown but left at its default size.
            window.setLayout(width, height);
        }
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(View view) {
        // The view takes focus first; SHOW_IMPLICIT is only a request that the input method may
        // decline.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
