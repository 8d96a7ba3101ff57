package com.iflytek.crashcollect.storage;

import android.os.Environment;

/**
 * @Title: StorageUtil.java
 * @Description: 存储相关工具类
 */
public class StorageUtil {

	/**
	 * @return boolean 外部存储可写
	 * @Description: 外部存储可写返回：true
	 */
	public static boolean isExternalStorageMounted() {
		// Only the exact MEDIA_MOUNTED state counts; read-only or other states return false.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
}
