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

  public static int d(String s) {
    return println(Log.DEBUG, EVERISK_TAG, s);
  }

  public static int d(String s, String s1) {
    return println(Log.DEBUG, s, s1);
  }

  public static int e(String s) {
    return println(Log.ERROR, EVERISK_TAG, s);
  }

  public static int e(String s, String s1) {
    return println(Log.ERROR, s, s1);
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

  public static int i(String s) {
    return println(Log.INFO, EVERISK_TAG, s);
  }

  public static int i(String s, String s1) {
    return println(Log.INFO, s, s1);
  }

  public static int println(int i, String s, String s1) {
    if (i < iLogLevel) {
      return 0;
    }
    return Log.println(i, s, iLogLevel <= Log.DEBUG ? getTrace() + " " + s1 : s1);
  }

  public static int v(String s) {
    return println(Log.VERBOSE, EVERISK_TAG, s);
  }

  public static int v(String s, String s1) {
    return println(Log.VERBOSE, s, s1);
  }

  public static int w(String s) {
    return println(Log.WARN, EVERISK_TAG, s);
  }

  public static int w(String s, String s1) {
    return println(Log.WARN, s, s1);
  }

  public static int w(Throwable e) {
    return println(Log.WARN, EVERISK_TAG, e + "\r\n" + getExceptionAllinformation(e));
  }
}
