package com.iflytek.crashcollect.nativecrash;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Names a Linux thread of this process by its tid, read from /proc/self/task/&lt;tid&gt;/comm.
 */
public class ThreadJni {

	/**
	 * @return "&lt;name&gt; &lt;tid&gt;", or a text starting with "Failed" when the thread can't be read
	 */
	public static String getThreadName(int tid) {
		BufferedReader reader = null;
		try {
			// comm holds the kernel's name of the thread on one line.
			reader = new BufferedReader(new FileReader("/proc/self/task/" + tid + "/comm"));
			String name = reader.readLine();
			if (name == null) {
				return "Failed to read name of thread " + tid;
			}
			// E.g. tid 1234 whose comm reads "main" gives "main 1234".
			return name.trim() + " " + tid;
		} catch (Exception e) {
			// No exception leaves; callers tell a failure by the "Failed" prefix.
			return "Failed to read name of thread " + tid + ": " + e.getMessage();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e) {
				}
			}
		}
	}
}
