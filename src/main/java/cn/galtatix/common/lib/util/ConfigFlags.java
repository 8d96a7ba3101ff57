/*
 * Global mutable switches; localMode and testMode start false, flagThree true.
 */
package cn.galtatix.common.lib.util;

public class ConfigFlags {
    public static boolean localMode = false;
    public static boolean testMode = false;
    public static boolean flagThree =true;
}
