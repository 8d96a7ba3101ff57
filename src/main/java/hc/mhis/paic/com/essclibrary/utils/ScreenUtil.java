package hc.mhis.paic.com.essclibrary.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Screen brightness of the card page: "1" full brightness (to show a dynamic code), anything else
 * back to the system setting.
 */
public class ScreenUtil {

    public static void setActivityBrightness(String condition, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // OVERRIDE_NONE lets the system brightness rule again; only this window is affected.
        lp.screenBrightness = "1".equals(condition) ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        // The change takes effect only once the attributes are set back on the window.
        activity.getWindow().setAttributes(lp);
    }
}
