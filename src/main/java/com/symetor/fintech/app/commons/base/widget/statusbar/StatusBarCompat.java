package com.symetor.fintech.app.commons.base.widget.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * 描述：状态栏颜色设置（Android 5.0 及以上）
 */
public class StatusBarCompat {

    public static void setStatusBarColor(Activity activity, int statusColor) {
        // Below API 21 this does nothing, since Window.setStatusBarColor does not exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // A translucent status bar ignores the set color, and the window must be drawing
            // system bar backgrounds for the color to appear at all.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusColor);
        }
    }
}
