/*
 * Assembles ProcessInfo objects from parser callbacks. startProcess opens a new current process,
 * addThread fills its thread map, and endProcess appends it to the shared list only when the pid
 * matches.
 */
package com.iflytek.crashcollect.anr;

import com.iflytek.crashcollect.baseinfocollect.ThreadInfo;
import com.iflytek.crashcollect.util.Logger;

import java.util.HashMap;
import java.util.List;

public class ProcessTraceCollector {
	private ProcessInfo currentProcess;
	private List<ProcessInfo> processes;
	private final String tag = "TraceFileParserImpl";

	public ProcessTraceCollector(List<ProcessInfo> procs) {
		processes = procs;
	}

	/**
	 * Replaces any open process without storing it, and always returns true.
	 */
	public boolean startProcess(long pid, long time, String name) {
		Logger.debug(tag, "start | new process, pid = " + pid + ", time = " + time + ", pkgname = " + name);
		currentProcess = new ProcessInfo();
		currentProcess.pid = pid;
		currentProcess.time = time;
		currentProcess.pkgName = name;
		return true;
	}

	/**
	 * Returns false when no process is open or the pid differs, which makes the parser stop.
	 */
	public boolean endProcess(long pid) {
		Logger.debug(tag, "end | process end, pid = " + pid);
		boolean ret = currentProcess != null && currentProcess.pid == pid;
		if (ret) {
			if (processes != null) {
				processes.add(currentProcess);
			}
		}
		return ret;
	}

	/**
	 * Returns false until startProcess has run. A repeated thread name overwrites the earlier
	 * entry in the map.
	 */
	public boolean addThread(String threadName, long tid, String stat, String stackTrace, boolean isNative) {
		boolean ret = false;
		if (currentProcess != null) {
			if (currentProcess.threads == null) {
				currentProcess.threads = new HashMap<String, ThreadInfo>();
			}

			ThreadInfo ti = new ThreadInfo(tid, threadName, stackTrace);
			ti.setThreadState(stat);
			if (isNative) {
				ti.setNativeThread(true);
			}
			currentProcess.threads.put(threadName, ti);
			ret = true;
		}
		return ret;
	}
}
