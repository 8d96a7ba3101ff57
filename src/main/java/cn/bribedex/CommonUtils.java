/*
 * Static helpers for converting dp to pixels, looking up classes by name, unchecked casts and weak
 * references.
 */
package cn.bribedex;

import android.content.Context;

import java.lang.ref.WeakReference;

public class CommonUtils {
    public static int dpToPx(Context context, float dp) {
        if (context != null) {
            float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.625
            // gives 26.25 + 0.5 = 26.75, which truncates to 26.
            return (int) (dp * scale + 0.5f);
        } else {
            return 0;
        }
    }

    /**
     * When the class is not found, the stack trace is printed and null is returned.
     */
    public static Class loadClass(String className) {
        Class clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return clazz;
    }

    public static <T> T cast(Object object) {
        return (T) object;
    }

    /**
     * Returns the value read back through a new weak reference; the argument still holds the
     * object strongly for the whole call.
     */
    public static <T> T unwrap(T value) {
        return weakRef(value).get();
    }

    public static <T> WeakReference<T> weakRef(T value) {
        return new WeakReference<>(value);
    }
}
