package com.iflytek.aipsdk.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class FileUtil {

	/**
	 * The SDK's own folder under the app's files ("aipsdk/"), made when missing.
	 */
	public static String getUserPath(Context context) {
		File dir = new File(context.getFilesDir(), "aipsdk");
		if (!dir.exists()) {
			// The result of mkdirs is not checked. The path is returned either way.
			dir.mkdirs();
		}
		// The trailing separator lets callers append a file name directly.
		return dir.getAbsolutePath() + File.separator;
	}

	/**
	 * The whole file; null when it can't be read.
	 */
	public static byte[] readFile(String path) {
		if (path == null) {
			return null;
		}
		InputStream is = null;
		try {
			is = new FileInputStream(path);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int len;
			while ((len = is.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}
			return bos.toByteArray();
		} catch (Exception e) {
			return null;
		} finally {
			if (is != null) {
				try {
					// An error on close is ignored, since the data has already been read or the
					// call has already failed.
					is.close();
				} catch (Exception e) {
				}
			}
		}
	}
}
