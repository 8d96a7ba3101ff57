package android.support.v13.view;

import android.view.View;

/**
 * The view helpers of support-v13 that the code calls (support-v13 is not served); they hand on to View.
 */
public class ViewCompat extends android.support.v4.view.ViewCompat {
    protected ViewCompat() {
    }

    public static void setTranslationY(View view, float value) {
        view.setTranslationY(value);
    }
}
