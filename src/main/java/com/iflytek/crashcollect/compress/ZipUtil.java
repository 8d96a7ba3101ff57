/*
 * Packs a file or a whole directory tree into a zip archive written next to it. zipFile builds the
 * target file and stream, then addToZip walks the tree recursively, adding one entry per regular
 * file. I/O failures surface as RuntimeException, and a missing source gives null.
 */
package com.iflytek.crashcollect.compress;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * <ul>
 * <li>类说明：文件压缩工具类</li>
 * </ul>
 * 
 */
public class ZipUtil {

	/**
	 * <ul>
	 * <li>功能描述：压缩文件/文件夹</li>
	 * </ul>
	 * 
	 * @param filePath
	 *            文件全路径
	 * @return 压缩文件全路径
	 */
	public static File zipFile(String filePath) {
		File srcF = new File(filePath);
		if (srcF.exists()) {
			String fileName = srcF.getName() + ".zip";
			// The archive goes in the source's parent directory, e.g. /data/logs becomes
			// /data/logs.zip, so zipping a directory never puts the archive inside it.
			File zipF = new File(srcF.getParent(), fileName);

			if (zipF.exists()) {
				zipF.delete();
			}

			FileOutputStream f = null;
			ZipOutputStream zf = null;
			try {
				f = new FileOutputStream(zipF);
				zf = new ZipOutputStream(new BufferedOutputStream(f));
				// Starting from "/" makes every entry name begin with a slash, e.g. a.txt inside
				// directory logs is stored as /logs/a.txt.
				addToZip("/", srcF, zf);
			} catch (Exception e) {
				throw new RuntimeException(e);
			} finally {
				com.iflytek.crashcollect.util.file.FileUtil.closeQuietly(zf);
				com.iflytek.crashcollect.util.file.FileUtil.closeQuietly(f);
			}

			return zipF;
		}

		return null;
	}

	private static void addToZip(String parent, File file, ZipOutputStream zos)
			throws IOException {
		String zipName = parent + file.getName();

		// Directories get no entry of their own, so an empty directory leaves nothing in the
		// archive.
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			// 递归压缩文件夹中的每一项
			for (File sub : files) {
				addToZip(zipName + "/", sub, zos);
			}
		} else {
			byte[] buf = new byte[1024 * 10];
			BufferedInputStream input = null;
			FileInputStream fi = null;
			try {
				fi = new FileInputStream(file);
				input = new BufferedInputStream(fi, buf.length);
				ZipEntry entry = new ZipEntry(zipName);
				// The entry must be opened before its data is written and closed after it.
				zos.putNextEntry(entry);
				int readLen = -1;
				while ((readLen = input.read(buf, 0, buf.length)) != -1) {
					zos.write(buf, 0, readLen);
				}
				zos.closeEntry();
			} finally {
				com.iflytek.crashcollect.util.file.FileUtil.closeQuietly(input);
				com.iflytek.crashcollect.util.file.FileUtil.closeQuietly(fi);
			}
		}
	}
}
