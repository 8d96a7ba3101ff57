/*
 * Static entry point that holds at most one CrashHandler: init creates and starts it, stop stops
 * and clears it, and setUid, postCatchedException and triggerUpload act on it only while it
 * exists. Most other setters write straight into UserStrategy whatever the handler state. The ANR,
 * native and Java monitor switches are accepted only before init. init and setServerUrl also
 * persist their value through SettingsManager, which is why those two take a Context.
 */
package com.iflytek.crashcollect;

import android.content.Context;

import com.iflytek.crashcollect.collectcontrol.CrashHandler;
import com.iflytek.crashcollect.crashupload.CrashUpLoadRequest;
import com.iflytek.crashcollect.crashupload.config.UploadUrlHolder;
import com.iflytek.crashcollect.statistics.StatisticsReporter;
import com.iflytek.crashcollect.settings.SettingsManager;
import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.text.StringUtils;
import com.iflytek.crashcollect.userstrategy.UserStrategy;

/**
 * 外部接口统一管理
 */
public class CrashCollector {

    /**
     * Null until init succeeds and again after stop; its presence is the only started/stopped
     * flag, and init and stop both synchronize on the class while changing it.
     */
    private static CrashHandler handler;

    @Override
    public void finalize() {
    }

    /**
     * 同步初始化
     */
    synchronized public static void init(Context context, String appid) {
        CrashCollector.init(context, appid, null);
    }

    /**
     * Stopping clears the handler, so a later init builds a fresh CrashHandler; calling stop twice
     * only logs.
     */
    synchronized public static void stop() {
        if (handler == null) {
            Logger.i("CrashCollector", "stop | crashHandler is null, return;");
        } else {
            handler.stop();
            handler = null;
        }
    }

    /**
     * 同步初始化
     */
    public static synchronized void init(Context context, String appid, CrashUpLoadRequest request) {
        // A null context, an empty app id or an existing handler leaves everything unchanged, so a
        // new app id needs stop first. Otherwise the id goes to UserStrategy and to persisted
        // settings before the handler is constructed and started with the given request.
        if (context == null || StringUtils.isEmpty(appid)) {
            Logger.i("CrashCollector", "init | context or appid is null");
        } else if (handler != null) {
            Logger.i("CrashCollector", "init | crashHandler has created!");
        } else {
            UserStrategy.setAppId(appid);
            saveSetting(context, "app_id", appid);
            handler = new CrashHandler(context);
            handler.start(request);
        }
    }

    public static void log(String tag) {

    }

    public static void setChannelId(String channelID) {
        UserStrategy.setChannelId(channelID);
        // Besides being stored, the channel id is also passed to StatisticsReporter.recordLog.
        StatisticsReporter.recordLog(channelID);
    }

    public static void setDebugable(boolean isDebug) {
        // The same flag drives Logger, which XLog checks before mirroring custom logs to Logcat.
        UserStrategy.setDebugable(isDebug);
        Logger.setDebug(isDebug);
    }

    public static void putUserData(Context context, String key, String value) {
        UserStrategy.putUserData(context, key, value);
    }

    /**
     * Empty ids are dropped; before init the id is only kept in UserStrategy, after init it goes
     * to the running handler instead.
     */
    public static void setUid(String uid) {
        if (StringUtils.isEmpty(uid)) {
            Logger.i("CrashCollector", "setUid | uid is null");
        } else if (handler == null) {
            UserStrategy.setUid(uid);
        } else {
            handler.setUid(uid);
        }
    }

    public static void postCatchedException(Throwable throwable) {
        // Exceptions posted before init or after stop are dropped without a log.
        if (handler != null) {
            handler.postCatchedException(throwable);
        }
    }

    public static void setEnableAnrCrashMonitor(boolean isEnable) {
        // Once the handler exists the switch is ignored and only logged, so monitor choices must
        // be made before init; the native and Java switches below follow the same rule.
        if (handler != null) {
            Logger.d("CrashCollector", "setEnableAnrCrashMonitor | " +
                    "crash handler had inited!" +
                    "Please set before init!!");
        } else {
            UserStrategy.setEnableAnrCrashMonitor(isEnable);
        }
    }

    public static void setEnableNativeCrashMonitor(boolean isEnable) {
        if (handler != null) {
            Logger.d("CrashCollector", "setEnableNativeCrashMonitor | " +
                    "crash handler had inited! " +
                    "Please set before init!!");
        } else {
            UserStrategy.setEnableNativeCrashMonitor(isEnable);
        }
    }

