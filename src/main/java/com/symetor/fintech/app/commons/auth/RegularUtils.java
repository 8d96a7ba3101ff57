/*
 * Checks that an ID number is 17 digits followed by a digit or uppercase X.
 */
package com.symetor.fintech.app.commons.auth;

/**
 * 正则校验
 */
public class RegularUtils {

    public static boolean isIdCardNum(String idCard) {
        String reg="^\\d{17}[0-9X]$";
        return idCard.matches(reg);
    }


}
