/*
 * Holds one crash report's environment snapshot and converts it to and from JSON. The snapshot
 * covers crash time, free storage and memory, package and SDK strings, a log text, user policy
 * info, a DeviceInfo and a list of ThreadInfo. toJSONObject writes each field under a key equal to
 * its name and nests DeviceInfo.toJSONObject and an array of ThreadInfo.toJSONObject; toJson and
 * toString serialize through it. fromJson builds a new instance from text, and parseFromJson fills
 * this instance from an already parsed object. Both read the same keys and hand the nested parts
 * to DeviceInfo.fromJson and ThreadInfo.fromJson. Errors are logged and swallowed, so callers see
 * null, "" or unchanged fields instead of exceptions.
 */
package com.iflytek.crashcollect.baseinfocollect;

import com.iflytek.crashcollect.util.collection.CollectionUtil;
import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.text.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 基本信息
 */
public class BasicInfo implements Serializable {

	/**
	 * 错误日志产生的时间
	 */
	private long crashTime;

	/**
	 * 设备信息
	 */
	private DeviceInfo deviceInfo;

	/**
	 * 内置存储可用空间
	 */
	private long inneralSpaceAvailable;

	/**
	 * RAM可用空间
	 */
	private long memoryAvailable;

	/**
	 * 应用包名
	 */
	private String packagename;

	/**
	 * SD卡可用存储空间
	 */
	private long sdcardSpaceAvailable;

	/**
	 * SDK版本
	 */
	private String sdkVersion;

	/**
	 * 已经产生的日志
	 */
	private String systemLogCat;
	
	/**
	 * Written as a JSON array only when CollectionUtil.isEmpty reports it non-empty. fromJson
	 * leaves it null when the array is absent or empty, so an empty list comes back as null after
	 * a round trip.
	 */
	private List<ThreadInfo> threadsInfos;
	
	/**用户隐私策略信息*/
	private int userStergyInfo;

	/**
	 * @return the crashTime
	 */
	public long getCrashTime() {
		return crashTime;
	}

	/**
	 * @param crashTime
	 *            the crashTime to set
	 */
	public void setCrashTime(long crashTime) {
		this.crashTime = crashTime;
	}

	/**
	 * @return the deviceInfo
	 */
	public DeviceInfo getDeviceInfo() {
		return deviceInfo;
	}

	/**
	 * @param deviceInfo
	 *            the deviceInfo to set
	 */
	public void setDeviceInfo(DeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	/**
	 * @return the inneralSpaceAvailable
	 */
	public long getInneralSpaceAvailable() {
		return inneralSpaceAvailable;
	}

	/**
	 * @param inneralSpaceAvailable
	 *            the inneralSpaceAvailable to set
	 */
	public void setInneralSpaceAvailable(long inneralSpaceAvailable) {
		this.inneralSpaceAvailable = inneralSpaceAvailable;
	}

	/**
	 * @return the memoryAvailable
	 */
	public long getMemoryAvailable() {
		return memoryAvailable;
	}

	/**
	 * @param memoryAvailable
	 *            the memoryAvailable to set
	 */
	public void setMemoryAvailable(long memoryAvailable) {
		this.memoryAvailable = memoryAvailable;
	}

	/**
	 * @return the packagename
	 */
	public String getPackagename() {
		return packagename;
	}

	/**
	 * @param packagename
	 *            the packagename to set
	 */
	public void setPackagename(String packagename) {
		this.packagename = packagename;
	}

	/**
	 * @return the sdcardSpaceAvailable
	 */
	public long getSdcardSpaceAvailable() {
		return sdcardSpaceAvailable;
	}

	/**
	 * @param sdcardSpaceAvailable
	 *            the sdcardSpaceAvailable to set
	 */
	public void setSdcardSpaceAvailable(long sdcardSpaceAvailable) {
		this.sdcardSpaceAvailable = sdcardSpaceAvailable;
	}

	/**
	 * @return the sdkVersion
	 */
	public String getSdkVersion() {
		return sdkVersion;
	}

	/**
	 * @param sdkVersion
	 *            the sdkVersion to set
	 */
	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	/**
	 * @return the systemLogCat
	 */
	public String getSystemLogCat() {
		return systemLogCat;
	}

	/**
	 * @param systemLogCat
	 *            the systemLogCat to set
	 */
	public void setSystemLogCat(String systemLogCat) {
		this.systemLogCat = systemLogCat;
	}


	/**
	 * @return the threadsInfos
	 */
	public List<ThreadInfo> getThreadsInfos() {
		return threadsInfos;
	}

	/**
	 * @param threadsInfos the threadsInfos to set
	 */
	public void setThreadsInfos(List<ThreadInfo> threadsInfos) {
		this.threadsInfos = threadsInfos;
	}

	/**
	 * @return the userStergyInfo
	 */
	public int getUserStergyInfo() {
		return userStergyInfo;
	}

	/**
	 * @param userStergyInfo the userStergyInfo to set
	 */
	public void setUserStergyInfo(int userStergyInfo) {
		this.userStergyInfo = userStergyInfo;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Printing an instance yields its JSON text, or "" when serialization fails.
		return toJson();
	}

	/**
	 * json对象
	 * 
	 * @return JSONObject
	 */
	public JSONObject toJSONObject() {
		// The object is created before any put, so a failure partway returns the keys written so
		// far rather than null.
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			// putOpt skips null values, so null strings such as packagename are left out of the
			// output instead of being written as JSON null.
			jsonObject.putOpt("crashTime", crashTime);
			// A null deviceInfo leaves the "deviceInfo" key absent, which DeviceInfo.fromJson
			// later turns back into null.
			if (null != deviceInfo) {
				jsonObject.putOpt("deviceInfo", deviceInfo.toJSONObject());
			}
			jsonObject.putOpt("inneralSpaceAvailable", inneralSpaceAvailable);
			jsonObject.putOpt("memoryAvailable", memoryAvailable);
			jsonObject.putOpt("packagename", packagename);
			jsonObject.putOpt("sdcardSpaceAvailable", sdcardSpaceAvailable);
			jsonObject.putOpt("sdkVersion", sdkVersion);
			jsonObject.putOpt("systemLogCat", systemLogCat);
			jsonObject.putOpt("userStergyInfo", userStergyInfo);
			if (!CollectionUtil.isEmpty(threadsInfos)) {
				JSONArray jsonArray = new JSONArray();
				// A null element makes threadInfo.toJSONObject throw. The catch below then logs
				// it, and the result holds no "threadsInfos" key.
				for (ThreadInfo threadInfo : threadsInfos) {
					jsonArray.put(threadInfo.toJSONObject());
				}
				jsonObject.putOpt("threadsInfos", jsonArray);
			}
		} catch (Exception e) {
			Logger.error("BasicInfo", "toJSONObject error", e);
		}
		return jsonObject;
	}

