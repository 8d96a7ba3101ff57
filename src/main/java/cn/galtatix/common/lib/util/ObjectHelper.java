/*
 * Null checks that throw NullPointerException; the tagged form names the value, e.g. tag "view"
 * gives "view is null".
 */
package cn.galtatix.common.lib.util;


/**
 * Object util
 *
 */
public class ObjectHelper {
    public interface Marker {

    }


    public static void requireNonNull(final Object object) {
        if (object == null) {
            throw new NullPointerException();
        }
    }


    public static void requireNonNull(final Object obj, final String tag) {
        if (obj == null) {
            throw new NullPointerException(tag + " is null");
        }
    }
}
