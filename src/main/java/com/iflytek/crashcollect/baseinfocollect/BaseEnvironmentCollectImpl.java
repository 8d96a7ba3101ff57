/*
 * Caches device totals, package name, app version and process name once at construction.
 * fillBasicCrashInfo then stamps the crash time and copies that cached data. It applies
 * user-strategy overrides and samples live values: free space, memory, threads, logcat, operation
 * logs, setups and network type. makeHeartbeat builds a smaller record from the same cached data
 * and strategy.
 */
package com.iflytek.crashcollect.baseinfocollect;

import android.content.Context;

import com.iflytek.crashcollect.XLog;
import com.iflytek.crashcollect.collectcontrol.CrashInfo;
import com.iflytek.crashcollect.util.AppUtils;
import com.iflytek.crashcollect.util.DateUtil2;
import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.util.NetworkUtil;
import com.iflytek.crashcollect.util.date.DateFormatUtil;
import com.iflytek.crashcollect.process.ProcessUtil;
import com.iflytek.crashcollect.text.StringUtils;
import com.iflytek.crashcollect.userstrategy.UserStrategy;
import com.iflytek.crashcollect.userstrategy.UserStrategyInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description: 基础数据采集实现类
 */

public class BaseEnvironmentCollectImpl implements BaseEnvironmentCollect {

	private Context context;
	//设备信息
	private DeviceInfo deviceInfo;

	//包名
	private String packageName;
	//应用版本
	private String appVersion;
	//进程名
	private String processName;

	/**
	 * The context is dereferenced for the package name, so it must not be null. Device data
	 * gathered here is reused by every later crash record and heartbeat.
	 */
	public BaseEnvironmentCollectImpl(Context context) {
		this.context = context;

		initDeviceInfo(context);
		this.packageName = context.getPackageName();
		this.appVersion = AppUtils.getAppVersion(context);
	}

	/**
	 * Only totals and fixed properties are read here. Available memory and space are sampled again
	 * for each crash.
	 */
	private void initDeviceInfo(Context context) {
		//获取设备信息
		int deviceApiLevel = AppUtils.getApiLevel();
		long deviceMemoryTotal = AppUtils.getTotalMemory();
		String deviceName = AppUtils.getDeviceName();
		boolean deviceRooted = AppUtils.isRooted();
		String deviceSystemVersion = AppUtils.getSystemVersion();
		long interalSpaceTotal = AppUtils.getInternalSpaceTotal();
		long sdcardSpaceTotal = AppUtils.getSdcardSpaceTotal();
		String deviceImei = AppUtils.getImei(context);
		String deviceMac = AppUtils.getMac(context);
		deviceInfo = new DeviceInfo(deviceImei, deviceMac, deviceApiLevel, deviceMemoryTotal, deviceName,
				deviceRooted, deviceSystemVersion, interalSpaceTotal, sdcardSpaceTotal);
		//进程名
		this.processName = ProcessUtil.getCurrentProcessName(context);
	}

	@Override
	public ArrayList<ThreadInfo> getCurrentThreadInfos() {
		return DateUtil2.getThreadInfos();
	}


	@Override
	public DeviceInfo getDeviceInfo() {
		return deviceInfo;
	}

	@Override
	public String getLogcatLog() {
		return DateUtil2.getLogcat(100000);
	}

	@Override
	public long getMemoryAvailable() {
		return AppUtils.getMemoryAvailable(context);
	}

	/**
	 * 1 reads internal storage, 2 reads the SD card, and any other value returns 0.
	 */
	@Override
	public long getSpaceAvailable(int spaceType) {
		long space = 0;
		if(spaceType == SPACE_TYPE_ROM){
			space = AppUtils.getInternalSpaceAvailable();
		}else if(spaceType == SPACE_TYPE_SD){
			space = AppUtils.getSdcardSpaceAvailable();
		}
		return space;
	}

	@Override
	public String getTarceMessage() {
		return "";
	}

	@Override
	public String mGetPackageName() {
		// Asks the context on each call, unlike the packageName field cached at construction, and
		// returns null without a context.
		return  (context == null) ? null : context.getPackageName();
	}

