/*
 * Lazily created singleton that sets or clears the light-status-bar flag on a window's decor view,
 * so status bar icons draw dark or light.
 */
package cn.galtatix.common.lib.util;

import android.annotation.TargetApi;
import android.view.Window;
import android.os.Build;
import android.view.View;


public class StatusBarHelper {

    private static StatusBarHelper instance;
    private StatusBarHelper() {}

    public static StatusBarHelper getInstance() {
        // The lock is skipped once an instance exists; createInstance checks again under the class
        // lock before creating one.
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    @TargetApi(23)
    public void setDarkStatusBarIcons(Window window, boolean dark) {
        // The flag needs API 23, so earlier versions and a null window are left untouched.
        if (window == null || Build.VERSION.SDK_INT < 23) {
            return;
        }
        View decor = window.getDecorView();
        // Reads the current flags and changes one bit, so the other system UI flags are kept.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    private static void createInstance() {
        synchronized (StatusBarHelper.class) {
            if (instance == null) {
                instance = new StatusBarHelper();
            }
        }
    }
}
