package com.symetor.fintech.app.productions.sdga.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * The "done" notice: a message with one confirm button (YesDialog's), which tells the listener and closes.
 */
public class TickDialog extends YesDialog {

    /**
     * This is null when the message-only constructor is used; the button then just closes.
     */
    private OnYesClickListener onTickClickListener;

    public interface OnYesClickListener {
        void onDialogButtonClick();
    }

    public TickDialog(@NonNull Context context, String message) {
        super(context, message);
    }

    public TickDialog(@NonNull Context context, String message, OnYesClickListener onYesClickListener) {
        super(context, message);
        this.onTickClickListener = onYesClickListener;
    }

    /**
     * This replaces the inherited click handling.
     */
    @Override
    public void onClick(View v) {
        // The listener runs before the dialog closes.
        if (onTickClickListener != null) {
            onTickClickListener.onDialogButtonClick();
        }
        dismiss();
    }
}
