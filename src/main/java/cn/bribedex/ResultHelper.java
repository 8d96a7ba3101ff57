/*
 * Fills Result objects with fixed error codes and messages, and checks input strings and byte
 * arrays.
 */
package cn.bribedex;

import android.text.TextUtils;

import cn.galtatix.lib_identify.third.Result;

public class ResultHelper {
    /**
     * Sets code 1 with the invalid-or-empty-parameter message; a null result is ignored.
     */
    public static void setParamError(Result result) {
        if (result != null) {
            result.msg = "参数无效或参数为空";
            result.code = 1;
        }
    }

    public static boolean isValidCtidNum(String ctidNum) {
        return !TextUtils.isEmpty(ctidNum) && ctidNum.length() == 8;
    }


    /**
     * Both values must be present with exact lengths: an 8-character number and a 4-character
     * code.
     */
    public static boolean isValidCtidPair(String ctidNum, String verifyCode) {
        return !TextUtils.isEmpty(ctidNum) && ctidNum.length() == 8 && !TextUtils.isEmpty(verifyCode) && verifyCode.length() == 4;
    }

    public static boolean isNotEmptyBytes(byte[] bytes) {
        return bytes != null && bytes.length > 0;
    }

    /**
     * Code 5 marks a missing NFC tag; a null result is ignored.
     */
    public static void setNfcTagNull(Result result) {
        if (result != null) {
            result.msg = "NFC读卡Tag为NULL";
            result.code = 5;
        }
    }

    public static boolean isNotEmptyString(String string) {
        return !TextUtils.isEmpty(string) && string.length() > 0;
    }
}