	/**
	 * deviceInfo is always set by the constructor, so no null check is needed here.
	 */
	private void fillDeviceInfo(CrashInfo crashInfo){
		crashInfo.setDeviceApiLevel(deviceInfo.getDeviceApiLevel());
		crashInfo.setDeviceImei(deviceInfo.getDeviceImei());
		crashInfo.setDeviceMac(deviceInfo.getDeviceMac());
		crashInfo.setDeviceMemoryTotal(deviceInfo.getDeviceMemoryTotal());
		crashInfo.setDeviceName(deviceInfo.getDeviceName());
		crashInfo.setDeviceRooted(deviceInfo.isDeviceRooted());
		crashInfo.setDeviceSystemVersion(deviceInfo.getDeviceSystemVersion());
		crashInfo.setInneralSpaceTotal(deviceInfo.getInneralSpaceTotal());
		crashInfo.setSdcardSpaceTotal(deviceInfo.getSdcardSpaceTotal());
	}

	/**
	 * Later steps depend on earlier ones: the base package and version are set first so the
	 * strategy can override them. The crash stack should already be set, because operation logs
	 * and setups are looked up from it. Call this once per record, since the thread name gets a
	 * process prefix each time.
	 */
	@Override
	public void fillBasicCrashInfo(CrashInfo crashInfo) {
		Logger.info(BaseEnvironmentCollectImpl.class.getSimpleName(), "fillBasicCrashInfo");
		crashInfo.setCrashTime(currentTime());
		Logger.info(BaseEnvironmentCollectImpl.class.getSimpleName(), "fillBasicCrashInfo | setCrashTime");

		fillDeviceInfo(crashInfo);

		crashInfo.setPackagename(packageName);
		crashInfo.setSdkVersion("1.0.30");

		crashInfo.setAppVersion(appVersion);
		//获取策略信息。
		UserStrategyInfo userStrategyInfo = UserStrategy.getUserStrategyInfo();
		if (userStrategyInfo != null) {
			crashInfo.setAppId(userStrategyInfo.getAppId());
			String uid = UserStrategy.getUid();
			Logger.info(BaseEnvironmentCollectImpl.class.getSimpleName(), "fillBasicCrashInfo | uid = "+ uid);
			crashInfo.setUid(uid);
			crashInfo.setChannel(userStrategyInfo.getChannelId());
			crashInfo.setCustomerdata(userStrategyInfo.getCustomParms());
			// Strategy values replace the base values only when they are not blank.
			if (StringUtils.isNotBlank(userStrategyInfo.getAppVersion())) {
				crashInfo.setAppVersion(userStrategyInfo.getAppVersion());
			}
			if (StringUtils.isNotBlank(userStrategyInfo.getAppPackageName())) {
				crashInfo.setPackagename(userStrategyInfo.getAppPackageName());
			}
			if (StringUtils.isNotBlank(userStrategyInfo.getUsedApp())) {
				crashInfo.setUsedApp(userStrategyInfo.getUsedApp());
			}
			long millisSinceStart = userStrategyInfo.timeSinceStart();
			crashInfo.setMillisSinceStart(millisSinceStart);
		}


		//自定义的日志信息
		String customLog = XLog.getCurrentCustomLog();
		crashInfo.setCustomLog(customLog);
		Logger.info(BaseEnvironmentCollectImpl.class.getSimpleName(), "fillBasicCrashInfo | customLog");
		Logger.info(BaseEnvironmentCollectImpl.class.getSimpleName(), "fillBasicCrashInfo | crashType != nativeCrash");
		crashInfo.setInneralSpaceAvailable(AppUtils.getInternalSpaceAvailable());
		Logger.info(BaseEnvironmentCollectImpl.class.getSimpleName(), "fillBasicCrashInfo | getInneralSpaceAvailable");
		crashInfo.setSdcardSpaceAvailable(AppUtils.getSdcardSpaceAvailable());
		Logger.info(BaseEnvironmentCollectImpl.class.getSimpleName(), "fillBasicCrashInfo | setSdcardSpaceAvailable");
		crashInfo.setMemoryAvailable(AppUtils.getMemoryAvailable(context));
		Logger.info(BaseEnvironmentCollectImpl.class.getSimpleName(), "fillBasicCrashInfo | getMemoryAvailable");
		Logger.info(BaseEnvironmentCollectImpl.class.getSimpleName(), "fillBasicCrashInfo | collect full data");
		// A thread list the caller has already set is kept, and only a missing one is sampled now.
		if (crashInfo.getThreadsInfos() == null) {
			crashInfo.setThreadsInfos(DateUtil2.getThreadInfos());
		}
		Logger.info(BaseEnvironmentCollectImpl.class.getSimpleName(), "fillBasicCrashInfo | getCurrentThreadsInfo");
		crashInfo.setSystemLogCat(DateUtil2.getLogcat(100000));
		Logger.info(BaseEnvironmentCollectImpl.class.getSimpleName(), "fillBasicCrashInfo | getSystemLogCat");
		crashInfo.setOpLogs(buildOpLogs(crashInfo));
		crashInfo.setCrashSetups(buildCrashSetups(crashInfo));
		//fill network type
		String apn = NetworkUtil.getInstance().getApn();
		crashInfo.setApn(apn);
		Logger.info(BaseEnvironmentCollectImpl.class.getSimpleName(), "fillBasicCrashInfo | apn = "+ apn);
		// For process "app:remote" and crash thread "main" this gives "app:remote#main". A null
		// thread name becomes "app:remote#null".
		crashInfo.setCrashThreadName(processName+"#"+crashInfo.getCrashThreadName());

	}

