/*
 * Detects ANRs of the current process by watching /data/anr/ for files closed after writing, and
 * turns matching trace files into CrashInfo reports for the CrashListener given to init.
 * handleTraceFileEvent filters and throttles each event, copies the trace into the app's files
 * directory and posts a ParseTask on the supplied Handler after a short delay. ParseTask checks
 * the copy for the package name and calls handleTraceFile, which parses it, confirms through
 * ProcessUtil that the ANR belongs to this pid, and builds and reports one CrashInfo.
 * anrFileObserver, parseTask and lastAnrTime are shared across these steps; init must run before
 * events arrive, or reports are dropped.
 */
package com.iflytek.crashcollect.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.os.FileObserver;
import android.os.Handler;

import com.iflytek.crashcollect.baseinfocollect.ThreadInfo;
import com.iflytek.crashcollect.collectcontrol.CrashInfo;
import com.iflytek.crashcollect.util.DateUtil2;
import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.util.collection.CollectionUtil;
import com.iflytek.crashcollect.util.file.FileCopier;
import com.iflytek.crashcollect.util.file.FileUtil;
import com.iflytek.crashcollect.monitor.CrashListener;
import com.iflytek.crashcollect.monitor.CrashMonitor;
import com.iflytek.crashcollect.process.ProcessUtil;
import com.iflytek.crashcollect.text.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AnrCrashHandler implements CrashMonitor {

    /**
     * Non-null only between start and stop; events that arrive after stop see null and are
     * discarded.
     */
    private FileObserver anrFileObserver;
    Context context;
    private CrashListener callback;
    private Handler handler;
    /**
     * Milliseconds between copying a trace and parsing it; a newer event within this window
     * replaces the pending task.
     */
    private final int parseDelay = 500;
    /**
     * The one pending parse, if any; ParseTask sets it back to null after running, which is why it
     * is package-visible.
     */
    ParseTask parseTask;
    /**
     * Trace time of the last reported ANR, -1 before the first. It is compared with the wall clock
     * to ignore events within 10 s, and with each trace's time to skip a repeat; starting at -1
     * makes the first difference huge, so the first event passes the throttle.
     */
    private long lastAnrTime = -1;

    public AnrCrashHandler(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void init(CrashListener callback) {
        Logger.w("AnrCrashHandler", "init");
        this.callback = callback;
    }

    @Override
    public void start() {
        startMonitor();
    }

    /**
     * Repeated start calls keep the existing observer instead of registering a second one.
     */
    private void startMonitor() {
        if (anrFileObserver == null) {
            anrFileObserver = new AnrFileObserver(this, "/data/anr/", FileObserver.CLOSE_WRITE);
            anrFileObserver.startWatching();
            Logger.i("AnrCrashHandler", "startMonitor");
        } else {
            Logger.i("AnrCrashHandler", "startMonitor | anr file observer is exists");
        }
    }

    @Override
    public void stop() {
        stopMonitor();
    }

    /**
     * Only the observer is stopped; a ParseTask already posted on the Handler still runs.
     */
    private void stopMonitor() {
        if (anrFileObserver != null) {
            Logger.i("AnrCrashHandler", "stopMonitor");
            anrFileObserver.stopWatching();
            anrFileObserver = null;
        } else {
            Logger.i("AnrCrashHandler", "stopMonitor | it has stopped!");
        }

    }

    /**
     * Runs on the FileObserver's thread with path relative to /data/anr/; synchronized so
     * overlapping events cannot both replace parseTask at once.
     */
    synchronized void handleTraceFileEvent(int event, String path) {
        Logger.v("AnrCrashHandler", "handleTraceFileEvent | event = " + event + ", path = " + path);
        if(anrFileObserver == null) {
            Logger.d("AnrCrashHandler", "handleTraceFileEvent | anrFileObserver is null");
            return;
        }

        if (StringUtils.isEmpty(path)) {
            Logger.d("AnrCrashHandler", "handleTraceFileEvent | path is null");
            return;
        }
        // Example: lastAnrTime 1 000 000 and now 1 005 000 gives 5 000 < 10 000, so the event is
        // dropped; Math.abs also drops a lastAnrTime up to 10 s ahead of now.
        if (Math.abs(System.currentTimeMillis() - lastAnrTime) < 10 * 1000L) {
            Logger.i("AnrCrashHandler", "handleTraceFileEvent | should not process ANR too Fre in 10000L");
            return;
        }
        String fullPath = "/data/anr/" + path;
        // Only file names containing "trace" are treated as ANR dumps.
        if (!fullPath.contains("trace")) {

            Logger.i("AnrCrashHandler", "handleTraceFileEvent | not anr file " + fullPath);
            return;
        }

        // Working on a private copy keeps the parse independent of later writes to the original;
        // an empty return means the copy failed.
        String filePath = copyToCache(fullPath);
        if (StringUtils.isEmpty(filePath)) {
            Logger.i("AnrCrashHandler", "handleTraceFileEvent | copyToCache failed");
            return;
        }

        // Debounce: a still-pending task is cancelled and its copy deleted, so if two writes land
        // within 500 ms only the second copy is parsed.
        if (parseTask != null) {
            String oldPath = parseTask.getFilePath();
            if (handler != null) {
                handler.removeCallbacks(parseTask);
            }
            FileUtil.deleteFile(oldPath);
            Logger.i("AnrCrashHandler", "handleTraceFileEvent | remove parseTask and delete oldpath = " + oldPath);
        }
        parseTask = new ParseTask(this, filePath);
        if (handler != null) {
            handler.postDelayed(parseTask, parseDelay);
        }
    }

    private String copyToCache(String anrTracePath) {
        int pid = android.os.Process.myPid();
        // The copy name carries the current time and pid, so copies made in different milliseconds
        // do not collide.
        String output = context.getFilesDir().getAbsolutePath() + "/xcrash/xcrash_trace_" + System.currentTimeMillis() + "_" + pid + ".txt";
        boolean ret = FileCopier.copy(anrTracePath, output);
        Logger.i("AnrCrashHandler", "copyToCache | copy " + anrTracePath + "--->" + output + ", ret = " + ret);
        if (!ret) {
            return "";
        }
        return output;
    }

    /**
     * Called from ParseTask on the Handler's thread. Parse failures are swallowed and treated like
     * an empty result; a report is made only if ProcessUtil returns an error state whose pid
     * equals this process.
     */
    final void handleTraceFile(String filePath) {
        Logger.i("AnrCrashHandler", "handleTraceFile | path = " + filePath);
        List<ProcessInfo> processInfos = null;
        try {
            AnrTraceParser paser = new AnrTraceParser();
            processInfos = paser.parse(filePath);
        } catch (Throwable t) {
            if(Logger.isDebug()) {
                Logger.e("AnrCrashHandler", "handleTraceFile error", t);
            }
        }
        if (CollectionUtil.isEmpty(processInfos)) {
            Logger.i("AnrCrashHandler", "handleTraceFile | parser trace return null");
            return;
        }

        ActivityManager.ProcessErrorStateInfo errorStateInfo = ProcessUtil.getAnrStateInfo(context, 10 * 1000L);
        if (errorStateInfo == null) {
            Logger
                    .i("AnrCrashHandler", "handleFileChange | proc state is unvisiable!");
        } else if (errorStateInfo.pid != android.os.Process.myPid()) {
            Logger.i("AnrCrashHandler", "handleFileChange | not mind proc!");

        } else {
            Logger.e("AnrCrashHandler", "handleFileChange | found visiable anr, start to process!!");
            handleTraces(processInfos, errorStateInfo);
        }
    }

    /**
     * Scans line by line and stops at the first line containing the package name. Empty arguments,
     * a missing file or a read error give false, and an OutOfMemoryError also triggers a GC
     * request. The reader is closed in every case.
     */
    boolean hasContainPackage(String filePath, String myPkgName) {
        boolean containMyPackage = false;
        if (StringUtils.isEmpty(filePath) || StringUtils.isEmpty(myPkgName)) {
            return containMyPackage;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            Logger.i("AnrCrashHandler", "hasContainPackage | " + filePath + " is not exists");
            return containMyPackage;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null) {
                if (StringUtils.contains(line, myPkgName)) {
                    containMyPackage = true;
                    break;
                }
            }
        } catch (Throwable e) {
            if(Logger.isDebug()) {
                Logger.e("AnrCrashHandler", "hasContainPackage error", e);
            }
            if(e instanceof OutOfMemoryError) {
                System.gc();
                if(Logger.isDebug()) {
                    Logger.i("AnrCrashHandler", "hasContainPackage it OOM, call System.gc");
                }
            }
        } finally {
            FileUtil.closeQuietly(reader);
        }
        return containMyPackage;
    }

    private void handleTraces(List<ProcessInfo> processInfos, ActivityManager.ProcessErrorStateInfo errorStateInfo) {
        if (CollectionUtil.isEmpty(processInfos) || errorStateInfo == null || callback == null) {
            return;
        }

        // Walks the parsed processes from last to first and reports only the first one
        // handleResult accepts; with three entries it tries index 2, then 1, then 0 and stops at
        // the first hit.
        for (int i = processInfos.size() - 1; i >= 0; i--) {
            ProcessInfo info = processInfos.get(i);
            CrashInfo crashInfo = handleResult(info, errorStateInfo);
            if (crashInfo != null) {
                reportCrash(crashInfo);
                return;
            }
        }
    }

    /**
     * Builds the CrashInfo or returns null. Main-thread id, name and stack come from the live
     * snapshot in DateUtil2.getAllThreadInfos, while the full trace text comes from the parsed
     * trace via dumpTrace. lastAnrTime is updated only when a report is built.
     */
    private CrashInfo handleResult(ProcessInfo traceEntity, ActivityManager.ProcessErrorStateInfo errorStateInfo) {
        CrashInfo crashInfo = null;
        if (traceEntity == null || errorStateInfo == null) {
            Logger.i("AnrCrashHandler", "handleResult | traceEntity == null || errorStateInfo == null");
            return crashInfo;
        }
        String mainThreadName = "";
        String mainThreadStack = "";
        long mainThreadId = 0;
        String myPkgName = context.getPackageName();
        Logger.i("AnrCrashHandler", "handleResult | myPkgName = " + myPkgName);
        Logger.i("AnrCrashHandler", "handleResult | anrPkgName = " + traceEntity.pkgName);
        String allAnrTrace = "";
        long mypid = android.os.Process.myPid();
        long anrPid = traceEntity.getPid();
        Logger.i("AnrCrashHandler", "handleResult | mypid = " + mypid);
        Logger.i("AnrCrashHandler", "handleResult | anrPid = " + anrPid);
        Map<String, ThreadInfo> allThreads = traceEntity.threads;
        // Rejects other apps: a non-blank package name must contain this package and the pid must
        // match; a blank package name passes on pid alone.
        if ((StringUtils.isNotBlank(traceEntity.pkgName) && !traceEntity.pkgName.contains(myPkgName)) || anrPid != mypid) {
            Logger.i("AnrCrashHandler", "handleResult | it's not my app anr");
            return crashInfo;
        }
        if (allThreads == null || allThreads.isEmpty()) {
            return crashInfo;
        }

        // The same trace time as the last report means the same ANR seen again, so it is skipped.
        if (lastAnrTime == traceEntity.time) {
            Logger.d("AnrCrashHandler", "handleResult | lastAnrTime == this anr time");
            return crashInfo;
        }

        if(Logger.isDebug()) {
            Logger.e("AnrCrashHandler", "handleResult | ----------------------ANR Found---------------");
            Logger.e("AnrCrashHandler", "handleResult | pid = " + errorStateInfo.pid);
            Logger.e("AnrCrashHandler", "handleResult | shortMsg = " + errorStateInfo.shortMsg);
            Logger.e("AnrCrashHandler", "handleResult | ----------------------End ANR---------------");
        }

        ArrayList<ThreadInfo> allThreadInfos = DateUtil2.getAllThreadInfos();
        if (allThreadInfos == null || allThreadInfos.isEmpty()) {
            if(Logger.isDebug()) {
                Logger.i("AnrCrashHandler", "can't get all thread skip this anr");
            }
            return crashInfo;
        }
        // If no thread name contains "main", the report carries id 0 and an empty name and stack.
        ThreadInfo mainThreadInfo = findMainThread(allThreadInfos);
        if (mainThreadInfo != null) {
            mainThreadId = mainThreadInfo.getThreadId();
            mainThreadName = mainThreadInfo.getThreadName();
            mainThreadStack = mainThreadInfo.getThreadStack();
        }

        // Newlines become the "!@#" marker so multi-line text fits the CrashInfo fields; dumpTrace
        // already uses that marker between fields.
        mainThreadStack = replaceNewlines(mainThreadStack);
        String anrMsg = replaceNewlines(errorStateInfo.longMsg);

        allAnrTrace = dumpTrace(traceEntity);
        allAnrTrace = replaceNewlines(allAnrTrace);
        String exName = errorStateInfo.shortMsg;
        // shortMsg serves as the exception name; the second argument is left empty for ANRs.
        crashInfo = new CrashInfo(CrashInfo.ANR_CRASH, "", exName, mainThreadId, mainThreadName);
        crashInfo.setAnrmsg(anrMsg);
        crashInfo.setAnrthread(mainThreadStack);
        crashInfo.setAnrtraces(allAnrTrace);
        crashInfo.setThreadsInfos(allThreadInfos);
        crashInfo.setExname(exName);
        lastAnrTime = traceEntity.time;
        return crashInfo;
    }

    /**
     * Example: "a\nb" becomes "a!@#b"; empty input gives an empty string, and an exception from
     * replace is swallowed, also giving an empty string.
     */
    private String replaceNewlines(String str) {
        String result = "";
        if (StringUtils.isEmpty(str)) {
            return result;
        }
        try {
            result = str.replace("\n", "!@#");
        } catch (Throwable e) {
            // do nothing
        }
        return result;
    }

    private void reportCrash(CrashInfo crashInfo) {
        if (crashInfo == null || callback == null) {
            return;
        }
        callback.onCrash(crashInfo);
    }

    /**
     * Matches by substring, so the first thread in list order whose name contains "main" is
     * returned, not only one named exactly that.
     */
    private ThreadInfo findMainThread(List<ThreadInfo> allThreadInfos) {
        String MHTName = "main";
        for (ThreadInfo info : allThreadInfos) {
            if (StringUtils.contains(info.getThreadName(), MHTName)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Same substring rule over the map keys; which match wins depends on the map's iteration
     * order.
     */
    private ThreadInfo findMainThreadInMap(Map<String, ThreadInfo> threadInfoMap) {
        String MHTName = "main";
        for (String threadName : threadInfoMap.keySet()) {
            if (StringUtils.contains(threadName, MHTName)) {
                return threadInfoMap.get(threadName);
            }
        }
        return null;
    }

    /**
     * Writes the main thread first, then every other thread, each as "name"
     * tid=N:!@#state!@#stack!@#!@#. The main block uses the literal name "main". Returns null if
     * an exception occurs while building.
     */
    private String dumpTrace(ProcessInfo traceEntity) {
        Logger.i("AnrCrashHandler", "dumpTrace");
        if (traceEntity == null) {
            Logger.i("AnrCrashHandler", "dumpTrace | traceEntity == null");
            return "";
        }
        StringBuffer sb = new StringBuffer();
        try {
            ThreadInfo mainThread = findMainThreadInMap(traceEntity.getThreads());
            if (mainThread != null) {
                String mainStr = "main";
                String mainState = mainThread.getThreadState();
                long mainTid = mainThread.getThreadId();
                String mainStack = mainThread.getThreadStack();

                sb.append("\"").append(mainStr).append("\" ");
                sb.append("tid=").append(mainTid).append(":").append("!@#");
                sb.append(mainState).append("!@#");
                sb.append(mainStack);
                sb.append("!@#").append("!@#");
            }
            Map<String, ThreadInfo> threadInfos = traceEntity.threads;
            for (ThreadInfo info : threadInfos.values()) {
                String Name = info.getThreadName();
                // Identity comparison excludes the map entry already written as the main block.
                if (info != mainThread) {
                    String Status = info.getThreadState();
                    long Tid = info.getThreadId();
                    String callStack = info.getThreadStack();

                    sb.append("\"").append(Name).append("\" ");
                    sb.append("tid=").append(Tid).append(":").append("!@#");
                    sb.append(Status).append("!@#");
                    sb.append(callStack);
                    sb.append("!@#").append("!@#");
                }
            }
            return sb.toString();
        } catch (Exception e) {
            if(Logger.isDebug()) {
                Logger.e("AnrCrashHandler", "dumpTrace error", e);
            }
        }
        return null;
    }
}
