/*
 * Immutable description of a device: identity strings, API level, total memory and storage, a root
 * flag and the system version string. Fields are set only through the constructor, since the class
 * has no setters. toJSONObject writes each field under its own name; fromJson reads the same keys
 * back and passes them to the constructor. BasicInfo nests this object under its "deviceInfo" key
 * and parses it with fromJson.
 */
package com.iflytek.crashcollect.baseinfocollect;

import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.text.StringUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机基本信息
 */
public class DeviceInfo implements Serializable {

	/**
	 * 设备IMEI
	 */
	private String deviceImei;

	/**
	 * 设备mac地址
	 */
	private String deviceMac;

	/**
	 * Android机型API级别
	 */
	private int deviceApiLevel;

	/**
	 * 设备的RAM容量
	 */
	private long deviceMemoryTotal;

	/**
	 * 硬件型号
	 */
	private String deviceName;

	/**
	 * 手机是否拥有root权限
	 */
	private boolean deviceRooted;

	/**
	 * Android系统显示给用户的版本名称
	 */
	private String deviceSystemVersion;

	/**
	 * 内置存储空间
	 */
	private long inneralSpaceTotal;

	/**
	 * SD卡存储空间
	 */
	private long sdcardSpaceTotal;

	/**
	 * The only way to set the fields; values are stored exactly as given without checks.
	 */
	public DeviceInfo(String deviceImei, String deviceMac, int deviceApiLevel, long deviceMemoryTotal, String deviceName,
			boolean deviceRooted, String deviceSystemVersion, long inneralSpaceTotal, long sdcardSpaceTotal) {
		this.deviceImei = deviceImei;
		this.deviceMac = deviceMac;
		this.deviceApiLevel = deviceApiLevel;
		this.deviceMemoryTotal = deviceMemoryTotal;
		this.deviceName = deviceName;
		this.deviceRooted = deviceRooted;
		this.deviceSystemVersion = deviceSystemVersion;
		this.inneralSpaceTotal = inneralSpaceTotal;
		this.sdcardSpaceTotal = sdcardSpaceTotal;
	}

	/**
	 * @return the deviceApiLevel
	 */
	public int getDeviceApiLevel() {
		return deviceApiLevel;
	}

	/**
	 * @return the deviceMemoryTotal
	 */
	public long getDeviceMemoryTotal() {
		return deviceMemoryTotal;
	}

	/**
	 * @return the deviceName
	 */
	public String getDeviceName() {
		return deviceName;
	}

	/**
	 * @return the deviceRooted
	 */
	public boolean isDeviceRooted() {
		return deviceRooted;
	}

	/**
	 * @return the deviceSystemVersion
	 */
	public String getDeviceSystemVersion() {
		return deviceSystemVersion;
	}

	/**
	 * @return the inneralSpaceTotal
	 */
	public long getInneralSpaceTotal() {
		return inneralSpaceTotal;
	}

	/**
	 * @return the sdcardSpaceTotal
	 */
	public long getSdcardSpaceTotal() {
		return sdcardSpaceTotal;
	}

	/**
	 * Imei号
	 * 
	 * @return String
	 */
	public String getDeviceImei() {
		return deviceImei;
	}

	/**
	 * mac地址
	 * 
	 * @return String
	 */
	public String getDeviceMac() {
		return deviceMac;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Delegates to toJson, so printing yields the JSON text or "" on failure.
		return toJson();
	}

	/**
	 * json对象
	 * 
	 * @return JSONObject
	 */
	public JSONObject toJSONObject() {
		// Created before any put, so a failure partway returns the keys already written instead of
		// null.
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			// putOpt leaves out null strings. The primitive fields are always written, because
			// they are boxed to non-null values.
			jsonObject.putOpt("deviceImei", deviceImei);
			jsonObject.putOpt("deviceMac", deviceMac);
			jsonObject.putOpt("deviceApiLevel", deviceApiLevel);
			jsonObject.putOpt("deviceMemoryTotal", deviceMemoryTotal);
			jsonObject.putOpt("deviceName", deviceName);
			jsonObject.putOpt("deviceRooted", deviceRooted);
			jsonObject.putOpt("deviceSystemVersion", deviceSystemVersion);
			jsonObject.putOpt("inneralSpaceTotal", inneralSpaceTotal);
			jsonObject.putOpt("sdcardSpaceTotal", sdcardSpaceTotal);
		} catch (Exception e) {
			Logger.error("DeviceInfo", "toJSONObject error", e);
		}
		return jsonObject;
	}

	/**
	 * json数据
	 * 
	 * @return String
	 */
	public String toJson() {
		// Returned when toJSONObject or its toString throws.
		String json = "";
		try {
			json = toJSONObject().toString();
		} catch (Exception e) {
			Logger.error("DeviceInfo", "toJson error", e);
		}
		return json;
	}

	/**
	 * json解析
	 * 
	 * @param json
	 * @return DeviceInfo
	 */
	public static DeviceInfo fromJson(String json) {
		DeviceInfo deviceInfo = null;
		// Empty input returns null without parsing, which BasicInfo relies on when its
		// "deviceInfo" key is absent.
		if (!StringUtils.isEmpty(json)) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				// Missing keys fall back to optString's empty string, 0 for the numbers and false
				// for deviceRooted. A parsed DeviceInfo therefore never holds null strings, even
				// if the serialized one did.
				String deviceImei = jsonObject.optString("deviceImei");
				String deviceMac = jsonObject.optString("deviceMac");
				int deviceApiLevel = jsonObject.optInt("deviceApiLevel");
				long deviceMemoryTotal = jsonObject.optLong("deviceMemoryTotal");
				String deviceName = jsonObject.optString("deviceName");
				boolean deviceRooted = jsonObject.optBoolean("deviceRooted");
				String deviceSystemVersion = jsonObject.optString("deviceSystemVersion");
				long inneralSpaceTotal = jsonObject.optLong("inneralSpaceTotal");
				long sdcardSpaceTotal = jsonObject.optLong("sdcardSpaceTotal");
				deviceInfo = new DeviceInfo(deviceImei, deviceMac, deviceApiLevel, deviceMemoryTotal, deviceName, deviceRooted,
						deviceSystemVersion, inneralSpaceTotal, sdcardSpaceTotal);
			} catch (JSONException e) {
				// Only JSONException is handled here; any other exception propagates to the
				// caller, such as BasicInfo.fromJson, which catches Exception.
				Logger.error("DeviceInfo", "toJson error", e);
				deviceInfo = null;
			}
		}
		return deviceInfo;
	}
}