	/**
	 * json数据
	 * 
	 * @return String
	 */
	public String toJson() {
		// Returned unchanged when toJSONObject or its toString throws.
		String json = "";
		try {
			json = toJSONObject().toString();
		} catch (Exception e) {
			Logger.error("BasicInfo", "toJson error", e);
		}
		return json;
	}

	/**
	 * json解析
	 * 
	 * @param json
	 * @return BasicInfo
	 */
	public static BasicInfo fromJson(String json) {
		BasicInfo basicInfo = null;
		// Empty input skips parsing and the method returns null.
		if (!StringUtils.isEmpty(json)) {
			try {
				// Malformed text throws here; the catch logs it and the method returns null.
				JSONObject jsonObject = new JSONObject(json);
				long crashTime = jsonObject.optLong("crashTime");

				// optString on a nested object returns that object's JSON text, which
				// DeviceInfo.fromJson parses a second time. A missing key yields an empty string
				// and therefore a null DeviceInfo.
				DeviceInfo deviceInfo = DeviceInfo.fromJson(jsonObject.optString("deviceInfo"));
				// Absent numeric keys read as 0 and absent string keys as an empty string. A field
				// that was null when serialized therefore comes back as "" and no longer equals
				// the original.
				long inneralSpaceAvailable = jsonObject.optLong("inneralSpaceAvailable");
				long memoryAvailable = jsonObject.optLong("memoryAvailable");
				String packagename = jsonObject.optString("packagename");
				long sdcardSpaceAvailable = jsonObject.optLong("sdcardSpaceAvailable");
				String sdkVersion = jsonObject.optString("sdkVersion");
				String systemLogCat = jsonObject.optString("systemLogCat");

				int userStergyInfo = jsonObject.optInt("userStergyInfo");
				
				List<ThreadInfo> threadsInfos = null;
				JSONArray jsonArray = jsonObject.optJSONArray("threadsInfos");
				// A missing array, a non-array value or an empty array all leave threadsInfos
				// null.
				if (null != jsonArray && jsonArray.length() > 0) {
					threadsInfos = new ArrayList<ThreadInfo>();
					for (int i = 0; i < jsonArray.length(); i++) {
						// optJSONObject returns null for non-object elements, the JSONObject
						// overload of ThreadInfo.fromJson returns null for them, and the check
						// below drops them. For example, an array [{...}, 5, {...}] yields a list
						// of 2.
						ThreadInfo info = ThreadInfo.fromJson(jsonArray.optJSONObject(i));
						if (null != info) {
							threadsInfos.add(info);
						}
					}
				}

				
				// The instance is created only after every read has succeeded, so the caller gets
				// a fully populated object or null.
				basicInfo = new BasicInfo();
				basicInfo.setCrashTime(crashTime);
				basicInfo.setDeviceInfo(deviceInfo);
				basicInfo.setInneralSpaceAvailable(inneralSpaceAvailable);
				basicInfo.setMemoryAvailable(memoryAvailable);
				basicInfo.setPackagename(packagename);
				basicInfo.setSdcardSpaceAvailable(sdcardSpaceAvailable);
				basicInfo.setSdkVersion(sdkVersion);
				basicInfo.setSystemLogCat(systemLogCat);
				basicInfo.setThreadsInfos(threadsInfos);
				basicInfo.setUserStergyInfo(userStergyInfo);
			} catch (Exception e) {
				Logger.error("BasicInfo", "toJson error", e);
			}
		}
		return basicInfo;
	}
	

