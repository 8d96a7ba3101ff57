/*
 * Wraps android.util.Log behind one fixed tag and one debug switch. Each public method first
 * checks IS_DEBUG and logs nothing when it is false. When it is true, messages longer than
 * LOG_LENGTH characters are split into consecutive pieces, and each piece goes out as its own log
 * call. The five level methods share the same splitting loop and differ only in the Log level they
 * call; printProcess logs at error level, and whoInvokeMe passes its caller text through logV.
 */
package com.symetor.mobile.platform.utils;

import android.util.Log;

/**
 * Log管理类，打开和关闭debug模式的开关在此
 *
 */
public class MbsLogManager {
    /** Log打印的Tag */
    private static final String TAG = "CCB_Platform";

    //正常上线和测试状态下必须是false
	public 	static final boolean IS_DEBUG = false;
    /** 显示大容量Log时每条log最多打印的字符数，超出部分分段打印 */
    private static final int LOG_LENGTH = 3000;

    public 	static final boolean CLOSE_VERIFY_CERTIFICATE = false;
    /**
     * V方式输出Log，测试环境下使用
     *
     * @param msg
     *            log消息
     */
    public static void logV(String msg) {
        if (IS_DEBUG == true) {
            // The test is strictly greater, so a 3000-character message is logged whole. For 7000
            // characters the loop visits i = 0, 3000 and 6000 and logs [0,3000), [3000,6000) and
            // the remainder [6000,7000).
            if (msg.length() > LOG_LENGTH) {
                for (int i = 0; i < msg.length(); i += LOG_LENGTH) {
                    // When a full piece would reach or pass the end, the else branch takes only
                    // what is left, so substring never goes past msg.length(); for exactly 6000
                    // characters the second piece [3000,6000) is taken there.
                    if (i + LOG_LENGTH < msg.length()) {
                        Log.v(TAG, msg.substring(i, i + LOG_LENGTH));
                    } else {
                        Log.v(TAG, msg.substring(i, msg.length()));
                    }
                }
            } else {
                Log.v(TAG, msg);
            }
        }
    }

    /**
     * D方式输出Log，测试环境下使用
     *
     * @param msg
     *            log消息
     */
    public static void logD(String msg) {
        if (IS_DEBUG == true) {
            if (msg.length() > LOG_LENGTH) {
                for (int i = 0; i < msg.length(); i += LOG_LENGTH) {
                    if (i + LOG_LENGTH < msg.length()) {
                        Log.d(TAG, msg.substring(i, i + LOG_LENGTH));
                    } else {
                        Log.d(TAG, msg.substring(i, msg.length()));
                    }
                }
            } else {
                Log.d(TAG, msg);
            }
        }
    }

    /**
     * i方式输出Log，测试环境下使用
     *
     * @param msg
     *            log消息
     */
    public static void logI(String msg) {
        if (IS_DEBUG == true) {
            if (msg.length() > LOG_LENGTH) {
                for (int i = 0; i < msg.length(); i += LOG_LENGTH) {
                    if (i + LOG_LENGTH < msg.length()) {
                        Log.i(TAG, msg.substring(i, i + LOG_LENGTH));
                    } else {
                        Log.i(TAG, msg.substring(i, msg.length()));
                    }
                }
            } else {
                Log.i(TAG, msg);
            }
        }
    }

    /**
     * W方式输出Log，测试环境下使用
     *
     * @param msg
     *            log消息
     */
    public static void logW(String msg) {
        if (IS_DEBUG == true) {
            if (msg.length() > LOG_LENGTH) {
                for (int i = 0; i < msg.length(); i += LOG_LENGTH) {
                    if (i + LOG_LENGTH < msg.length()) {
                        Log.w(TAG, msg.substring(i, i + LOG_LENGTH));
                    } else {
                        Log.w(TAG, msg.substring(i, msg.length()));
                    }
                }
            } else {
                Log.w(TAG, msg);
            }
        }
    }

    /**
     * E方式输出Log，测试环境下使用
     *
     * @param msg
     *            log消息
     */
    public static void logE(String msg) {
        if (IS_DEBUG == true) {
            if (msg.length() > LOG_LENGTH) {
                for (int i = 0; i < msg.length(); i += LOG_LENGTH) {
                    if (i + LOG_LENGTH < msg.length()) {
                        Log.e(TAG, msg.substring(i, i + LOG_LENGTH));
                    } else {
                        Log.e(TAG, msg.substring(i, msg.length()));
                    }
                }
            } else {
                Log.e(TAG, msg);
            }
        }
    }

    /**
     * 在过程输出Log，测试环境下使用
     *
     * @param msg
     *            log消息
     */
    public static void printProcess(String msg) {
        if (IS_DEBUG == true) {
            // Same splitting as logE and at the same error level and tag, so output from the two
            // cannot be told apart in the log.
            if (msg.length() > LOG_LENGTH) {
                for (int i = 0; i < msg.length(); i += LOG_LENGTH) {
                    if (i + LOG_LENGTH < msg.length()) {
                        Log.e(TAG, msg.substring(i, i + LOG_LENGTH));
                    } else {
                        Log.e(TAG, msg.substring(i, msg.length()));
                    }
                }
            } else {
                Log.e(TAG, msg);
            }
        }
    }

    /**
     * 打印调用方法类名、方法名、所在行数
     */
    public static void whoInvokeMe() {
        if (IS_DEBUG) {
            // Reads the frame at the fixed index 5 of the current thread's stack and logs its
            // class, method and line at verbose level through logV; a stack with fewer than six
            // frames would throw ArrayIndexOutOfBoundsException.
            StackTraceElement[] ste = Thread.currentThread().getStackTrace();
            MbsLogManager.logV("ClassName:" + ste[5].getClassName()+ ", MethodName:" + ste[5].getMethodName() + ", LineNumber:" + ste[5].getLineNumber());
        }
    }
}
