/*
 * Writes each crash record as JSON to its own file, named crash_readable_ plus the current
 * millisecond time and .txt, in the writer's directory.
 */
package com.iflytek.crashcollect.crashdata.cache;

import com.iflytek.crashcollect.collectcontrol.CrashInfo;
import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.util.file.FileUtil;

import java.io.File;
import java.io.FileOutputStream;

public class CrashInfoReadableWriter extends CrashFileWriter {

	public CrashInfoReadableWriter(String dirPath) {
		super(dirPath);
	}

	/**
	 * A null record does nothing. With a null directory the path is null, so the FileOutputStream
	 * constructor throws. That exception is caught and is logged only in debug mode.
	 */
	public void addCrashInfo(CrashInfo crashInfo) {
		if (crashInfo == null) {
			return;
		}
		String filePath = getFilePath();
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(filePath);
			FileUtil.writeString(fileOutputStream, crashInfo.toJson());
		} catch (Exception e) {
			if (Logger.isDebugable()) {
				Logger.error("CrashInfoReadableWriter", "addCrashInfo error", e);
			}
		} finally {
			FileUtil.closeQuietly(fileOutputStream);
		}
	}

	@Override
	protected String getFilePrefix() {
		return "crash_readable_";
	}

	@Override
	protected String getFileSuffix() {
		return ".txt";
	}

	/**
	 * Uses the current time instead of the class-load stamp, so each call gives a new name. Two
	 * calls in the same millisecond get the same name, and the second write replaces the first.
	 */
	@Override
	protected String getFilePath() {
		if(dirPath == null){
			return null;
		}else {
			String fileName = getFilePrefix() + System.currentTimeMillis()+ getFileSuffix();

			if(!dirPath.endsWith(File.separator)){
				dirPath = dirPath.concat(File.separator);
			}
			return dirPath.concat(fileName);
		}
	}
}
