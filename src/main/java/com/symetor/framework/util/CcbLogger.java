package com.symetor.framework.util;

import android.util.Log;

/**
 * 框架日志工具：按级别输出带TAG的日志，级别低于{@link #level}的日志不输出。
 */
public class CcbLogger {

    public static final int DEBUG = Log.DEBUG;
    public static final int INFO = Log.INFO;
    public static final int WARN = Log.WARN;
    public static final int ERROR = Log.ERROR;
    /**
     * Above every Android log priority, so setLevel(NONE) suppresses all output.
     */
    public static final int NONE = Integer.MAX_VALUE;

    /** 当前输出级别，上线版本只输出警告和错误 */
    private static int level = WARN;

    /**
     * A message passes only when level <= its priority. For example, at WARN, debug and info calls
     * are dropped.
     */
    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static int getLevel() {
        return level;
    }

    public static void debug(String tag, String msg) {
        if (level <= DEBUG) {
            // String.valueOf turns a null message into the text "null" before it reaches Log.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg, Throwable e) {
        if (level <= DEBUG) {
            Log.d(tag, String.valueOf(msg), e);
        }
    }

    public static void info(String tag, String msg) {
        if (level <= INFO) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg, Throwable e) {
        if (level <= INFO) {
            Log.i(tag, String.valueOf(msg), e);
        }
    }

    public static void warn(String tag, String msg) {
        if (level <= WARN) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void warn(String tag, String msg, Throwable e) {
        if (level <= WARN) {
            Log.w(tag, String.valueOf(msg), e);
        }
    }

    public static void error(String tag, String msg) {
        if (level <= ERROR) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg, Throwable e) {
        if (level <= ERROR) {
            Log.e(tag, String.valueOf(msg), e);
        }
    }
}
