package com.huawei.hms.scankit.util;

import java.lang.reflect.Array;

/**
 * Index checks on arrays of any type.
 */
public final class ArrayIndexChecker {
    private ArrayIndexChecker() {
    }

    public static boolean isValidIndex(Object array, int index) {
        // Reflection makes this work for primitive arrays too. Array.getLength throws
        // IllegalArgumentException for a non-array object.
        return array != null && index >= 0 && index < Array.getLength(array);
    }
}
