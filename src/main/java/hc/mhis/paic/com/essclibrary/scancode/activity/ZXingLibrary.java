package hc.mhis.paic.com.essclibrary.scancode.activity;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Keeps the screen size the scanner sizes its preview by.
 */
public class ZXingLibrary {

    /**
     * All three stay 0 until initDisplayOpinion runs; a null context leaves earlier values in
     * place.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static float density;

    public static void initDisplayOpinion(Context context) {
        if (context == null) {
            return;
        }
        // Width and height follow the screen orientation at the time of the call.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }
}
