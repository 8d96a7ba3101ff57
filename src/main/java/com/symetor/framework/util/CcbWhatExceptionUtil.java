/*
 * Classifies a TransactionException by the part of its code after the first dot. A null exception
 * gives NULL. An empty code, a code with no dot, or nothing after the dot gives EMPTY. Otherwise
 * the suffix is tested in order: three digits, then any digit, then anything else. ERROR and
 * STRING are never returned here.
 */
package com.symetor.framework.util;

import android.text.TextUtils;

import com.symetor.framework.transaction.TransactionException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 判断错误类型
 */
public class CcbWhatExceptionUtil {

    public enum ExceptionType {
        HTTP_STATUS_CODE, //http状态码
        CCB_ERROR_CODE, //CCB错误码
        EXCEPTION_NAME, //异常名称
        ERROR, //绑定异常或Uncaught Throwable
        EMPTY, //空字符串
        NULL, //空对象
        STRING, //普通字符串
    }

/**
 * 判断code的类型，取第一个"."之后的部分：
 * 1. http状态码，3位数字
 * 2. CCB错误码，包含数字
 * 3. 异常名称，不包含数字且不为空
 * 4. 空字符串，code为空、不含"."或"."之后为空
 * 5. null，异常对象为空
 * @param e 异常对象
 * @return 异常类型
 */
public static ExceptionType whatKindOfTheException(TransactionException e) {

    ExceptionType exceptionType;
    //为空对象
    if (null == e) {
        exceptionType = ExceptionType.NULL;
    } else {
        String code = e.getCode();
        //为空字符串
        if (TextUtils.isEmpty(code)) {
            exceptionType = ExceptionType.EMPTY;
        } else {
            //取.后第一个子串开始判断

            int index = code.indexOf(".");
            // Only the first dot splits: "A.B.404" leaves "B.404", which has five characters and a
            // digit, so it is CCB_ERROR_CODE.
            if (-1 != index) {
                code = code.substring(index + 1);
                if (TextUtils.isEmpty(code)) {
                    exceptionType = ExceptionType.EMPTY;
                } else if (3 == code.length() && isNumeric(code)) {
                    exceptionType = ExceptionType.HTTP_STATUS_CODE;
                } else if (isContainNumber(code)) {
                    exceptionType = ExceptionType.CCB_ERROR_CODE;
                } else {
                    // A suffix with no digits, such as "X.IOException", lands here.
                    exceptionType = ExceptionType.EXCEPTION_NAME;
                }
            } else {
                // A code without any dot, even "404", is treated as EMPTY.
                exceptionType = ExceptionType.EMPTY;
            }

        }
    }
    return exceptionType;


}

private static boolean isNumeric(String str) {
    // The pattern also matches an empty string, but the caller has already excluded that case.
    Pattern pattern = Pattern.compile("[0-9]*");
    Matcher isNum = pattern.matcher(str);
    if (isNum.matches()) {
        return true;
    }
    return false;

}

private static boolean isContainNumber(String str) {
    // Matches when at least one digit appears anywhere in the string.
    Pattern pattern = Pattern.compile(".*\\d+.*");
    Matcher matcher = pattern.matcher(str);
    if (matcher.matches()) {
        return true;
    } else {
        return false;
    }
}
}
