/*
 * Opens crash_collector.db with CrashEntity as its only entity class, either by plain name or with
 * dbDir prepended as a raw string.
 */
package com.iflytek.crashcollect.crashdata.database;

import android.content.Context;

import com.iflytek.crashcollect.crashdata.CrashEntity;
import com.iflytek.xorm.util.BaseDBHelper;

public class CrashDatabaseHelper extends BaseDBHelper {

	static final int version = 1;
	private static final Class<?>[] entityClasses = new Class<?>[] {
			CrashEntity.class,
	};

	public CrashDatabaseHelper(Context context) {
		super(context, "crash_collector.db", null, version, entityClasses);
	}

	public CrashDatabaseHelper(Context context, String dbDir) {
		// No separator is added, so a dbDir of "/data/x" gives "/data/xcrash_collector.db".
		super(context, dbDir + "crash_collector.db", null, version, entityClasses);
	}
}
