/*
 * Maps a native thread id to a ThreadInfo: ThreadJni supplies a name string, the trailing id is
 * stripped, and the bare name is looked up through DateUtil2; blank, "Failed…" or unparsable
 * results give null.
 */
package com.iflytek.crashcollect.nativecrash;

import com.iflytek.crashcollect.baseinfocollect.ThreadInfo;
import com.iflytek.crashcollect.util.DateUtil2;
import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.text.StringUtils;

public class ThreadHelper {
	
	public static ThreadInfo getThreadByTid(int tid) {
		ThreadInfo info = null;
		String threadName = ThreadJni.getThreadName(tid);
		if (!StringUtils.isBlank(threadName) && !threadName.startsWith("Failed")) {
			int threadId = 0;
			try {
				// 格式为 "<线程名> <线程id>"
				threadId = Integer.valueOf(threadName.substring(threadName.lastIndexOf(' ') + 1));
				threadName = threadName.substring(0, threadName.lastIndexOf(' '));
			} catch (Exception e) {
				if (Logger.isDebug())
					Logger.error("ThreadHelper", "getThreadById | error", e);
				return info;
			}
			Logger.debug("ThreadHelper", "getThreadByTid | tid = " + tid 
					+ ", threadId = " + threadId + ", threadName = " + threadName);
			info = DateUtil2.getThreadByName(threadName);
		}
		return info;
	}
}
