/*
 * Writes timestamped debug lines to a log file, but only while the static enabled flag is true.
 * The File constructor creates the parent directories, replaces any existing file, opens a
 * buffered writer and writes a header with the app version, device model and Android release.
 * writeLine adds one timestamped line and flushes it. println also sends the message to logcat and
 * writes it with a one-letter level. enabled must be set before construction, because a disabled
 * constructor opens no file.
 */
package com.brivono.ocrlib.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DebugConfig {
    /**
     * Checked by the constructor, writeLine and close; setting it to true after construction does
     * not open a file.
     */
    public static boolean enabled = false;
    private static DebugConfig instance;

    public static void log(String content) {
        // Needs both the flag and a static instance; otherwise the call does nothing.
        if (enabled && instance != null) instance.writeLine(content);
    }

    // 写日志在SD卡上
    private BufferedWriter writer;
    // 缓流写文件
    private FileOutputStream fileStream;
    // 要记录的tag标签（一般为类名或者方法名
    private String filter;

    public DebugConfig(File file) {
        if (enabled) {
            try {

                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                // Deleting first means the append-mode stream below starts an empty file each time
                // an object is constructed.
                if (file.exists()) {
                    file.delete();
                }
                fileStream = new FileOutputStream(file, true);
                // 如果对一个文件进行输出流操作，首先用OutputStreamWriter把底层字节流转换成字符流
                // 再用BufferedWriter加入缓冲功能，提高写入效率
                writer = new BufferedWriter(new OutputStreamWriter(fileStream));
            } catch (Exception e) {
                // On failure writer stays null, so writeLine later returns without writing.
                e.printStackTrace();
                return;
            }
            try {
                // Errors while writing the header are discarded, and the file stays open for later
                // lines.
                String version = getVersionName(NativeLibLoader.getAppContext());
                StringBuilder sb = new StringBuilder();
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
                String date = sDateFormat.format(new java.util.Date());
                final long ms = System.currentTimeMillis();
                // The millisecond part is not zero-padded: 5 ms past the second gives ".5".
                sb.append(date).append(".").append(ms % 1000);
                Log.i("TDRVERSION", version);
                writer.append("\n[" + sb.toString() + "][I][VERSION]" + version + "\n");
                writer.append("[" + sb.toString() + "][I][MODEL]" + Build.MODEL + "\n");
                writer.append("[" + sb.toString() + "][I][ANDROID]" + Build.VERSION.RELEASE + "\n");
                writer.flush();
            } catch (Exception e) {
            }

        }
    }

    // 写文件到外部存储的tdrLog目录下
    public DebugConfig(String logName) {
        // Puts the file in a tdrLog folder under the external storage root, named by logName.
        this(new File(Environment.getExternalStorageDirectory().getPath() + File.separatorChar + "tdrLog" + File.separatorChar + logName));
    }

    // 写入文件
    public void writeLine(String content) {
        if (!enabled || writer == null) return;
        try {
            final StringBuilder sb = new StringBuilder();
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
            String date = sDateFormat.format(new Date());
            final long ms = System.currentTimeMillis();
            sb.append(date).append(".").append(ms % 1000);
            writer.append("\n[" + sb.toString() + "]" + content + "\n");
            // Flushing after each line keeps the file current even if close is never called.
            writer.flush();
        } catch (Exception e) {

        }
    }

    // 输出日志
    public void println(int priority, String tag, String msg) {
        // A null filter passes every tag; otherwise only an exact tag match is logged.
        if (filter == null || filter.equals(tag)) {
            Log.println(priority, tag, msg);
            // Example: Log.WARN, tag "Cam" and msg "x" write "[W][Cam] x" after the timestamp.
            writeLine(String.format("[%s][%s] %s", levelName(priority), tag, msg));
        }
    }

    // 设置过滤的tag
    private void setFilter(String filter) {
        this.filter = filter;
    }

    public void close() {
        // While enabled is false nothing is closed, even if the streams were opened while it was
        // true.
        if (enabled) {
            if (writer != null)
                try {
                    writer.close();
                } catch (Exception e) {
                }
            if (fileStream != null)
                try {
                    fileStream.close();
                } catch (IOException e) {
                }
        }
    }

    // 日志级别的简写
    static String levelName(int level) {
        String text;
        switch (level) {
            case Log.VERBOSE:
                text = "V";
                break;
            case Log.DEBUG:
                text = "D";
                break;
            case Log.INFO:
                text = "I";
                break;
            case Log.WARN:
                text = "W";
                break;
            case Log.ERROR:
                text = "E";
                break;
            case Log.ASSERT:
                text = "A";
                break;
            // Any unknown priority is shown as "I".
            default:
                text = "I";
                break;
        }
        return text;
    }

    //获取版本的信息
    public static String getVersionName(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when the package lookup fails.
        return "";
    }
}
