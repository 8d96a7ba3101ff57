package com.galnolio.guard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Shows the dialog the extension asked for (title, message); its button sends the action back
 * to the extension. Without an activity to show it on, the message is shown as a toast.
 */
public class DialogTask implements Runnable {

    private final Context context;
    private final String title;
    private final String message;
    private final String action;

    public DialogTask(Context context, String title, String message, String action) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.action = action;
    }

    @Override
    public void run() {
        // Without an activity, or when it is finishing, no dialog can be shown. The message
        // becomes a toast and no action is sent back.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            return;
        }
        // The dialog is not cancelable, so OK is the only way to close it, and that always sends
        // the action back.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The action is handed back on channel 202.
                        MessageDispatcher.getInstance().sendMessage(action, 202);
                    }
                })
                .show();
    }
}
