package com.eldero.android.complat.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShort(final CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(final CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    /**
     * A null text is ignored. Posting to the main looper makes this callable from any thread.
     */
    private static void show(final CharSequence text, final int duration) {
        if (text == null) {
            return;
        }
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // Uses the application context, so the toast is not tied to an Activity.
                Toast.makeText(Utils.getApp(), text, duration).show();
            }
        });
    }
}
