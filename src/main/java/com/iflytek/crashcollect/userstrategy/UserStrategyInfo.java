/*
 * Holds the collector's configuration in one mutable object: monitor switches, identity, upload
 * limits per network type, a start timestamp, plus three keyed stores. Custom parameters are a
 * flat map, while op logs and crash setups are grouped under keys that are later matched against a
 * crash log by substring, so the log text decides which group is attached. All three collections
 * are created lazily on first add, so their getters may return null. Plain setters store values
 * unchecked except setAppReportDelay.
 */
package com.iflytek.crashcollect.userstrategy;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.crashcollect.text.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class UserStrategyInfo {
	private String appId;
	private String channelId;
	private String uid;
	private boolean enableNativeCrashMonitor;
	private boolean enableAnrCrashMonitor;
	private boolean enableJavaCrashMonitor;
	private boolean debugable;
	private int customLogSize;
	private boolean uploadOnlyWifi;
	/**
	 * Replaced wholesale by setCustomParms or filled lazily by putUserData; null until either
	 * runs.
	 */
	private Map<String, String> customParms;
	/**
	 * Op log lines grouped by a key that getOpLogByLog looks for inside a crash log; each list is
	 * capped near defaultMaxCount.
	 */
	private HashMap<String, LinkedList<String>> opLogs;
	/**
	 * Key to a map of child key/value pairs, matched against crash logs the same way as opLogs.
	 */
	private HashMap<String, HashMap<String, String>> crashSetups;
	private String workDir;
	private String usedApp;
	private String appVersion;
	private String appPackageName;
	private int appReportDelay;
	private int maxTimesByWifi;
	private int maxDatasByWifi;
	private int maxTrafficsByWifi;
	private int maxTimesByMobile;
	private int maxDatasByMobile;
	private int maxTrafficsByMobile;
	private int uploadTypeByWifi;
	private int uploadTypeByMobile;
	private boolean enableUpload;
	
	private final int defaultReportDelay = 20 * 1000;
	/**
	 * Shared default for the four wifi/mobile count limits and the cap on each op log list.
	 */
	private final int defaultMaxCount = 100;
	/**
	 * Set at construction; timeSinceStart treats 0 as unset.
	 */
	private long startTimeMs;

	public UserStrategyInfo() {
		this.enableNativeCrashMonitor = true;
		this.enableAnrCrashMonitor = true;
		this.enableJavaCrashMonitor = true;
		this.uploadOnlyWifi = false;
		this.appReportDelay = defaultReportDelay;
		this.maxTimesByWifi = defaultMaxCount;
		this.maxDatasByWifi = defaultMaxCount;
		// Wifi traffic limit defaults to 100 * 1024 * 1024 = 104857600, a hundred times the mobile
		// default of 1 * 1024 * 1024 = 1048576.
		this.maxTrafficsByWifi = 100 * 1024 * 1024;
		this.maxTimesByMobile = defaultMaxCount;
		this.maxDatasByMobile = defaultMaxCount;
		this.maxTrafficsByMobile = 1 * 1024 * 1024;
		this.uploadTypeByWifi = 1;
		this.uploadTypeByMobile = 0;
		this.enableUpload = true;
		
		// Marks the reference point for timeSinceStart; the static instance in UserStrategy gets
		// it when that class initializes.
		startTimeMs = nowMillis();
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getChannelId() {
		return channelId;
	}

	void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getUid() {
		return uid;
	}

	void setUid(String uid) {
		this.uid = uid;
	}

	public int getCustomLogSize() {
		return customLogSize;
	}

	void setCustomLogSize(int customLogSize) {
		this.customLogSize = customLogSize;
	}

	public Map<String, String> getCustomParms() {
		return customParms;
	}

	public void setCustomParms(Map<String, String> customParms) {
		this.customParms = customParms;
	}

	public boolean isEnableNativeCrashMonitor() {
		return enableNativeCrashMonitor;
	}

	public void setEnableNativeCrashMonitor(
			boolean enableNativeCrashMonitor) {
		this.enableNativeCrashMonitor = enableNativeCrashMonitor;
	}

	public boolean isEnableAnrCrashMonitor() {
		return enableAnrCrashMonitor;
	}

	public void setEnableAnrCrashMonitor(boolean enableAnrCrashMonitor) {
		this.enableAnrCrashMonitor = enableAnrCrashMonitor;
	}

	public boolean isEnableJavaCrashMonitor() {
		return enableJavaCrashMonitor;
	}

	public void setEnableJavaCrashMonitor(boolean enableJavaCrashMonitor) {
		this.enableJavaCrashMonitor = enableJavaCrashMonitor;
	}

	public boolean isDebugable() {
		return debugable;
	}

	public void setDebugable(boolean debugable) {
		this.debugable = debugable;
	}

	/**
	 * Creates the map on first call when setCustomParms never supplied one; an existing key is
	 * overwritten, and a map given to setCustomParms is modified in place.
	 */
	public void putUserData(Context context, String key, String value) {
		if (customParms == null)
			customParms = new HashMap<String, String>();
		customParms.put(key, value);
	}

	public void removeUserData(Context context, String key) {
		if (customParms != null)
			customParms.remove(key);
	}

	/**
	 * Empty or null key, null child key or null value are silently dropped; a repeated child key
	 * under the same key overwrites the earlier value.
	 */
	public void addCrashSetup(String key, String childKey, String value) {
		if (key == null || StringUtils.isEmpty(key))
			return;
		if (childKey == null || value == null)
			return;
		if (crashSetups == null)
			crashSetups = new HashMap<String, HashMap<String, String>>();
		HashMap<String, String> crashSetup = crashSetups.get(key);
		if (crashSetup == null) {
			crashSetup = new HashMap<String, String>();
			crashSetups.put(key, crashSetup);
		}
		crashSetup.put(childKey, value);
	}

	public void addOpLog(String key, String value) {
		if (value == null || StringUtils.isEmpty(value))
			return;
		if (key == null || StringUtils.isEmpty(key))
			return;
		if (opLogs == null)
			opLogs = new HashMap<String, LinkedList<String>>();
		LinkedList<String> data = opLogs.get(key);
		if (data == null) {
			data = new LinkedList<String>();
			opLogs.put(key, data);
		}
		// Drops the oldest entry only once the list exceeds 100, before adding, so a list grows to
		// 101 entries and then stays there: at 101 one is removed and one added.
		if (data.size() > defaultMaxCount)
			data.remove(0);
		data.add(value);
	}

	/**
	 * Returns the stored list of the first key found inside log, not a copy, so callers see later
	 * additions; null for an empty log, no op logs, or no matching key.
	 */
	public List<String> getOpLogByLog(String log) {
		if (StringUtils.isEmpty(log))
			return null;
		List<String> opLogs = null;
		if (this.opLogs != null && !this.opLogs.isEmpty()) {
			Set<Entry<String, LinkedList<String>>> entrys = this.opLogs.entrySet();
			Iterator<Entry<String, LinkedList<String>>> iter = entrys.iterator();
			while (iter.hasNext()) {
				Entry<String, LinkedList<String>> entry = iter.next();
				String key = entry.getKey();
				// Substring match: a key "Player" matches a log containing "VideoPlayer.start".
				// HashMap order is unspecified, so when several keys match, which list is returned
				// is not fixed.
				if (key != null && !TextUtils.isEmpty(key) && log.contains(key)) {
					opLogs = entry.getValue();
					break;
				}
			}
		}
		return opLogs;
	}

	/**
	 * Same lookup as getOpLogByLog but over crashSetups; the returned child map is the stored one.
	 */
	public Map<String, String> getCrashSetupByLog(String log) {
		if (StringUtils.isEmpty(log))
			return null;
		Map<String, String> crashSetup = null;
		if (crashSetups != null && !crashSetups.isEmpty()) {
			Set<Entry<String, HashMap<String, String>>> entrys = crashSetups.entrySet();
			Iterator<Entry<String, HashMap<String, String>>> iter = entrys.iterator();
			while (iter.hasNext()) {
				Entry<String, HashMap<String, String>> entry = iter.next();
				String key = entry.getKey();
				if (key != null && !TextUtils.isEmpty(key) && log.contains(key)) {
					crashSetup = entry.getValue();
					break;
				}
			}
		}
		return crashSetup;
	}

	public boolean isUploadOnlyWifi() {
		return uploadOnlyWifi;
	}

	public void setUploadOnlyWifi(boolean uploadOnlyWifi) {
		this.uploadOnlyWifi = uploadOnlyWifi;
	}

	public String getAppPackageName() {
		return appPackageName;
	}
	
	public void setAppPackageName(String packageName) {
		this.appPackageName = packageName;
	}
	
	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public int getAppReportDelay() {
		return appReportDelay;
	}

	/**
	 * Zero or negative values leave the current delay unchanged, so the default 20000 survives
	 * e.g. setAppReportDelay(0).
	 */
	public void setAppReportDelay(int appReportDelay) {
		if (appReportDelay > 0)
			this.appReportDelay = appReportDelay;
	}

	public int getMaxTimesByWifi() {
		return maxTimesByWifi;
	}

	public void setMaxTimesByWifi(int maxTimesByWifi) {
		this.maxTimesByWifi = maxTimesByWifi;
	}

	public int getMaxDatasByWifi() {
		return maxDatasByWifi;
	}

	public void setMaxDatasByWifi(int maxDatasByWifi) {
		this.maxDatasByWifi = maxDatasByWifi;
	}

	public int getMaxTrafficsByWifi() {
		return maxTrafficsByWifi;
	}

	public void setMaxTrafficsByWifi(int maxTrafficsByWifi) {
		this.maxTrafficsByWifi = maxTrafficsByWifi;
	}

	public int getMaxTimesByMobile() {
		return maxTimesByMobile;
	}

	public void setMaxTimesByMobile(int maxTimesByMobile) {
		this.maxTimesByMobile = maxTimesByMobile;
	}

	public int getMaxDatasByMobile() {
		return maxDatasByMobile;
	}

	public void setMaxDatasByMobile(int maxDatasByMobile) {
		this.maxDatasByMobile = maxDatasByMobile;
	}

	public int getMaxTrafficsByMobile() {
		return maxTrafficsByMobile;
	}

	public void setMaxTrafficsByMobile(int maxTrafficsByMobile) {
		this.maxTrafficsByMobile = maxTrafficsByMobile;
	}

	public String getWorkDir() {
		return workDir;
	}

	public void setWorkDir(String workDir) {
		this.workDir = workDir;
	}

	public int getUploadTypeByMobile() {
		return uploadTypeByMobile;
	}

	public void setUploadTypeByMobile(int uploadTypeByMobile) {
		this.uploadTypeByMobile = uploadTypeByMobile;
	}

	public int getUploadTypeByWifi() {
		return uploadTypeByWifi;
	}

	public void setUploadTypeByWifi(int uploadTypeByWifi) {
		this.uploadTypeByWifi = uploadTypeByWifi;
	}

	public String getUsedApp() {
		return usedApp;
	}

	public void setUsedApp(String usedApp) {
		this.usedApp = usedApp;
	}
	
	public boolean isEnableUpload() {
		return enableUpload;
	}

	public void setEnableUpload(boolean enableUpload) {
		this.enableUpload = enableUpload;
	}

	public long getStartTimeMs() {
		return startTimeMs;
	}

	/**
	 * Setting 0 makes timeSinceStart return 0 from then on.
	 */
	public void setStartTimeMs(long startTimeMs) {
		this.startTimeMs = startTimeMs;
	}
	
	private long nowMillis() {
		return System.currentTimeMillis();
	}
	
	public long timeSinceStart()
	{
		// E.g. constructed at 1000000 and called at 1045000, the result is 45000; a start of 0
		// short-circuits to 0 instead of returning the current clock value.
		return startTimeMs == 0 ? 0 : (nowMillis() - startTimeMs);
	}
}
