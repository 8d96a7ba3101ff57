package cn.galtatix.lib_open.ui.widgets;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Short prompt with one confirming button.
 */
public class PromptDialog {
    private final AlertDialog dialog;

    public PromptDialog(Context context) {
        // The button has a null listener, yet it still closes the dialog.
        dialog = new AlertDialog.Builder(context)
                .setPositiveButton("确定", null)
                .create();
    }

    public void show(CharSequence message) {
        dialog.setMessage(message);
        // Showing while open only swaps the message, so prompts never stack.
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