	/**
	 * Unlike fromJson, this overwrites the fields of the current instance. A null jsonObject
	 * throws at the first read, which is caught and logged, leaving every field as it was.
	 */
	public void parseFromJson(JSONObject jsonObject) {
		try {
			long crashTime = jsonObject.optLong("crashTime");
			DeviceInfo deviceInfo = DeviceInfo.fromJson(jsonObject.optString("deviceInfo"));
			long inneralSpaceAvailable = jsonObject.optLong("inneralSpaceAvailable");
			long memoryAvailable = jsonObject.optLong("memoryAvailable");
			String packagename = jsonObject.optString("packagename");
			long sdcardSpaceAvailable = jsonObject.optLong("sdcardSpaceAvailable");
			String sdkVersion = jsonObject.optString("sdkVersion");
			String systemLogCat = jsonObject.optString("systemLogCat");

			int userStergyInfo = jsonObject.optInt("userStergyInfo");
			
			List<ThreadInfo> threadsInfos = null;
			JSONArray jsonArray = jsonObject.optJSONArray("threadsInfos");
			if (null != jsonArray && jsonArray.length() > 0) {
				threadsInfos = new ArrayList<ThreadInfo>();
				for (int i = 0; i < jsonArray.length(); i++) {
					ThreadInfo info = ThreadInfo.fromJson(jsonArray.optJSONObject(i));
					if (null != info) {
						threadsInfos.add(info);
					}
				}
			}
			
			// All setters run together after the reads, and a setter cannot throw, so the instance
			// is updated all at once or not at all.
			this.setCrashTime(crashTime);
			this.setDeviceInfo(deviceInfo);
			this.setInneralSpaceAvailable(inneralSpaceAvailable);
			this.setMemoryAvailable(memoryAvailable);
			this.setPackagename(packagename);
			this.setSdcardSpaceAvailable(sdcardSpaceAvailable);
			this.setSdkVersion(sdkVersion);
			this.setSystemLogCat(systemLogCat);
			this.setThreadsInfos(threadsInfos);
			this.setUserStergyInfo(userStergyInfo);
		} catch (Exception e) {
			Logger.error("BasicInfo", "toJson error", e);
		}
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object o) {
		// Compares all ten fields: the primitives by value, the strings and nested objects with
		// equals after null checks.
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		BasicInfo basicInfo = (BasicInfo) o;

		if (crashTime != basicInfo.crashTime)
			return false;
		if (inneralSpaceAvailable != basicInfo.inneralSpaceAvailable)
			return false;
		if (memoryAvailable != basicInfo.memoryAvailable)
			return false;
		if (sdcardSpaceAvailable != basicInfo.sdcardSpaceAvailable)
			return false;
		if (userStergyInfo != basicInfo.userStergyInfo)
			return false;
		// In the shown code DeviceInfo keeps Object.equals, so two reports match here only when
		// they share the same DeviceInfo instance.
		if (deviceInfo != null ? !deviceInfo.equals(basicInfo.deviceInfo) : basicInfo.deviceInfo != null)
			return false;
		if (packagename != null ? !packagename.equals(basicInfo.packagename) : basicInfo.packagename != null)
			return false;
		if (sdkVersion != null ? !sdkVersion.equals(basicInfo.sdkVersion) : basicInfo.sdkVersion != null)
			return false;
		if (systemLogCat != null ? !systemLogCat.equals(basicInfo.systemLogCat) : basicInfo.systemLogCat != null)
			return false;
		// List.equals compares element by element in order. ThreadInfo keeps Object.equals, so
		// lists match only when they hold the same instances.
		return threadsInfos != null ? threadsInfos.equals(basicInfo.threadsInfos) : basicInfo.threadsInfos == null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Folds the 64-bit value into 32 bits by XORing its halves. For example,
		// 0x0000000100000002 gives 1 ^ 2 = 3.
		int result = (int) (crashTime ^ (crashTime >>> 32));
		// Each step multiplies by 31 and adds the next field in a fixed order. Every field
		// compared in equals feeds the hash, so equal reports get equal hashes.
		result = 31 * result + (deviceInfo != null ? deviceInfo.hashCode() : 0);
		result = 31 * result + (int) (inneralSpaceAvailable ^ (inneralSpaceAvailable >>> 32));
		result = 31 * result + (int) (memoryAvailable ^ (memoryAvailable >>> 32));
		result = 31 * result + (packagename != null ? packagename.hashCode() : 0);
		result = 31 * result + (int) (sdcardSpaceAvailable ^ (sdcardSpaceAvailable >>> 32));
		result = 31 * result + (sdkVersion != null ? sdkVersion.hashCode() : 0);
		result = 31 * result + (systemLogCat != null ? systemLogCat.hashCode() : 0);
		result = 31 * result + (threadsInfos != null ? threadsInfos.hashCode() : 0);
		result = 31 * result + userStergyInfo;
		return result;
	}
}
