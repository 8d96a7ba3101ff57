/*
 * Static helpers for process handling: quietly destroying a java.lang.Process, finding the current
 * app process name by matching its pid among running app processes, and polling the system for a
 * process in the not-responding state. Both lookups catch every Throwable, log it only when debug
 * logging is enabled, and return their default, "" or null.
 */
package com.iflytek.crashcollect.process;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;

import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.text.StringUtils;

import java.util.List;

public class ProcessUtil {

    /**
     * 销毁进程
     *
     * @param process 进程对象
     */
    public static void destroyProcess(Process process) {
        if (null != process) {
            try {
                // Any exception from destroy is swallowed, so callers need no error handling.
                process.destroy();
            } catch (final Exception e) {
            }
        }
    }

    /**
     * 获取当前进程名称
     *
     * @param context 上下文
     * @return 进程名
     */
    public static String getCurrentProcessName(final Context context) {
        String processName = "";
        try {
            final int pid = android.os.Process.myPid();
            final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // If no entry matches the pid, the empty default is returned; a null list would throw
            // inside the try and also leave that default.
            for (final ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    processName = StringUtils.trimToEmpty(process.processName);
                    break;
                }
            }
        } catch (final Throwable e) {
            if (Logger.isDebugEnabled()) {
                Logger.debug("ProcessUtil", "getCurrentProcessName error", e);
            }
        }
        return processName;
    }

    /**
     * 获取ANR ProcessErrorStateInfo
     *
     * @param context     上下文
     * @param maxWaitTime 最长等待时间 ms
     */
    public static ActivityManager.ProcessErrorStateInfo getAnrStateInfo(final Context context, final long maxWaitTime) {
        ActivityManager.ProcessErrorStateInfo anrStateInfo = null;
        if (null == context) {
            return anrStateInfo;
        }
        try {
            final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            final long delayTime = 500L;
            // Polling runs every 500 ms, so a maxWaitTime of 2000 gives 4 checks; integer division
            // makes 1200 give 2 checks, and anything below 500 gives none and returns null at
            // once.
            final long maxReTry = maxWaitTime / delayTime;
            for (int i = 0; i < maxReTry; i++) {
                // 获取错误状况
                final List<ActivityManager.ProcessErrorStateInfo> errors = am.getProcessesInErrorState();
                if (null != errors) {
                    for (final ActivityManager.ProcessErrorStateInfo processErrorStateInfo : errors) {
                        // The first NOT_RESPONDING entry is returned, whichever process it belongs
                        // to; entries with any other condition are skipped.
                        if (processErrorStateInfo.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                            // 返回ANR错误信息
                            anrStateInfo = processErrorStateInfo;
                            return anrStateInfo;
                        }
                    }
                }
                // This sleep also runs after the last check, so a full miss takes about maxReTry ×
                // 500 ms; SystemClock.sleep keeps sleeping through interrupts.
                SystemClock.sleep(delayTime);
            }
        } catch (final Throwable e) {
            if (Logger.isDebugEnabled()) {
                Logger.debug("ProcessUtil", "getAnrStateInfo error", e);
            }
        }
        return anrStateInfo;
    }

}