    public static void setEnableJavaCrashMonitor(boolean isEnable) {
        if (handler != null) {
            Logger.d("CrashCollector", "setEnableNativeCrashMonitor | " +
                    "crash handler had inited! " + "" +
                    "Please set before init!!");
        } else {
            UserStrategy.setEnableJavaCrashMonitor(isEnable);
        }
    }

    public static void addCrashSetup(String key, String value, String valueType) {
        UserStrategy.addCrashSetup(key, value, valueType);
    }

    public static void addCallStack(String key, String value) {
        // Call-stack entries are stored in UserStrategy's operation log under the given key.
        UserStrategy.addOpLog(key, value);
    }

    public static void setUploadOnlyWifi(boolean isUploadDataOnlyWifi) {
        UserStrategy.setUploadOnlyWifi(isUploadDataOnlyWifi);
    }

    public static void setAppReportDelay(int milliseconds) {
        UserStrategy.setAppReportDelay(milliseconds);
    }

    /**
     * 设置wifi上传时单次上传包数
     */
    public static void setMaxTimesByWifi(int count) {
        UserStrategy.setMaxTimesByWifi(count);
    }

    /**
     * 设置wifi上传时单次上传包大小
     */
    public static void setMaxDatasByWifi(int size) {
        UserStrategy.setMaxDatasByWifi(size);
    }

    /**
     * 设置wifi上传时流量消耗量
     */
    public static void setMaxTrafficsByWifi(int size) {
        UserStrategy.setMaxTrafficsByWifi(size);
    }

    /**
     * 设置移动网络上传时单次上传包数
     */
    public static void setMaxTimesByMobile(int count) {
        UserStrategy.setMaxTimesByMobile(count);
    }

    /**
     * 设置移动网络上传时单次上传包大小
     */
    public static void setMaxDatasByMobile(int size) {
        UserStrategy.setMaxDatasByMobile(size);
    }

    /**
     * 设置移动网络上传时流量消耗量
     */
    public static void setMaxTrafficsByMobile(int size) {
        UserStrategy.setMaxTrafficsByMobile(size);
    }

    /**
     * 设置工作目录
     */
    public static void setWorkDir(String workPath) {
        UserStrategy.setWorkDir(workPath);
    }

    /**
     * 设置移动网络上传方式
     */
    public static void setUploadTypeByMobile(int type) {
        UserStrategy.setUploadTypeByMobile(type);
    }

    /**
     * 设置wifi上传方式
     */
    public static void setUploadTypeByWifi(int type) {
        UserStrategy.setUploadTypeByWifi(type);
    }

    /**
     * 触发立即上传
     */
    public static void triggerUpload() {
        // Without a running handler nothing is uploaded; the call only logs.
        if (handler == null) {
            Logger.d("CrashCollector", "setEnableNativeCrashMonitor | crash handler had inited! " +
                    "Please set before init!!");
        } else {
            handler.triggerUpload();
        }
    }

    public static void setUsedApp(String usedApp) {
        UserStrategy.setUsedApp(usedApp);
    }

    public static void setAppVersion(String appversion) {
        UserStrategy.setAppVersion(appversion);
    }

    public static void setAppPackageName(String appPackageName) {
        UserStrategy.setAppPackageName(appPackageName);
    }

    public static void setEnableUpload(boolean isEnableUpload) {
        UserStrategy.setEnableUpload(isEnableUpload);
    }

    /**
     * Empty URLs are ignored; otherwise the URL takes effect in UploadUrlHolder at once and is
     * persisted, whether or not init has run.
     */
    synchronized public static void setServerUrl(Context context, String url) {
        if (StringUtils.isEmpty(url)) {
            Logger.i("CrashCollector", "setServerUrl | serverUrl is null");
        } else {
            UploadUrlHolder.setUrl(url);
            saveSetting(context, "server_url", url);
        }
    }

    /**
     * Writes one key to SettingsManager, initializing the manager with ctx if no instance exists
     * yet; a null ctx or an empty key skips everything, including the log line.
     */
    private static void saveSetting(Context ctx, String key, String value) {
        if (ctx != null && !StringUtils.isEmpty(key)) {
            SettingsManager manager = SettingsManager.getInstance();
            if (manager == null) {
                SettingsManager.init(ctx);
                manager = SettingsManager.getInstance();
            }
            String localValue = manager.getString(key);
            // Writes only when the stored value is empty or differs: stored "a" with new "a" skips
            // the write, stored "a" with new "b" overwrites it.
            if (StringUtils.isEmpty(localValue) || !StringUtils.equals(localValue, value)) {
                manager.setString(key, value);
            }
            Logger.i("CrashCollector", "setSetting | " + key + " : " + value);
        }
    }
}
