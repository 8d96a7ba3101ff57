/*
 * Holds one parsed process: pid, header time, command-line name, and its threads keyed by thread
 * name.
 */
package com.iflytek.crashcollect.anr;

import com.iflytek.crashcollect.baseinfocollect.ThreadInfo;

import java.util.Map;

/**
 * 进程信息。
 * 包含全部的线程信息。
 */
public class ProcessInfo {
	/**进程号*/
	public long pid;
	/**进程时间*/
	public long time;
	/**进程名(所在的包名)*/
	public String pkgName;
	/**所有线程信息*/
	public Map<String, ThreadInfo> threads;

	public long getPid() {
		return pid;
	}

	public Map<String, ThreadInfo> getThreads() {
		return threads;
	}


	/**
	 * Two snapshots are equal when pid, time and package name match. The thread map is not
	 * compared.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ProcessInfo that = (ProcessInfo) o;

		if (pid != that.pid) return false;
		if (time != that.time) return false;
		if (pkgName != null ? !pkgName.equals(that.pkgName) : that.pkgName != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = (int) (pid ^ (pid >>> 32));
		result = 31 * result + (pkgName != null ? pkgName.hashCode() : 0);
		result = 31 * result + (int) (time ^ (time >>> 32));
		result = 31 * result + (threads != null ? threads.hashCode() : 0);
		return result;
	}
}
