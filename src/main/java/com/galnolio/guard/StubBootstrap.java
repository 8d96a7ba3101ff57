package com.galnolio.guard;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;


import java.util.List;

public class StubBootstrap
{
    public FilterRule config;
    public Context context;
    public String stubName;
    public String callerName;

    @SuppressLint("StaticFieldLeak")
    public static StubBootstrap instance;
    public static int launchCount;

    public static synchronized boolean start2(Context context, String stubName)
    {
        try
        {
            // Every call is counted; only the first proceeds, and later calls report their count
            // and return false.
            launchCount += 1;
            if(launchCount != 1)
            {
                ErrorReporter.report("-100" + "#" + launchCount);
                return false;
            }

            // The application context is kept so the static instance never holds an Activity.
            context = context.getApplicationContext();
            boolean isMainProcess = true;

            try
            {
                int currentPid = Process.myPid();
                String currentProcessName = "";
                ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // If getRunningAppProcesses returns null, the exception is caught and the process
                // is treated as the main one.
                for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses())
                {
                    if (process.pid == currentPid)
                    {
                        currentProcessName = process.processName;
                        break;
                    }
                }
                // Process names containing ':' belong to secondary processes, which are refused.
                isMainProcess = !currentProcessName.contains(":");
            }
            catch (Exception ex)
            {
            }

            if (!isMainProcess)
            {
                ErrorReporter.report("-101");
                return false;
            }

            // 获取调用堆栈，判断调用的二方库列表。
            String callerName = null;
            StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
            // 判断caller name
            int entryIndex = -1;
            // The frame right after the RiskStubAPI entry is the caller whose package is recorded.
            for (int i = 0, length = stacks.length; i < length; i++)
            {
                String className = stacks[i].getClassName();
                if (className.startsWith("com.misarel.everisk.core.RiskStubAPI"))
                {
                    entryIndex = i;
                    break;
                }
            }
            if (entryIndex != -1)
            {
                int callerIndex = entryIndex + 1;
                if (callerIndex < stacks.length)
                {
                    String className = stacks[callerIndex].getClassName();
                    int position = 0;
                    int level = 0;
                    // Keeps the class name up to its third dot. "a.b.c.D" gives "a.b.c", while
                    // "a.b" has fewer dots and is kept whole.
                    while (position < className.length() && level < 3)
                    {
                        if (className.charAt(position) == '.')
                        {
                            level += 1;
                        }
                        position += 1;
                    }
                    position = position == className.length() ? position : position - 1;
                    callerName = className.substring(0, position);
                }
            }
            String msg = "[init]callerName===" + callerName;

            instance = new StubBootstrap(context, stubName, callerName);

            // An enabled but inactive config aborts startup after the instance is already set.
            if (instance.config.enabled && !instance.config.active) {
                ErrorReporter.report("-106");
                return false;
            }

            DeviceIdProvider.init(context);

            // The support check runs on a new thread so start2 returns without waiting for it.
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    StubManager.isSupported();
                }
            }).start();
            return true;
        }
        catch (Exception e) {
            ErrorReporter.report("-102#" + e.getMessage());
            return false;
        }
    }

    public StubBootstrap(Context context, String stubName, String callerName)
    {
        this.context = context;
        this.stubName = stubName;
        this.callerName = callerName;
        this.config = new FilterRule(context, stubName, callerName);
	}

    public String getCallerName()
    {
        return callerName;
    }

    public void setCallerName(String callerName)
    {
        this.callerName = callerName;
    }

    public List<String> getExtensionNames()
    {
        return java.util.Arrays.asList(stubName + ".dex", "lib" + stubName + ".so");
    }
}
