/*
 * Base for writers that put crash files in one directory: the constructor creates the directory
 * when a non-empty path is given, and getFilePath joins it with a subclass prefix, a timestamp and
 * a subclass suffix.
 */
package com.iflytek.crashcollect.crashdata.cache;

import android.text.TextUtils;

import java.io.File;

public abstract class CrashFileWriter {

	/**
	 * Set once when the class loads, so every base-class path in a process carries the same stamp.
	 */
	protected static final long startTime = System.currentTimeMillis();
	protected String dirPath;

	public CrashFileWriter(String dirPath) {
		this.dirPath = dirPath;
		if (!TextUtils.isEmpty(dirPath)) {
			File logsDir = new File(dirPath);

			if (!logsDir.exists()) {
				logsDir.mkdirs();
			}
		}
	}

	protected String getFilePath(){
		if(dirPath == null){
			return null;
		}else {
			String fileName = getFilePrefix() + startTime + getFileSuffix();

			if(!dirPath.endsWith(File.separator)){
				dirPath = dirPath.concat(File.separator);
			}
			return dirPath.concat(fileName);
		}
	}

	protected abstract String getFilePrefix();

	protected abstract String getFileSuffix();
}
