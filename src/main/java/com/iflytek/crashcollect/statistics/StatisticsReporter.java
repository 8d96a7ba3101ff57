/*
 * Static hooks for recording events, errors, warnings and log lines; every method body is empty,
 * so calls do nothing and return at once.
 */
package com.iflytek.crashcollect.statistics;

import android.content.Context;

import java.util.HashMap;

public class StatisticsReporter {

	public static void initReport(Context context) {
	}

	public static void recordEvent(Context context, String key) {
	}

	public static void recordEventWithParams(Context context, String key, HashMap<String, String> params) {
	}

	public static void recordError(Context context, String err) {
	}
	
	public static void recordWarning(Context context, String warning) {
	}
	
	public static void recordLog(String logMessage) {
	}

}
