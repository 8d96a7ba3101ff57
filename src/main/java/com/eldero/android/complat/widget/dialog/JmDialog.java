package com.eldero.android.complat.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Message dialog with up to two buttons and an optional text field; each button reports its index in
 * the order the buttons were added and the text typed.
 */
public class JmDialog extends AlertDialog {

    protected JmDialog(Context context) {
        super(context);
    }

    public interface OnClickListener {
        void onClick(int which, JmDialog dialog, String content);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private boolean withEditText;
        private String positiveText;
        private OnClickListener positiveListener;
        /**
         * Indexes come from the shared counter in call order, not from the button kind. Positive
         * then negative gives 0 and 1. Setting positive twice and then negative gives 1 and 2.
         */
        private int positiveIndex;
        private String negativeText;
        private OnClickListener negativeListener;
        private int negativeIndex;
        private int buttons;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Without this call the listeners receive "" as the content.
         */
        public Builder setEditText() {
            this.withEditText = true;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            positiveIndex = buttons++;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            negativeIndex = buttons++;
            return this;
        }

        /**
         * cancelable decides whether back and outside taps may close the dialog.
         */
        public JmDialog create(boolean cancelable) {
            final JmDialog dialog = new JmDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setCancelable(cancelable);
            final EditText editText = withEditText ? new EditText(context) : null;
            if (editText != null) {
                dialog.setView(editText);
            }
            // A button is added only when its text is non-null. A null listener leaves the click
            // unreported by this code.
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int w) {
                        if (positiveListener != null) {
                            // The field is read at click time, so the text typed up to the tap is
                            // reported.
                            positiveListener.onClick(positiveIndex, dialog, editText != null ? editText.getText().toString() : "");
                        }
                    }
                });
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int w) {
                        if (negativeListener != null) {
                            negativeListener.onClick(negativeIndex, dialog, editText != null ? editText.getText().toString() : "");
                        }
                    }
                });
            }
            return dialog;
        }
    }
}
