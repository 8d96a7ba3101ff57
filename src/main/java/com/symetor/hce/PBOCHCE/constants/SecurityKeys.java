/*
 * Holds two mutable static strings that stay null until some code assigns them.
 */
package com.symetor.hce.PBOCHCE.constants;

/**
 * 用来加解密各种数据
 */
public class SecurityKeys {
    public static String DES_IVS;
    public static String DES_KEY;
}
