/*
 * Logging wrapper. Each message goes to android.util.Log when printFlag is set. When saveFlag is
 * set and a file is open, the message is also appended as a timestamped UTF-8 line. setSaveFlag or
 * openFile opens the file, named by the current date and time, in the given folder or a test
 * folder under external storage. After the bytes written pass fileSize, the next write rolls to a
 * new file. writeFile serializes its writes on lock.
 */
package com.iflytek.util;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logs{
	
	private final static String TAG = Logs.class.getSimpleName();
	private static final String DEVIDER = "/";

	private static boolean printFlag = true;
	/**
	 * Saving is on by default, but writeFile does nothing until a file has been opened.
	 */
	private static boolean saveFlag = true;
	private static boolean perfFlag = false;
	private static String mLogPath = null;
	private static RandomAccessFile mFileAccess;

	/**
	 * Roll-over threshold of 2,000,000 bytes, counted in mFileSize.
	 */
	private static int fileSize = 2 * 1000 * 1000;
	private static int mFileSize = 0;
	private static Object lock = new Object();
	
	public static void setFileSize(int fileSize) {
		Logs.fileSize = fileSize;
	}

	public static void setPerfFlag(boolean perfFlag) {
		Logs.perfFlag = perfFlag;
	}

	public static void setPrintFlag(boolean printFlag) {
		Logs.printFlag = printFlag;
	}

	public static void setSaveFlag(boolean saveFlag, String Logpath) {
		Logs.saveFlag = saveFlag;
		Logs.mLogPath = Logpath;
		// Opens a file only when none is open, so changing the path later has no effect until the
		// next roll-over.
		if (Logs.saveFlag && mFileAccess == null) {
			openFile();
		}
	}
	
	public static int v(String tag, String log) {
		int len = 0;
		if (printFlag) {
			len = Log.v(tag, log);
		}
		if (saveFlag) {
			writeFile(tag, log, "v");
		}
		return len;
	}
	
	public static int d(String tag, String log) {
		int len = 0;
		if (printFlag) {
			len = Log.d(tag, log);
		}
		if (saveFlag) {
			writeFile(tag, log, "d");
		}
		return len;
	}
	
	public static int i(String tag, String log) {
		int len = 0;
		if (printFlag) {
			len = Log.i(tag, log);
		}
		if (saveFlag) {
			writeFile(tag, log, "i");
		}
		return len;
	}	
	
	public static int w(String tag, String log) {
		int len = 0;
		if (printFlag) {
			len = Log.w(tag, log);
		}
		if (saveFlag) {
			writeFile(tag, log, "w");
		}
		return len;
	}
	
	public static int e(String tag, String log) {
		int len = 0;
		if (printFlag) {
			len = Log.e(tag, log);
		}
		if (saveFlag) {
			writeFile(tag, log, "e");
		}
		return len;
	}
	
	public static void openFile() {
		String folderPath = Environment.getExternalStorageDirectory().getPath() +DEVIDER+ "test";
		if (!TextUtils.isEmpty(mLogPath)) {
			folderPath = mLogPath;
		}
		File folder = new File(folderPath);
		if (!folder.exists()) {
			// mkdir creates only the last folder in the path, so its parent must already exist.
			folder.mkdir();
		}
		String fileName = folderPath + DEVIDER+"Log_"+getDateTime() + ".txt";
		try {
			File mfile = new File(fileName);
			// Names only go down to the second, so a reopen within the same second reuses the name
			// and deletes the earlier file.
			if (mfile.isFile() && mfile.exists()) {
				mfile.delete();
			}
			mFileAccess = new RandomAccessFile(fileName, "rw");
		} catch (FileNotFoundException e) {
			Log.e(TAG, e.toString());
		}
	}
	
	public static void writeFile(String tag, String log, String type) {
		if (mFileAccess != null) {
			synchronized (lock) {
				try {
					String log_s = rebuildLogData(tag, log, type);
					byte[] bbuf = log_s.getBytes("utf-8");

					int len_w = bbuf.length;
					// The limit is checked before writing, so a file can pass it by one line. At
					// 1,999,990 bytes, a 50-byte line is written, reaching 2,000,040, and the next
					// write rolls over.
					if (mFileSize > fileSize) {
						closeFile();
						openFile();
						mFileSize = 0;
					}
					mFileSize += len_w;
					if (mFileAccess != null) {
						mFileAccess.write(bbuf, 0, len_w);
					}
				} catch (IOException e) {
					Log.e(TAG, e.toString());
				}
			}
		}
	}
	
	/**
	 * Acts only while saveFlag is set, and clears mFileAccess even when close fails.
	 */
	public static synchronized void closeFile() {
		if (saveFlag && mFileAccess != null) {
			try {
				mFileAccess.close();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				mFileAccess = null;
			}
		}
	}
	
	public static String getDateTime() {
        Date dt = new Date();
        SimpleDateFormat dtFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return dtFormat.format(dt);
	}
	
	public static RandomAccessFile getAccessFile() {
		return mFileAccess;
	}
	
	private static String rebuildLogData(String tag, String log, String type) {
		// Each line has the form "[time][tag][type]message", followed by a newline.
		log = "[" + getLogTime() + "][" + tag + "][" + type + "]" + log + "\n";
		return log;
	}

	private static String getLogTime() {
		Date nowtime = new Date();
		SimpleDateFormat dateformat = new SimpleDateFormat(
				"yyyy-MM-dd  HH:mm:ss SSS");
		return dateformat.format(nowtime);
	}
	
	public static void perf(long startTime,String context){
		// A startTime 1000 ms in the past logs "[1000]context" under tag PREF, but only while
		// perfFlag is set.
		if(!perfFlag)
			return;
		long curTime = System.currentTimeMillis();
		long t = curTime - startTime;
		d("PREF","["+t+"]"+context);
		return;
	}
	
	/**
	 * Unlike perf, this ignores perfFlag and always goes through d() under tag RESULT.
	 */
	public static void result(long startTime,String context){
		long curTime = System.currentTimeMillis();
		long t = curTime - startTime;
		d("RESULT","["+t+"]"+context);
		return;
	}
	
	/**
	 * Prints only the stack trace; nothing is written to the log file.
	 */
	public static void e(Throwable e){
		if (null != e)
			e.printStackTrace();
	}
}
