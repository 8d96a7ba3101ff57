package com.iflytek.crashcollect;

import android.util.Log;

import com.iflytek.crashcollect.customlog.CustomLog;
import com.iflytek.crashcollect.customlog.CustomLogImpl;
import com.iflytek.crashcollect.util.Logger;

public class XLog {

    /**
     * Fixed at class load and never reassigned here, so the null checks below only guard against a
     * null from this field.
     */
    private static CustomLog backend = new CustomLogImpl();

    /**
     * 发送一条 VERBOSE 等级的自定义日志。
     *
     * @param tag Used to identify the source of a log message. It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void v(String tag, String msg) {
        // A null tag becomes "" and a null message becomes the text "null", so the backend never
        // receives null strings.
        if (backend != null) {
            if (tag == null) {
                tag = "";
            }
            if (msg == null) {
                msg = "null";
            }

            // The system log copy is made only in debug mode; the backend always records the entry
            // regardless of debug.
            if (Logger.isDebug()) {
                Log.v(tag, msg);
            }
            backend.log("V", tag, msg);
        }
    }

    /**
     * 发送一条 DEBUG 等级的自定义日志。
     *
     * @param tag Used to identify the source of a log message. It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void d(String tag, String msg) {
        if (backend != null) {
            if (tag == null) {
                tag = "";
            }
            if (msg == null) {
                msg = "null";
            }

            if (Logger.isDebug()) {
                Log.d(tag, msg);
            }
            backend.log("D", tag, msg);
        }
    }

    /**
     * 发送一条 INFO 等级的自定义日志。
     *
     * @param tag Used to identify the source of a log message. It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void i(String tag, String msg) {
        if (backend != null) {
            if (tag == null) {
                tag = "";
            }
            if (msg == null) {
                msg = "null";
            }

            if (Logger.isDebug()) {
                Log.i(tag, msg);
            }
            backend.log("I", tag, msg);
        }
    }

    /**
     * 发送一条 WARN 等级的自定义日志。
     *
     * @param tag Used to identify the source of a log message. It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void w(String tag, String msg) {
        if (backend != null) {
            if (tag == null) {
                tag = "";
            }
            if (msg == null) {
                msg = "null";
            }

            if (Logger.isDebug()) {
                Log.w(tag, msg);
            }
            backend.log("W", tag, msg);
        }
    }

    /**
     * 发送一条 ERROR 等级的自定义日志。
     *
     * @param tag Used to identify the source of a log message. It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void e(String tag, String msg) {
        if (backend != null) {
            if (tag == null) {
                tag = "";
            }
            if (msg == null) {
                msg = "null";
            }

            if (Logger.isDebug()) {
                Log.e(tag, msg);
            }
            backend.log("E", tag, msg);
        }
    }

    /**
     * 发送一条 ERROR 等级的自定义日志。
     *
     * @param tag Used to identify the source of a log message. It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr  An exception to log
     */
    public static void e(String tag, String msg, Throwable tr) {
        if (backend != null) {
            if (tag == null) {
                tag = "";
            }
            // Unlike the other levels, a null message here becomes "" rather than "null", since
            // the throwable carries the detail.
            if (msg == null) {
                msg = "";
            }
            if (Logger.isDebug()) {
                Log.e(tag, msg, tr);
            }
            backend.log("E", tag, msg, tr);
        }
    }

    /**
     * 设置缓存大小。
     */
    public static void setCache(int size) {
        if (backend != null) {
            backend.setMaxSize(size);
        }
    }

    public static String getCurrentCustomLog() {
        return backend == null ? null : backend.getLogs();
    }
}
