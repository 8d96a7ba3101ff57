package com.iflytek.crashcollect.dump;

import android.content.Context;

import com.iflytek.crashcollect.collectcontrol.CrashInfo;

import java.util.List;

/**
 * Keeps the list of heap dumps waiting for upload.
 */
public interface DumpHandler {

	/**
	 * Records the dump file of this crash so that it waits for upload.
	 */
	void save(Context context, CrashInfo crashInfo, String dumpPath);

	/**
	 * Lists the dumps still waiting, in the order they were saved.
	 */
	List<DumpEntity> getDumps(Context context);

	/**
	 * Forgets these dumps and deletes their files.
	 */
	void deleteDumps(Context context, List<DumpEntity> dumps);
}
