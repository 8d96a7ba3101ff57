/*
 * Toast helper that can be called from any thread, because the toast itself is posted to the main
 * looper.
 */
package cn.galtatix.common.lib.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;


public class ToastUtils2 {

    /**
     * Shows the text as a short toast on the main thread.
     */
    public static void show(final Context context, final CharSequence text) {
        // A null context or null text shows nothing.
        if (context == null || text == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The application context is used, so the toast does not hold on to an activity
                // passed in.
                Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
