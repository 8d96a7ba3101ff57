/*
 * Exposes crash-collection settings as static methods that read and write one UserStrategyInfo
 * shared by every caller in the process, created with that class's defaults when UserStrategy is
 * first initialized. Nearly every method forwards straight to that instance, so values set here
 * are what getUserStrategyInfo later returns to the rest of the collector. setDebugable also
 * switches Logger's debug flag, and getCacheUid reads SettingsManager instead of the shared
 * instance.
 */
package com.iflytek.crashcollect.userstrategy;

import android.content.Context;

import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.settings.SettingsManager;

import java.util.List;
import java.util.Map;

/**
 * 用户策略配置
 */
public class UserStrategy {
	/**
	 * Single shared instance; it is never reassigned in this class, so references obtained from
	 * getUserStrategyInfo stay current with later setter calls.
	 */
	private static UserStrategyInfo info = new UserStrategyInfo();

	/**
	 * 设置授权appId
	 */
	public static void setAppId(String appId) {
		info.setAppId(appId);
	}

	/**
	 * 设置渠道号
	 */
	public static void setChannelId(String channel) {
		info.setChannelId(channel);
	}
	
	/**
	 * 设置调试模式
	 */
	public static void setDebugable(boolean debugable)
	{
		info.setDebugable(debugable);
		// Keeps Logger's debug state in step with the stored flag, so Logger.isDebug checks
		// elsewhere follow this setting.
		Logger.setDebug(debugable);
	}
	/**
	 * 设置用户的唯一标识
	 */
	public static void setUid(String uid) {
		info.setUid(uid);
	}

	/**
	 * 设置是否开启native crash抓取,默认开启
	 */
	public static void setEnableNativeCrashMonitor(
			boolean enableNativeCrashMonitor) {
		info.setEnableNativeCrashMonitor(enableNativeCrashMonitor);
	}

	/**
	 * 获取是否开启native crash抓取
	 */
	public static boolean isEnableNativeCrashMonitor() {
		return info.isEnableNativeCrashMonitor();
	}

	/**
	 * 设置是否开启java crash抓取,默认开启
	 */
	public static void setEnableJavaCrashMonitor(boolean enableJavaCrashMonitor) {
		info.setEnableJavaCrashMonitor(enableJavaCrashMonitor);
	}

	/**
	 * 获取是否开启java crash抓取
	 */
	public static boolean isEnableJavaCrashMonitor() {
		return info.isEnableJavaCrashMonitor();
	}

	/**
	 * 设置是否开启anr crash抓取，默认开启
	 */
	public static void setEnableAnrCrashMonitor(boolean enableAnrCrashMonitor) {
		info.setEnableAnrCrashMonitor(enableAnrCrashMonitor);
	}

	/**
	 * 获取是否开启anr crash抓取
	 */
	public static boolean isEnableAnrCrashMonitor() {
		return info.isEnableAnrCrashMonitor();
	}

	/**
	 * 用户的自定义参数
	 */
	public static void setCustomParms(Map<String, String> parms) {
		// Stores the map reference itself; later putUserData calls add entries into this same map,
		// so the caller's map sees them.
		info.setCustomParms(parms);
	}

	/**
	 * 用户查看日志大小控制
	 */
	public static void setCustomLogSize(int size) {
		info.setCustomLogSize(size);
	}

	public static UserStrategyInfo getUserStrategyInfo() {
		return info;
	}

	/**
	 * Creates the custom parameter map on first use if setCustomParms was never called; an
	 * existing key is overwritten.
	 */
	public static void putUserData(Context context, String key, String value) {
		info.putUserData(context, key, value);
	}

	public static void addCrashSetup(String key, String subKey, String value) {
		info.addCrashSetup(key, subKey, value);
	}

	/**
	 * Each key keeps its own bounded list of log lines; see UserStrategyInfo.addOpLog for the cap.
	 */
	public static void addOpLog(String key, String log) {
		info.addOpLog(key, log);
	}

	/**
	 * Returns the op log list whose key occurs as a substring of the given log, or null; the list
	 * is the stored one, not a copy.
	 */
	public static List<String> getOpLogByLog(String log) {
		return info.getOpLogByLog(log);
	}

