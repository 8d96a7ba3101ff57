/*
 * Keeps at most one loading tip dialog in a static field. show cancels any earlier one before
 * building and showing a new dialog, and cancel dismisses it and clears the field.
 */
package com.eldero.android.utils;

import android.content.Context;

import com.eldero.android.complat.widget.dialog.JmTipDialog;

public class LoadingUtils {
    private static JmTipDialog mTipDialog;

    public static void show(Context context, String text) {
        cancel();
        mTipDialog = new JmTipDialog.Builder(context)
                .setIconType(JmTipDialog.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create(false);
        mTipDialog.show();
    }

    public static void cancel() {
        if (mTipDialog != null) {
            mTipDialog.cancel();
            mTipDialog = null;
        }
    }

}