	/**
	 * Entries are joined with "!@#" after each one, so ["a","b"] gives "a!@#b!@#". Returns an
	 * empty string when there are none and null only for a null record.
	 */
	private String buildOpLogs(CrashInfo crashInfo){
		if(crashInfo == null){
			return null;
		}
		String  result = "";
		List<String> opLogs = UserStrategy.getOpLogByLog(crashInfo.getCrashStack());
		if(opLogs != null && !opLogs.isEmpty()){
			StringBuffer sb = new StringBuffer();
			for (String op : opLogs) {
				sb.append(op).append("!@#");
			}
			result = sb.toString();
		}
		return result;
	}

	/**
	 * Each entry becomes "key:value!@#", in the map's iteration order. Returns an empty string
	 * when the map is empty or null.
	 */
	private String buildCrashSetups(CrashInfo crashInfo){
		if(crashInfo == null){
			return null;
		}
		String result = "";
		Map<String,String> setups = UserStrategy.getCrashSetupByLog(crashInfo.getCrashStack());
		if(setups != null && !setups.isEmpty()){
			StringBuffer sb = new StringBuffer();
			for (Map.Entry<String,String> entry:setups.entrySet()) {
				sb.append(entry.getKey()).append(":").append(entry.getValue()).append("!@#");
			}
			result = sb.toString();
		}
		return result;

	}


	/**
	 * Same millisecond-precision format for crash time and heartbeat time.
	 */
	private static String currentTime() {
		return DateFormatUtil.format(System.currentTimeMillis(),
				"yyyy-MM-dd HH:mm:ss.SSS");
	}

	/**
	 * Carries identity and version fields only, with no memory, space, threads or logs. Strategy
	 * overrides work as in fillBasicCrashInfo.
	 */
	@Override
	public HeartbeatInfo makeHeartbeat() {
		HeartbeatInfo heartbeat = new HeartbeatInfo();
		heartbeat.setCurrenttime(currentTime());
		heartbeat.setDeviceImei(deviceInfo.getDeviceImei());
		heartbeat.setDeviceMac(deviceInfo.getDeviceMac());
		heartbeat.setDeviceApiLevel(deviceInfo.getDeviceApiLevel());
		heartbeat.setDeviceName(deviceInfo.getDeviceName());
		heartbeat.setDeviceSystemVersion(deviceInfo.getDeviceSystemVersion());
		heartbeat.setPackagename(packageName);
		heartbeat.setSdkVersion("1.0.30");
		heartbeat.setAppVersion(appVersion);
		UserStrategyInfo userStrategyInfo = UserStrategy.getUserStrategyInfo();
		if (userStrategyInfo != null) {
			heartbeat.setAppId(userStrategyInfo.getAppId());
			String uid = UserStrategy.getUid();
			Logger.info(BaseEnvironmentCollectImpl.class.getSimpleName(), "fillBasicCrashInfo | uid = "+ uid);
			heartbeat.setUid(uid);
			heartbeat.setChannel(userStrategyInfo.getChannelId());
			if (StringUtils.isNotBlank(userStrategyInfo.getAppVersion())) {
				heartbeat.setAppVersion(userStrategyInfo.getAppVersion());
			}
			if (StringUtils.isNotBlank(userStrategyInfo.getAppPackageName())) {
				heartbeat.setPackagename(userStrategyInfo.getAppPackageName());
			}
		}
		return heartbeat;
	}
}
