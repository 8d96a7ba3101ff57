package com.iflytek.crashcollect.util.file;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class FileUtil {

	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Deletes a file or a whole directory; returns whether nothing is left at the path.
	 */
	public static boolean deleteFile(String path) {
		if (path == null || path.length() == 0) {
			return false;
		}
		return deleteFile(new File(path));
	}

	private static boolean deleteFile(File file) {
		if (!file.exists()) {
			// A missing path counts as deleted.
			return true;
		}
		if (file.isDirectory()) {
			File[] children = file.listFiles();
			if (children != null) {
				for (File child : children) {
					// Children go first because a directory must be empty to be deleted; a child
					// that stays makes the final delete fail.
					deleteFile(child);
				}
			}
		}
		return file.delete();
	}

	public static void writeString(OutputStream os, String content) throws IOException {
		if (os == null || content == null) {
			return;
		}
		// Always UTF-8, whatever the platform default.
		os.write(content.getBytes(Charset.forName("UTF-8")));
		os.flush();
	}
}
