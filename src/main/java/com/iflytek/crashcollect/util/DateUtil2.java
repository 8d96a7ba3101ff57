package com.iflytek.crashcollect.util;

import com.iflytek.crashcollect.baseinfocollect.ThreadInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;

/**
 * Snapshots of the live threads and of the system log, taken when a crash is recorded.
 */
public class DateUtil2 {

	/**
	 * Every live thread of this process with its stack and state.
	 */
	public static ArrayList<ThreadInfo> getThreadInfos() {
		ArrayList<ThreadInfo> infos = new ArrayList<ThreadInfo>();
		try {
			for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
				infos.add(toThreadInfo(entry.getKey(), entry.getValue()));
			}
		} catch (Throwable t) {
			Logger.error("DateUtil2", "getThreadInfos error", t);
		}
		return infos;
	}

	public static ArrayList<ThreadInfo> getAllThreadInfos() {
		return getThreadInfos();
	}

	/**
	 * The first live thread with this name, or null.
	 */
	public static ThreadInfo getThreadByName(String threadName) {
		if (threadName == null) {
			return null;
		}
		for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
			if (threadName.equals(entry.getKey().getName())) {
				return toThreadInfo(entry.getKey(), entry.getValue());
			}
		}
		return null;
	}

	private static ThreadInfo toThreadInfo(Thread thread, StackTraceElement[] stack) {
		StringBuilder sb = new StringBuilder();
		if (stack != null) {
			for (StackTraceElement element : stack) {
				sb.append("at ").append(element.toString()).append("\n");
			}
		}
		ThreadInfo info = new ThreadInfo(thread.getId(), thread.getName(), sb.toString());
		info.setThreadState(thread.getState().name());
		return info;
	}

	/**
	 * The end of this process's log (logcat -d), at most maxLength characters; "" when logcat can't
	 * be run.
	 */
	public static String getLogcat(int maxLength) {
		StringBuilder sb = new StringBuilder();
		Process process = null;
		BufferedReader reader = null;
		try {
			process = Runtime.getRuntime().exec(new String[] {"logcat", "-d", "-v", "threadtime",
					"--pid=" + android.os.Process.myPid()});
			reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line;
			while ((line = reader.readLine()) != null) {
				sb.append(line).append("\n");
				if (sb.length() > maxLength * 2) {
					sb.delete(0, sb.length() - maxLength);
				}
			}
		} catch (Throwable t) {
			Logger.debug("DateUtil2", "getLogcat | " + t);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e) {
				}
			}
			if (process != null) {
				process.destroy();
			}
		}
		if (sb.length() > maxLength) {
			sb.delete(0, sb.length() - maxLength);
		}
		return sb.toString();
	}
}
