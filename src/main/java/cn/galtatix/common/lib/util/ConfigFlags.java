package cn.galtatix.common.lib.util;

public class ConfigFlags {
    /**
     * Fixed defaults are false, false and true; fields are public and mutable.
     */
    public static boolean flagOne = false;
    public static boolean flagTwo = false;
    public static boolean flagThree =true;
}
