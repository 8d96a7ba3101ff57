package com.iflytek.crashcollect.dump;

/**
 * A heap dump written for a crash: the crash's id and time, and the dump file.
 */
public class DumpEntity {

	private String crashId;
	private String crashTime;
	private String dumpPath;

	/**
	 * Any field may be null; DumpHandlerImpl reads a missing crashId or crashTime back as null.
	 */
	public DumpEntity(String crashId, String crashTime, String dumpPath) {
		this.crashId = crashId;
		this.crashTime = crashTime;
		this.dumpPath = dumpPath;
	}

	public String getCrashId() {
		return crashId;
	}

	public String getCrashTime() {
		return crashTime;
	}

	public String getDumpPath() {
		return dumpPath;
	}
}
