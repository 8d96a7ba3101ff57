package com.iflytek.crashcollect.util.file;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCopier {

	/**
	 * Copies src to dest, making dest's folder when missing; false when src can't be read.
	 */
	public static boolean copy(String src, String dest) {
		if (src == null || dest == null) {
			return false;
		}
		File in = new File(src);
		// Only regular files; a directory or a missing src gives false without touching dest.
		if (!in.isFile()) {
			return false;
		}
		File out = new File(dest);
		File parent = out.getParentFile();
		if (parent != null && !parent.exists()) {
			// A failed mkdirs shows up as the output stream failing to open below.
			parent.mkdirs();
		}
		InputStream is = null;
		OutputStream os = null;
		// An existing dest is overwritten.
		try {
			is = new FileInputStream(in);
			os = new FileOutputStream(out);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = is.read(buffer)) != -1) {
				os.write(buffer, 0, len);
			}
			os.flush();
			return true;
		} catch (Exception e) {
			// The partial copy is removed so no truncated dest is left.
			out.delete();
			return false;
		} finally {
			FileUtil.closeQuietly(is);
			FileUtil.closeQuietly(os);
		}
	}

	/**
	 * The whole file as UTF-8 text; null when it can't be read.
	 */
	public static String readFile(String path) {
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
			// The whole file is held in memory, first as bytes and then as text.
			return new String(bos.toByteArray(), "UTF-8");
		} catch (Exception e) {
			return null;
		} finally {
			FileUtil.closeQuietly(is);
		}
	}
}
