/*
 * Holds one crash record (type, stack, message, thread, device and storage figures, app and user
 * data, ANR details, logs and two string maps) and converts it to and from org.json. toJSONObject
 * writes every field under its own key: numbers and booleans always, most strings only when
 * non-null or non-empty, the thread list as an array and the maps as nested objects. toJson and
 * toString turn that object into text, and fromJson reverses the process by reading each key with
 * an opt default and rebuilding the record through the constructor and setters. equals and
 * hashCode look only at the five values the constructor takes, so two records with different
 * device data can still be equal.
 */
package com.iflytek.crashcollect.collectcontrol;

import com.iflytek.crashcollect.baseinfocollect.ThreadInfo;
import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.util.collection.CollectionUtil;
import com.iflytek.crashcollect.text.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashInfo implements Serializable {
	/**
	 * Codes stored in the type field; fromJson falls back to 0, which is JAVA_CRASH, when the
	 * "type" key is missing because optInt defaults to 0.
	 */
	public static final int JAVA_CRASH = 0;
	public static final int NAVITE_CRASH = 1;
	public static final int ANR_CRASH = 2;
	public static final int ERROR = 3;
	public static final int CATCH_EXCEPTION = 4;

	/**
	 * id字段
	 */
	private String id;

	/**
	 * One of the codes above, set by the constructor; it takes part in equals and hashCode.
	 */
	private int type;
	private String crashStack;
	private String crashMsg;
	private long crashThread;
	private String crashThreadName;
	private String crashTime;
	private long inneralSpaceAvailable;
	private long memoryAvailable;
	private String packagename;
	private long sdcardSpaceAvailable;
	private String sdkVersion;
	private String systemLogCat;
	/**
	 * Serialized as a JSON array of each entry's own JSON; after fromJson it is either null or a
	 * list holding only the entries ThreadInfo.fromJson could rebuild.
	 */
	private List<ThreadInfo> threadsInfos;
	/**
	 * Written and read as a plain int, so a missing key comes back as 0.
	 */
	private int userStergyInfo;
	private String uid;
	private String channel;
	private String apn;

	private String appId;

	/**
	 * Both maps are written as nested JSON objects and read back key by key, so after a round trip
	 * they are HashMap instances with string values.
	 */
	private Map<String, String> extra;
	private Map<String, String> customerdata;

	private String usedApp;
	private String opLogs;

	
	private String crashSetups;
	private String appVersion;

	private String exname;
	private String deviceImei;
	private String deviceMac;
	private int deviceApiLevel;
	private long deviceMemoryTotal;
	private String deviceName;
	private boolean deviceRooted;
	private String deviceSystemVersion;
	private long inneralSpaceTotal;
	private long sdcardSpaceTotal;
	private String anrmsg;
	private String anrthread;
	private String anrtraces;
	private String customLog;
	private long millisSinceStart;
	private String javaStack;

	/**
	 * Only the five values used by equals and hashCode are set here; every other field stays null,
	 * 0 or false until its setter is called.
	 */
	public CrashInfo(int type, String crashStack, String crashMsg,
			long crashThread, String crashThreadName) {
		super();
		this.type = type;
		this.crashStack = crashStack;
		this.crashMsg = crashMsg;
		this.crashThread = crashThread;
		this.crashThreadName = crashThreadName;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getCrashStack() {
		return crashStack;
	}

	public void setCrashStack(String crashStack) {
		this.crashStack = crashStack;
	}

	public String getCrashMsg() {
		return crashMsg;
	}

	public void setCrashMsg(String crashMsg) {
		this.crashMsg = crashMsg;
	}

	public long getCrashThread() {
		return crashThread;
	}

	public void setCrashThread(long crashThread) {
		this.crashThread = crashThread;
	}

	public String getCrashThreadName() {
		return crashThreadName;
	}

	public void setCrashThreadName(String crashThreadName) {
		this.crashThreadName = crashThreadName;
	}

	public String getCrashTime() {
		return crashTime;
	}

	public void setCrashTime(String crashTime) {
		this.crashTime = crashTime;
	}

	public long getInneralSpaceAvailable() {
		return inneralSpaceAvailable;
	}

	public void setInneralSpaceAvailable(long inneralSpaceAvailable) {
		this.inneralSpaceAvailable = inneralSpaceAvailable;
	}

	public long getMemoryAvailable() {
		return memoryAvailable;
	}

	public void setMemoryAvailable(long memoryAvailable) {
		this.memoryAvailable = memoryAvailable;
	}

	public String getPackagename() {
		return packagename;
	}

	public void setPackagename(String packagename) {
		this.packagename = packagename;
	}

	public long getSdcardSpaceAvailable() {
		return sdcardSpaceAvailable;
	}

	public void setSdcardSpaceAvailable(long sdcardSpaceAvailable) {
		this.sdcardSpaceAvailable = sdcardSpaceAvailable;
	}

	public String getSdkVersion() {
		return sdkVersion;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public String getSystemLogCat() {
		return systemLogCat;
	}

	public void setSystemLogCat(String systemLogCat) {
		this.systemLogCat = systemLogCat;
	}

	public List<ThreadInfo> getThreadsInfos() {
		return threadsInfos;
	}

	public void setThreadsInfos(List<ThreadInfo> threadsInfos) {
		this.threadsInfos = threadsInfos;
	}

	public int getUserStergyInfo() {
		return userStergyInfo;
	}

	public void setUserStergyInfo(int userStergyInfo) {
		this.userStergyInfo = userStergyInfo;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public Map<String, String> getExtra() {
		return extra;
	}

	public void setExtra(Map<String, String> extra) {
		this.extra = extra;
	}

	public Map<String, String> getCustomerdata() {
		return customerdata;
	}

	public void setCustomerdata(Map<String, String> customerdata) {
		this.customerdata = customerdata;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getCrashSetups() {
		return crashSetups;
	}

	public void setCrashSetups(String crashSetups) {
		this.crashSetups = crashSetups;
	}

	public String getOpLogs() {
		return opLogs;
	}

	public void setOpLogs(String opLogs) {
		this.opLogs = opLogs;
	}

	public String getUsedApp() {
		return usedApp;
	}

	public void setUsedApp(String usedApp) {
		this.usedApp = usedApp;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getExname() {
		return exname;
	}

	public void setExname(String exname) {
		this.exname = exname;
	}

	public String getAnrtraces() {
		return anrtraces;
	}

	public void setAnrtraces(String anrtraces) {
		this.anrtraces = anrtraces;
	}

	public String getAnrmsg() {
		return anrmsg;
	}

	public void setAnrmsg(String anrmsg) {
		this.anrmsg = anrmsg;
	}

	public String getAnrthread() {
		return anrthread;
	}

	public void setAnrthread(String anrthread) {
		this.anrthread = anrthread;
	}

	/**
	 * Delegates to toJson, so a failed conversion yields an empty string rather than an exception.
	 */
	@Override
	public String toString() {
		return toJson();
	}

	public String getDeviceImei() {
		return deviceImei;
	}

	public void setDeviceImei(String deviceImei) {
		this.deviceImei = deviceImei;
	}

	public String getDeviceMac() {
		return deviceMac;
	}

	public void setDeviceMac(String deviceMac) {
		this.deviceMac = deviceMac;
	}

	public int getDeviceApiLevel() {
		return deviceApiLevel;
	}

	public void setDeviceApiLevel(int deviceApiLevel) {
		this.deviceApiLevel = deviceApiLevel;
	}

	public long getDeviceMemoryTotal() {
		return deviceMemoryTotal;
	}

	public void setDeviceMemoryTotal(long deviceMemoryTotal) {
		this.deviceMemoryTotal = deviceMemoryTotal;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public boolean isDeviceRooted() {
		return deviceRooted;
	}

	public void setDeviceRooted(boolean deviceRooted) {
		this.deviceRooted = deviceRooted;
	}

	public String getDeviceSystemVersion() {
		return deviceSystemVersion;
	}

	public void setDeviceSystemVersion(String deviceSystemVersion) {
		this.deviceSystemVersion = deviceSystemVersion;
	}

	public long getInneralSpaceTotal() {
		return inneralSpaceTotal;
	}

	public void setInneralSpaceTotal(long inneralSpaceTotal) {
		this.inneralSpaceTotal = inneralSpaceTotal;
	}

	public long getSdcardSpaceTotal() {
		return sdcardSpaceTotal;
	}

	public void setSdcardSpaceTotal(long sdcardSpaceTotal) {
		this.sdcardSpaceTotal = sdcardSpaceTotal;
	}

	public String getApn() {
		return apn;
	}

	public void setApn(String apn) {
		this.apn = apn;
	}

	public String getCustomLog() {
		return customLog;
	}

	public void setCustomLog(String customLog) {
		this.customLog = customLog;
	}

	public long getMillisSinceStart() {
		return millisSinceStart;
	}

	public void setMillisSinceStart(long millisSinceStart) {
		this.millisSinceStart = millisSinceStart;
	}

	public String getJavaStack() {
		return javaStack;
	}

	public void setJavaStack(String javaStack) {
		this.javaStack = javaStack;
	}

	/**
	 * Builds a new object on every call. putOpt skips a key whose value is null, so null string
	 * fields are simply absent, while primitive fields are always written, with 0 or false when
	 * unset. If any step throws, the error is logged and the object built up to that point is
	 * returned, never null.
	 */
	public JSONObject toJSONObject() {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			jsonObject.putOpt("id", id);
			jsonObject.putOpt("type", type);

			jsonObject.putOpt("crashStack", crashStack);
			jsonObject.putOpt("crashMsg", crashMsg);
			jsonObject.putOpt("crashThread", crashThread);
			jsonObject.putOpt("crashThreadName", crashThreadName);

			jsonObject.putOpt("crashTime", crashTime);
			jsonObject.putOpt("deviceImei", deviceImei);

			jsonObject.putOpt("deviceMac", deviceMac);
			jsonObject.putOpt("deviceApiLevel", deviceApiLevel);
			jsonObject.putOpt("deviceMemoryTotal", deviceMemoryTotal);
			jsonObject.putOpt("deviceName", deviceName);
			jsonObject.putOpt("deviceRooted", deviceRooted);
			jsonObject.putOpt("deviceSystemVersion", deviceSystemVersion);

			jsonObject.putOpt("inneralSpaceTotal", inneralSpaceTotal);
			jsonObject.putOpt("sdcardSpaceTotal", sdcardSpaceTotal);
			jsonObject.putOpt("inneralSpaceAvailable", inneralSpaceAvailable);
			jsonObject.putOpt("memoryAvailable", memoryAvailable);
			jsonObject.putOpt("packagename", packagename);
			jsonObject.putOpt("sdcardSpaceAvailable", sdcardSpaceAvailable);
			jsonObject.putOpt("sdkVersion", sdkVersion);
			jsonObject.putOpt("systemLogCat", systemLogCat);

			jsonObject.putOpt("userStergyInfo", userStergyInfo);

			// The key is left out when CollectionUtil.isEmpty reports the list empty; fromJson
			// then leaves threadsInfos null instead of an empty list.
			if (!CollectionUtil.isEmpty(threadsInfos)) {
				JSONArray jsonArray = new JSONArray();
				for (ThreadInfo threadInfo : threadsInfos) {
					jsonArray.put(threadInfo.toJSONObject());
				}
				jsonObject.putOpt("threadsInfos", jsonArray);
			}

			jsonObject.putOpt("uid", uid);
			jsonObject.putOpt("channel", channel);
			jsonObject.putOpt("apn", apn);

			// new JSONObject(map) copies the map's entries into a nested object; a null map leaves
			// the key out.
			if (extra != null) {
				jsonObject.putOpt("extra", new JSONObject(extra));
			}

			if (customerdata != null) {
				jsonObject.putOpt("customerdata", new JSONObject(customerdata));
			}
			// From here on most strings are written only when StringUtils.isNotEmpty is true, so
			// an empty string is dropped as well as null. fromJson reads both an absent key and an
			// empty value back as an empty string.
			if (StringUtils.isNotEmpty((CharSequence) usedApp)) {
				jsonObject.putOpt("usedApp", usedApp);
			}
			if (StringUtils.isNotEmpty((CharSequence) opLogs)) {
				jsonObject.putOpt("opLogs", opLogs);
			}
			
			
			if (StringUtils.isNotEmpty((CharSequence) crashSetups)) {
				jsonObject.putOpt("crashSetups", crashSetups);
			}
			if (StringUtils.isNotEmpty((CharSequence) appVersion)) {
				jsonObject.putOpt("appVersion", appVersion);
			}
			if (StringUtils.isNotEmpty((CharSequence) exname)) {
				jsonObject.putOpt("exname", exname);
			}

			if (StringUtils.isNotEmpty((CharSequence) anrmsg)) {
				jsonObject.putOpt("anrmsg", anrmsg);
			}
			if (StringUtils.isNotEmpty((CharSequence) anrthread)) {
				jsonObject.putOpt("anrthread", anrthread);
			}
			if (StringUtils.isNotEmpty((CharSequence) anrtraces)) {
				jsonObject.putOpt("anrtraces", anrtraces);
			}
			// Unlike its neighbours, appId goes through putOpt without an emptiness check, so an
			// empty appId is still written.
			jsonObject.putOpt("appId", appId);
			if (StringUtils.isNotEmpty((CharSequence) customLog)) {
				jsonObject.putOpt("customLog", customLog);
			}
			// A long with no emptiness check, so 0 is written whenever it was never set.
			jsonObject.putOpt("millisSinceStart", millisSinceStart);
			if (StringUtils.isNotEmpty((CharSequence) javaStack)) {
				jsonObject.putOpt("javaStack", javaStack);
			}
		} catch (Exception e) {
			Logger.error("CrashInfo", "toJSONObject error", e);
			
		}

		return jsonObject;
	}

	/**
	 * Returns the text of toJSONObject; on any caught exception it returns the initial empty
	 * string, so callers never receive null from here.
	 */
	public String toJson() {
		String jsonStr = "";
		try {
			JSONObject jsonObject = toJSONObject();
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			Logger.error("CrashInfo", "toJson error", e);
			
		}
		return jsonStr;
	}

	/**
	 * Input that StringUtils.isEmpty treats as empty returns null without parsing. Text that is
	 * not a JSON object makes the JSONObject constructor throw, which is logged and also returns
	 * null.
	 */
	public static CrashInfo fromJson(String json) {
		CrashInfo crashInfo = null;
		if (!StringUtils.isEmpty((CharSequence) json)) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				crashInfo = fromJson(jsonObject);
			} catch (Exception e) {
				Logger.error("CrashInfo", "toJson error", e);
				
			}
		}
		return crashInfo;
	}

	/**
	 * Each key is read with an opt getter, so a missing key gives "" for strings, 0 for numbers
	 * and false for booleans instead of failing. A field that was null before toJson therefore
	 * comes back as "". The record is only constructed after every read succeeds, so any exception
	 * inside the try returns null rather than a partly filled record.
	 */
	public static CrashInfo fromJson(JSONObject jsonObject) {
		CrashInfo crashInfo = null;
		if (jsonObject == null) {
			return null;
		}
		try {
			String id = jsonObject.optString("id");
			int type = jsonObject.optInt("type");
			String crashStack = jsonObject.optString("crashStack");
			String crashMsg = jsonObject.optString("crashMsg");
			long crashThread = jsonObject.optLong("crashThread");
			String crashThreadName = jsonObject.optString("crashThreadName");

			String crashTime = jsonObject.optString("crashTime");
			String deviceImei = jsonObject.optString("deviceImei");
			String deviceMac = jsonObject.optString("deviceMac");
			int deviceApiLevel = jsonObject.optInt("deviceApiLevel");
			long deviceMemoryTotal = jsonObject.optLong("deviceMemoryTotal");
			String deviceName = jsonObject.optString("deviceName");
			boolean deviceRooted = jsonObject.optBoolean("deviceRooted");
			String deviceSystemVersion = jsonObject.optString("deviceSystemVersion");

			long inneralSpaceTotal = jsonObject.optLong("inneralSpaceTotal");
			long sdcardSpaceTotal = jsonObject.optLong("sdcardSpaceTotal");
			long inneralSpaceAvailable = jsonObject.optLong("inneralSpaceAvailable");
			long memoryAvailable = jsonObject.optLong("memoryAvailable");
			String packagename = jsonObject.optString("packagename");
			long sdcardSpaceAvailable = jsonObject.optLong("sdcardSpaceAvailable");
			String sdkVersion = jsonObject.optString("sdkVersion");
			String systemLogCat = jsonObject.optString("systemLogCat");
			int userStergyInfo = jsonObject.optInt("userStergyInfo");

			List<ThreadInfo> threadInfos = null;
			JSONArray threadJsonArray = jsonObject.optJSONArray("threadsInfos");
			// An absent or empty array keeps threadInfos null. Elements for which
			// ThreadInfo.fromJson returns null are skipped, so the list can be shorter than the
			// array.
			if (threadJsonArray != null && threadJsonArray.length() > 0) {
				threadInfos = new ArrayList<ThreadInfo>();
				for (int i = 0; i < threadJsonArray.length(); i++) {
					ThreadInfo threadInfo = ThreadInfo.fromJson(threadJsonArray
							.optJSONObject(i));
					if (threadInfo != null) {
						threadInfos.add(threadInfo);
					}
				}
			}
			Map<String, String> extra = null;
			// has() only checks that the key exists, so a value that is not an object gives a null
			// extraJsonObject, and the keys() call then throws and makes the whole result null.
			// Each value is read with getString, so any failure there also ends in a null result.
			if (jsonObject.has("extra")) {
				JSONObject extraJsonObject = jsonObject.optJSONObject("extra");
				extra = new HashMap<String, String>();
				Iterator<String> iterator = extraJsonObject.keys();
				while (iterator.hasNext()) {
					String key = iterator.next();
					extra.put(key, extraJsonObject.getString(key));
				}
			}

			// Parsed the same way as extra: key by key into a new HashMap, with any failure ending
			// in a null result.
			Map<String, String> customerdata = null;
			if (jsonObject.has("customerdata")) {
				JSONObject customerataJsonObject = jsonObject
						.optJSONObject("customerdata");
				customerdata = new HashMap<String, String>();
				Iterator<String> iterator = customerataJsonObject.keys();
				while (iterator.hasNext()) {
					String key = iterator.next();
					customerdata.put(key,customerataJsonObject.getString(key));
				}
			}
			String uid = jsonObject.optString("uid");
			String channel = jsonObject.optString("channel");

			
			String appId = jsonObject.optString("appId");

			String usedApp = jsonObject.optString("usedApp");
			String opLogs = jsonObject.optString("opLogs");
			
			String crashSetups = jsonObject.optString("crashSetups");

			String appVersion = jsonObject.optString("appVersion");
			String exname = jsonObject.optString("exname");

			String anrthread = jsonObject.optString("anrthread");
			String anrmsg = jsonObject.optString("anrmsg");
			String anrtraces = jsonObject.optString("anrtraces");
			// The local named string holds the apn value and is passed to setApn below.
			String string = jsonObject.optString("apn");
			String customLog = jsonObject.optString("customLog");
			long millisSinceStart = jsonObject.optLong("millisSinceStart");
			String javaStack = jsonObject.optString("javaStack");

			// Only the five constructor values are passed here; every remaining field read above
			// is applied through its setter.
			crashInfo = new CrashInfo(type, crashStack, crashMsg, crashThread,
					crashThreadName);
			crashInfo.setId(id);
			crashInfo.setCrashTime(crashTime);
			crashInfo.setInneralSpaceAvailable(inneralSpaceAvailable);
			crashInfo.setMemoryAvailable(memoryAvailable);
			crashInfo.setPackagename(packagename);
			crashInfo.setSdcardSpaceAvailable(sdcardSpaceAvailable);
			crashInfo.setSdkVersion(sdkVersion);
			crashInfo.setSystemLogCat(systemLogCat);
			crashInfo.setThreadsInfos(threadInfos);
			crashInfo.setUserStergyInfo(userStergyInfo);
			crashInfo.setUid(uid);
			crashInfo.setChannel(channel);
			crashInfo.setExtra(extra);
			crashInfo.setCustomerdata(customerdata);
			crashInfo.setAppId(appId);

			
			crashInfo.setUsedApp(usedApp);
			crashInfo.setOpLogs(opLogs);
			
			crashInfo.setCrashSetups(crashSetups);
			crashInfo.setAppVersion(appVersion);

			crashInfo.setExname(exname);
			crashInfo.setAnrmsg(anrmsg);
			crashInfo.setAnrthread(anrthread);
			crashInfo.setAnrtraces(anrtraces);
			crashInfo.setDeviceApiLevel(deviceApiLevel);
			crashInfo.setDeviceImei(deviceImei);
			crashInfo.setDeviceMac(deviceMac);
			crashInfo.setDeviceMemoryTotal(deviceMemoryTotal);
			crashInfo.setDeviceName(deviceName);
			crashInfo.setDeviceRooted(deviceRooted);
			crashInfo.setDeviceSystemVersion(deviceSystemVersion);
			crashInfo.setInneralSpaceTotal(inneralSpaceTotal);
			crashInfo.setSdcardSpaceTotal(sdcardSpaceTotal);
			crashInfo.setApn(string);
			crashInfo.setCustomLog(customLog);
			crashInfo.setMillisSinceStart(millisSinceStart);
			crashInfo.setJavaStack(javaStack);
		} catch (Exception e) {
			Logger.error("CrashInfo", "toJson error", e);
			
		}
		return crashInfo;
	}

	@Override
	public boolean equals(Object o) {
		// Runs before the field checks: the same reference is equal, and null or a subclass
		// instance is not equal.
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		// Equality is decided by the field comparison below, not by Object.equals.

		CrashInfo crashInfo = (CrashInfo) o;
		// Each negated ternary is a null-safe match. Two nulls count as equal, and a null against
		// a non-null counts as different; for example, crashStack null on both sides passes, but
		// null against "x" fails.
		return crashThread == crashInfo.crashThread &&
				type == crashInfo.type &&
				!(crashStack != null ? !crashStack.equals(crashInfo.crashStack) : crashInfo.crashStack != null) &&
				!(crashMsg != null ? !crashMsg.equals(crashInfo.crashMsg) : crashInfo.crashMsg != null) &&
				!(crashThreadName != null ? !crashThreadName.equals(crashInfo.crashThreadName) : crashInfo.crashThreadName != null);
	}

	/**
	 * Mixes in the same five fields that equals compares, so equal records always get the same
	 * hash. Because all five have setters, changing one while the record sits in a hash-based
	 * collection leaves it stored under its old hash.
	 */
	@Override
	public int hashCode() {
		// The starting value is 0. The five fields used in equals are then
		// mixed in with the factor 31.
		int result = 0;
		result = 31 * result + (crashStack != null ? crashStack.hashCode() : 0);
		result = 31 * result + (crashMsg != null ? crashMsg.hashCode() : 0);
		// Folds the 64-bit id into 32 bits by XORing its high half into its low half. For example,
		// 0x0000000100000005 gives 5 ^ 1 = 4.
		result = 31 * result + (int) (crashThread ^ (crashThread >>> 32));
		result = 31 * result + (crashThreadName != null ? crashThreadName.hashCode() : 0);
		result = 31 * result + type;
		return result;
	}
}
