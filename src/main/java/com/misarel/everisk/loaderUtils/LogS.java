package com.misarel.everisk.loaderUtils;

import android.util.Log;


public class LogS {
  /**
   * Defaults to the error level.
   */
  protected static int iLogLevel = Log.ERROR;
  public static final String EVERISK_TAG = "EveriskLog-Loader";

  /**
   * Logs with the shared default tag.
   */
  public static int println(int prioty, String msg) {
    return println(prioty, LogS.EVERISK_TAG, msg);
  }
  /**
   * Builds one line per stack frame, each prefixed by a tab and ended with CRLF. It holds frames
   * only, without the exception message. An empty trace gives "".
   */
  public static String getExceptionAllinformation(Throwable ex) {
    String sOut = "";
    StackTraceElement[] trace = ex.getStackTrace();
    for (StackTraceElement s : trace) {

      sOut += "\tat " + s.toString() + "\r\n";
    }
    return sOut;

  }

  public static int d(String msg) {
    return println(Log.DEBUG, EVERISK_TAG, msg);
  }

  public static int d(String tag, String msg) {
    return println(Log.DEBUG, tag, msg);
  }

  public static int e(String msg) {
    return println(Log.ERROR, EVERISK_TAG, msg);
  }

  public static int e(String tag, String msg) {
    return println(Log.ERROR, tag, msg);
  }

  public static int e(Throwable e) {
    return println(Log.ERROR, EVERISK_TAG, e + "\r\n" + getExceptionAllinformation(e));
  }

  // Get Running Stack Function
  private static String getTrace() {
    StackTraceElement[] stack = Thread.currentThread().getStackTrace();
    for (StackTraceElement element : stack) {
      String name = element.getClassName();
      if (!name.equals(LogS.class.getName()) && !name.startsWith("java.") && !name.startsWith("dalvik.")) {
        return element.getClassName() + "." + element.getMethodName() + "(" + element.getLineNumber() + ")";
      }
    }
    return "";
  }

  public static int i(String msg) {
    return println(Log.INFO, EVERISK_TAG, msg);
  }

  public static int i(String tag, String msg) {
    return println(Log.INFO, tag, msg);
  }

  public static int println(int priority, String tag, String msg) {
    if (priority < iLogLevel) {
      return 0;
    }
    return Log.println(priority, tag, iLogLevel <= Log.DEBUG ? getTrace() + " " + msg : msg);
  }

  public static int v(String msg) {
    return println(Log.VERBOSE, EVERISK_TAG, msg);
  }

  public static int v(String tag, String msg) {
    return println(Log.VERBOSE, tag, msg);
  }

  public static int w(String msg) {
    return println(Log.WARN, EVERISK_TAG, msg);
  }

  public static int w(String tag, String msg) {
    return println(Log.WARN, tag, msg);
  }

  public static int w(Throwable e) {
    return println(Log.WARN, EVERISK_TAG, e + "\r\n" + getExceptionAllinformation(e));
  }
}
