/*
 * Static screen metrics that init fills from a context: pixel size, navigation bar height and
 * scale factors relative to 750 and 1334.
 */
package cn.galtatix.common.lib.util;

import android.content.Context;
import android.util.DisplayMetrics;


public class ScreenConfig {

    /**
     * All values stay at their defaults until init fills them; mode starts at 1.
     */
    public static int widthPx;
    public static int heightPx;
    public static int navBarHeight;
    public static float scaleX;
    public static float scaleY;
    public static int mode;

    public static void init(final Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        widthPx = metrics.widthPixels;
        heightPx = metrics.heightPixels;
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // When the platform has no navigation_bar_height dimension the id is 0 and the height
        // stays 0.
        navBarHeight = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        // Float division, so a 1080-pixel width gives scaleX 1.44.
        scaleX = widthPx / 750f;
        scaleY = heightPx / 1334f;
    }
    static {
        mode = 1;
    }
}
