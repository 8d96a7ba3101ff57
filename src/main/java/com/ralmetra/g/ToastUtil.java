package com.ralmetra.g;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 提示信息（可在任意线程调用，在主线程显示）。
 */
public class ToastUtil {

    public static void show(final Context context, final String msg) {
        // A null context or empty message does nothing.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // Off the main thread, the toast is posted to the main looper and appears later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
