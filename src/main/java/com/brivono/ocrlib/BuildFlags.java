/*
 * Holds DEBUG, a compile-time boolean constant set to true.
 */
package com.brivono.ocrlib;

/**
 * 提供编译期特性开关
 */

public final class BuildFlags
{
    public static final boolean DEBUG = true;
}
