/*
 * Appends timestamped log lines to one text file per day in an HCE_CCB folder on external storage.
 * open returns a shared instance and points the static writer at today's file, which is named
 * after a two-digit-year date. When that file does not exist yet, every file in the folder is
 * deleted first, so only the current day's log is kept. print and close act on that static writer,
 * so they must follow open.
 */
package com.symetor.hce.PBOCHCE.util;

import android.annotation.SuppressLint;
import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class LogWriter {

    /**
     * Replaced on every open call; print and close act on the latest one.
     */
    private static Writer mWriter;
    private static LogWriter mLogWriter;
    private static SimpleDateFormat datef = new SimpleDateFormat(
            "yy-MM-dd");
    /**
     * Its path is checked for today's date text so that open switches files when the day changes.
     */
    static File mFile = null;

    private static SimpleDateFormat Bradatef = new SimpleDateFormat(
            "yy-MM-dd");
    static File BraFile = null;

    private static SimpleDateFormat df;

    public static LogWriter open() throws IOException {
        if (mLogWriter == null) {
            mLogWriter = new LogWriter();
        }

        if (mFile == null
                || !mFile.getAbsolutePath().contains(datef.format(new Date()))) {
            File folder = new File(Environment.getExternalStorageDirectory(),
                    "HCE_CCB");
            if (!folder.exists()) {
                folder.mkdirs();
            }

            mFile = new File(folder, datef.format(new Date()) + ".txt");

            // Runs only when today's file is new, so older files are removed once per day.
            if (!mFile.exists()) {
                File[] files = folder.listFiles();
                int len = files.length;
                for (int i = 0; i < len; i++) {
                    files[i].delete();
                }
            }
        }

        // Appends to the existing file; a fresh writer is opened on every call, even when the file
        // is unchanged.
        mWriter = new BufferedWriter(new FileWriter(mFile, true), 2048);

        df = new SimpleDateFormat(
                "[yy-MM-dd hh:mm:ss]:");

        return mLogWriter;
    }

    public void close() throws IOException {
        mWriter.close();
    }

    public void print(String msg) throws java.io.IOException {
        // Each message starts on a new line after the timestamp prefix and is flushed right away.
        mWriter.append("\n" + df.format(new Date()));
        mWriter.append(msg);
        mWriter.append("\n");
        mWriter.flush();
    }

    public void print(Class<?> cls, String method, String msg) throws Exception {
        mWriter.append(df.format(new Date()) + "\n");
        mWriter.append(cls.getSimpleName() + "." + method + ":" + "\n" + msg
                + "\n");
        mWriter.flush();
    }

}
