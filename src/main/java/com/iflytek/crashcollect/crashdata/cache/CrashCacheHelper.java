/*
 * Saves a crash record as a JSON text file in an app-private directory, and lets callers list and
 * delete those files later. saveCache and listCacheFiles use the same directory and the same name
 * prefix, so a listing finds what saving wrote. deleteCache takes a path such as the one saveCache
 * returns.
 */
package com.iflytek.crashcollect.crashdata.cache;

import android.content.Context;

import com.iflytek.crashcollect.collectcontrol.CrashInfo;
import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.util.date.DateFormatUtil;
import com.iflytek.crashcollect.util.file.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class CrashCacheHelper {

	private static final String CACHE_DIR = "crashcollector";

	private static final String TAG = "CrashCacheHelper";

	/**
	 * Returns null for a null record. It returns an empty string if an exception occurs before the
	 * path is chosen. Once the path is set it is returned whether or not the write succeeded.
	 */
	public static String saveCache(Context context, CrashInfo info) {
		if (info == null) {
			return null;
		}
		Logger.debug(TAG, "saveCache");
		String result = "";
		OutputStream os = null;
		try {
			String cacheJson = info.toJson();
			// The name is the prefix plus the crash time to the millisecond. Two crashes with the
			// same millisecond share a name, and the older file is deleted below before it is
			// rewritten.
			String filename = cacheFilePrefix(context)
					+ DateFormatUtil.format(info.getCrashTime(), "yyyy-MM-dd HH:mm:ss.SSS")
					+ ".txt";
			File crashDir = new File(context.getFilesDir(), CACHE_DIR);
			if (!crashDir.exists()) {
				crashDir.mkdirs();
				Logger.debug(TAG, "saveCache | make cache dir.");
			}

			File file = new File(crashDir, filename);
			if (file.exists()) {
				FileUtil.deleteFile(file.getAbsolutePath());
				Logger.debug(TAG, "saveCache | delete old file.");
			}
			result = file.getAbsolutePath();

			os = new FileOutputStream(result);
			FileUtil.writeString(os, cacheJson);
			os.close();
			Logger.debug(TAG,"saveCache | save cache to: " + result);
		} catch (Exception e) {
			if (Logger.isDebugable()) {
				Logger.error(TAG, "saveCache error", e);
			}
		} finally {
			FileUtil.closeQuietly(os);
		}
		return result;
	}

	/**
	 * This always yields "crash__", because an empty string sits between the two parts; the
	 * context is not read.
	 */
	private static final String cacheFilePrefix(Context context) {
		return new StringBuilder()
		.append("crash_")
		.append("")
		.append("_")
		.toString();
	}

	/**
	 * Returns null when the directory is missing or is not a directory. Otherwise it returns the
	 * files whose names contain the prefix, which may be an empty array.
	 */
	public static File[] listCacheFiles(Context context) {
		Logger.debug(TAG, "searchCaches");

		File[] result = null;
		File crashDir = new File(context.getFilesDir(), CACHE_DIR);
		if (!crashDir.exists()) {
			Logger.debug(TAG, "searchCaches | crash cache dir is not existed!");
		} else {
			if (crashDir.isDirectory()) {
				String prefix = cacheFilePrefix(context);
				result = crashDir.listFiles(new CacheFilenameFilter(prefix));
			}
		}
		return result;
	}

	public static void deleteCache(String filePath) {
		Logger.debug(TAG, "deleteCache | filename = " + filePath);
		FileUtil.deleteFile(filePath);
	}
}
