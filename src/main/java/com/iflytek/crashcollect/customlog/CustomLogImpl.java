/*
 * Keeps a size-limited in-memory list of formatted log lines for the current process, newest
 * first. Each log call builds one line from a timestamp, pid, tid, priority, tag and message, puts
 * it at the front and adds its length to a running total. It then drops the oldest lines until the
 * total fits maxSize, cutting a single remaining line if it alone is too long. getLogs joins the
 * lines with "!@#". Every method that touches the shared list, total, limit or reused
 * StringBuilder holds the same lock.
 */
package com.iflytek.crashcollect.customlog;

import android.util.Log;

import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.util.collection.CollectionUtil;
import com.iflytek.crashcollect.util.date.DateFormatUtil;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 自定义日志实现类
 *
 * @ClassName: CustomLogImpl
 */
public final class CustomLogImpl implements CustomLog {

    /**
     * Limit on the summed character length of all stored lines, not on the number of lines.
     */
    private int maxSize = 10240;
    /**
     * Always equals the summed length of the strings in logLines; each add and removal adjusts it.
     */
    private int totalLength = 0;
    private byte[] lock = new byte[1];
    private LinkedList<String> logLines;
    /**
     * Scratch builder shared by log and getLogs; it is only used under lock and cleared before and
     * after each use.
     */
    private StringBuilder buffer;
    /**
     * Read once when the instance is created, so every line carries the pid of the process that
     * made this logger.
     */
    private int pid = android.os.Process.myPid();

    /**
     * Joins the buffered log lines, newest first, with "!@#".
     */
    @Override
    public String getLogs() {
        synchronized (lock) {
            // Also covers the case where log was never called and logLines is still null.
            if (CollectionUtil.isEmpty(logLines)) {
                return null;
            }
            if (buffer == null) {
                buffer = new StringBuilder();
            }
            buffer.delete(0, buffer.length());
            Iterator<String> iterator = logLines.iterator();
            {
                while (iterator.hasNext()) {
                    String logLine = iterator.next();
                    buffer.append(logLine);
                    if (iterator.hasNext()) {
                        buffer.append("!@#");
                    }
                }
            }
            final String result = buffer.toString();
            buffer.delete(0, buffer.length());
            return result;
        }
    }

    /**
     * Adds a line and drops the oldest lines once the total length exceeds the limit.
     */
    @Override
    public void log(final String priority, final String tag, final String msg) {
        synchronized (lock) {
            if (logLines == null) {
                logLines = new LinkedList<String>();
            }
            if (buffer == null) {
                buffer = new StringBuilder();
            }
            buffer.delete(0, buffer.length());
            final int tid = android.os.Process.myTid();
            final String time = DateFormatUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss.SSS");
            buffer.append(time).append(" ").append(pid).append(" ")
            .append(tid).append(" ").append(priority).append(" ")
            .append(tag).append(": ").append(msg);
            String str = buffer.toString();

            logLines.addFirst(str);
            if (Logger.isDebugEnabled()) {
                Logger.debug("CustomLogImpl", "log | log = " + str);
            }

            // buffer still holds exactly str at this point, so this adds the new line's length.
            totalLength += buffer.length();

            if (totalLength > maxSize) {
                // Removes from the oldest end but always keeps at least the newest line. For
                // example, with maxSize 100 and stored lines of 50 (new) and 60 (old), the total
                // of 110 drops the 60 and leaves 50.
                while (totalLength > maxSize && logLines.size() > 1) {
                    int length = logLines.getLast().length();
                    logLines.removeLast();
                    totalLength -= length;
                }
                // Reached when only the new line is left and it is longer than the limit. For
                // example, a 150-character line with maxSize 100 keeps its first 100 characters
                // and the total becomes 100.
                if (totalLength > maxSize && logLines.size() == 1) {
                    // a single oversized line is cut down to the limit
                    logLines.addFirst(logLines.removeFirst().substring(0, maxSize));
                    totalLength = maxSize;
                }
            }
            buffer.delete(0, buffer.length());
        }

    }

    @Override
    public void log(String priority, String tag, String msg, Throwable throwable) {
        // The message and the full stack trace become one line, so they are counted and removed as
        // a single entry.
        log(priority, tag,
                new StringBuilder().append(msg).append(" ")
                        .append(Log.getStackTraceString(throwable))
                        .toString());
    }

    @Override
    public void setMaxSize(int maxSize) {
        synchronized (lock) {
            // Zero or a negative value restores the default of 10240. A smaller limit trims
            // nothing now; the excess is only removed on the next log call.
            if (maxSize > 0) {
                this.maxSize = maxSize;
            } else {
                this.maxSize = 10240;
            }
        }
    }

}
