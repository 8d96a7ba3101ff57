/*
 * Stateless static helpers; no method keeps anything between calls.
 */
package cn.galtatix.common.lib.util;

import android.content.Context;


import java.lang.ref.WeakReference;

public class ReflectUtils {

    /**
     * Small helpers: class lookup (null when missing), unchecked cast, null check, dp to px, weak
     * reference.
     */
    public static Class findClass(String className) {
        try {
            // Only ClassNotFoundException becomes null; errors raised while the class initializes
            // still propagate.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static <T> T passThrough(Object obj) {
        return (T) obj;
    }

    public static <T> T checkNotNull(T t) {
        if (t == null) {
            throw new NullPointerException();
        }
        return t;
    }

    public static int dipToPx(Context context, float dpValue) {
        // Adds 0.5 before truncating so the result rounds: 10dp at density 2.75 is 27.5 + 0.5,
        // giving 28 px. A null context gives 0.
        return context == null ? 0 : (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static <T> WeakReference<T> weakReference(T t) {
        return new WeakReference<>(t);
    }
}
