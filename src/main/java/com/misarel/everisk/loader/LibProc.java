package com.misarel.everisk.loader;

import android.content.Context;
import android.content.SharedPreferences;

import com.misarel.everisk.exception.ExceptionHandler;
import com.misarel.everisk.loaderUtils.LogS;
import com.misarel.everisk.loaderUtils.Utils;

import java.io.File;

public class LibProc extends LogS {
    private static final String LOADER_RISKD_FLAG = "/data/local/tmp/riskd";
    private static final String LOADER_RISKV_FLAG = "/data/local/tmp/riskv";
    private static final String LOADER_UPDATE_FLAG = "/data/local/tmp/riskd_notupdate";

    /****
     * 当本地存在此文件时,直接加载main jar而不检查
     ****/
    private static final String LOADER_DEBUG_FLAG = "/data/local/tmp/risk_debug";

    private static LibProc instance=null;

    private static final Object lock = new Object();


    private static final ProcessThread mainThread = new ProcessThread();


    public SharedPreferences prefsShared = null;
    public Context userContext = null;
    public String SH_SHARE = "n_dl";

    private LibProc(final Context app) {

        ExceptionHandler.getInstance().Init();

        if (new File(LOADER_RISKD_FLAG).exists()) {

            LogS.iLogLevel = 3;
            LogS.d("open debug logging file.");
        }

        if (new File(LOADER_RISKV_FLAG).exists()) {
            LogS.iLogLevel = 2;
            LogS.d("open verbose logging file.");
        }

        if (new File(LOADER_UPDATE_FLAG).exists()) {
            PluginManager.myInstance().pluginUpdate = false;
            LogS.i("using plugins in local, no update plugins." + LOADER_UPDATE_FLAG);
        }

        if (new File(LOADER_DEBUG_FLAG).exists()) {
            PluginManager.myInstance().pluginDebug = true;
            LogS.i("debug and loader local plugin, not crc." + LOADER_DEBUG_FLAG);
        }

        userContext = app.getApplicationContext();
        prefsShared = userContext.getSharedPreferences(SH_SHARE, Context.MODE_PRIVATE);
    }

    /**
     * single object
     *
     * @return just one object
     */
    public static LibProc myInstance() {

        synchronized (lock) {
            if (instance == null) {

                LogS.w("EveriskLog-Loader", "invoke instance method before initialization.");
            }
        }

        return instance;
    }

    public static boolean init(final Context app) {
        boolean r = true;
        try {
            synchronized (lock) {
                if (app == null || !(app instanceof Context)) {
                    if (instance == null) {
                        Utils.throwException(-100011, "app context is null OR it is not context object.");
                    }
                }
                if (instance != null) {
                    return r;
                }
                instance = new LibProc(app);
            }

            mainThread.setLibProc(instance);
            mainThread.start();

        } catch (final Exception e) {
            LogS.e(e);
            r = false;
        }
        return r;
    }
}