	public static Map<String, String> getCrashSetupByLog(String log) {
		return info.getCrashSetupByLog(log);
	}

	public static boolean isUploadOnlyWifi() {
		return info.isUploadOnlyWifi();
	}

	public static void setUploadOnlyWifi(boolean uploadOnlyWifi) {
		info.setUploadOnlyWifi(uploadOnlyWifi);
	}

	public static int getAppReportDelay() {
		return info.getAppReportDelay();
	}

	/**
	 * Zero or negative delays are ignored and the previous value (20000 by default) is kept.
	 */
	public static void setAppReportDelay(int appReportDelay) {
		info.setAppReportDelay(appReportDelay);
	}

	public static int getMaxTimesByWifi() {
		return info.getMaxTimesByWifi();
	}

	public static void setMaxTimesByWifi(int maxTimesByWifi) {
		info.setMaxTimesByWifi(maxTimesByWifi);
	}

	public static int getMaxDatasByWifi() {
		return info.getMaxDatasByWifi();
	}

	public static void setMaxDatasByWifi(int maxDatasByWifi) {
		info.setMaxDatasByWifi(maxDatasByWifi);
	}

	public static int getMaxTrafficsByWifi() {
		return info.getMaxTrafficsByWifi();
	}

	public static void setMaxTrafficsByWifi(int maxTrafficsByWifi) {
		info.setMaxTrafficsByWifi(maxTrafficsByWifi);
	}

	public static int getMaxTimesByMobile() {
		return info.getMaxTimesByMobile();
	}

	public static void setMaxTimesByMobile(int maxTimesByMobile) {
		info.setMaxTimesByMobile(maxTimesByMobile);
	}

	public static int getMaxDatasByMobile() {
		return info.getMaxDatasByMobile();
	}

	public static void setMaxDatasByMobile(int maxDatasByMobile) {
		info.setMaxDatasByMobile(maxDatasByMobile);
	}

	public static int getMaxTrafficsByMobile() {
		return info.getMaxTrafficsByMobile();
	}

	public static void setMaxTrafficsByMobile(int maxTrafficsByMobile) {
		info.setMaxTrafficsByMobile(maxTrafficsByMobile);
	}

	public static String getWorkDir() {
		return info.getWorkDir();
	}

	public static void setWorkDir(String workDir) {
		info.setWorkDir(workDir);
	}

	public static int getUploadTypeByMobile() {
		return info.getUploadTypeByMobile();
	}

	public static void setUploadTypeByMobile(int uploadTypeByMobile) {
		info.setUploadTypeByMobile(uploadTypeByMobile);
	}

	public static int getUploadTypeByWifi() {
		return info.getUploadTypeByWifi();
	}

	public static void setUploadTypeByWifi(int uploadTypeByWifi) {
		info.setUploadTypeByWifi(uploadTypeByWifi);
	}

	public static void setUsedApp(String usedApp) {
		info.setUsedApp(usedApp);
	}
	
	public static void setAppVersion(String version) {
		info.setAppVersion(version);
	}
	
	/**
	 * 设置包名
	 */
	public static void setAppPackageName(String pkgName) {
		info.setAppPackageName(pkgName);
	}
	
	/**
	 * 设置是否上传到服务器
	 */
	public static void setEnableUpload(boolean enableUpload) {
		info.setEnableUpload(enableUpload);
	}
	
	/**
	 * 获取是否上传到服务器
	 */
	public static boolean isEnableUpload() {
		return info.isEnableUpload();
	}
	
	public static String getUid() {
		return info.getUid();
	}
	
	public static String getCacheUid() {
		// Reads the uid persisted under "uid" in SettingsManager rather than the one set via
		// setUid; with no SettingsManager instance an empty uid is returned.
		SettingsManager settings = SettingsManager.getInstance();
		String uid = "";
		if (settings != null)
			uid = settings.getString("uid");
		return uid;
	}
	
	/**
	 * 获取从应用启动到当前时刻所持续的时间
	 */
	public static long timeSinceStart()
	{
		// Measured from when the shared instance was constructed, i.e. when UserStrategy was first
		// initialized, unless setStartTimeMs changed it.
		return info.timeSinceStart();
	}
}
