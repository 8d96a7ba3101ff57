package hc.mhis.paic.com.essclibrary.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Lets the card pages forbid screen shots ("1") or allow them again (any other value).
 */
public class ScreenShotUtil {

    public static void NotorAllowSceenShot(Activity activity, String condition) {
        if ("1".equals(condition)) {
            // FLAG_SECURE also blanks the page in the recent apps list and on non-secure displays.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            // Null or any value but "1" lifts the block.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
