package com.misarel.everisk.loaderUtils;

import android.util.Log;

import com.misarel.andJni.JniLib1512723589;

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
    return (JniLib1512723589.cI(new Object[]{s, 46}));
  }

  public static int d(String s, String s1) {
    return (JniLib1512723589.cI(new Object[]{s, s1, 47}));
  }

  public static int e(String s) {
    return (JniLib1512723589.cI(new Object[]{s, 48}));
  }

  public static int e(String s, String s1) {
    return (JniLib1512723589.cI(new Object[]{s, s1, 49}));
  }

  public static int e(Throwable e) {
    return (JniLib1512723589.cI(new Object[]{e, 50}));
  }

  // Get Running Stack Function
  private static String getTrace() {
    return ((String) JniLib1512723589.cL(new Object[]{51}));
  }

  public static int i(String s) {
    return (JniLib1512723589.cI(new Object[]{s, 52}));
  }

  public static int i(String s, String s1) {
    return (JniLib1512723589.cI(new Object[]{s, s1, 53}));
  }

  public static int println(int i, String s, String s1) {
    return (JniLib1512723589.cI(new Object[]{i, s, s1, 54}));
  }

  public static int v(String s) {
    return (JniLib1512723589.cI(new Object[]{s, 55}));
  }

  public static int v(String s, String s1) {
    return (JniLib1512723589.cI(new Object[]{s, s1, 56}));
  }

  public static int w(String s) {
    return (JniLib1512723589.cI(new Object[]{s, 57}));
  }

  public static int w(String s, String s1) {
    return (JniLib1512723589.cI(new Object[]{s, s1, 58}));
  }

  public static int w(Throwable e) {
    return (JniLib1512723589.cI(new Object[]{e, 59}));
  }
}
