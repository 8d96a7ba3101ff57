package com.iflytek.crashcollect.baseinfocollect;

import com.iflytek.crashcollect.util.Logger;

import org.json.JSONObject;

/**
 * 心跳包信息
 */
public class HeartbeatInfo {
	/**
	 * 当前时间
	 */
	private String currenttime;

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
	 * 硬件型号
	 */
	private String deviceName;

	/**
	 * Android系统显示给用户的版本名称
	 */
	private String deviceSystemVersion;

	/**
	 * SDK版本
	 */
	private String sdkVersion;

	/**
	 * 渠道号
	 */
	private String channel;

	/**
	 * 应用包名
	 */
	private String packagename;

	/**
	 * App版本号
	 */
	private String appVersion;

	/**
	 * AppID
	 */
	private String appId;

	/**
	 * UID
	 */
	private String uid;

	// ---------------------getters and setters --------------

	/**
	 * @return the currenttime
	 */
	public String getCurrenttime() {
		return currenttime;
	}

	/**
	 * @param currenttime
	 *            the currenttime to set
	 */
	public void setCurrenttime(String currenttime) {
		this.currenttime = currenttime;
	}

	/**
	 * @return the deviceImei
	 */
	public String getDeviceImei() {
		return deviceImei;
	}

	/**
	 * @param deviceImei
	 *            the deviceImei to set
	 */
	public void setDeviceImei(String deviceImei) {
		this.deviceImei = deviceImei;
	}

	/**
	 * @return the deviceMac
	 */
	public String getDeviceMac() {
		return deviceMac;
	}

	/**
	 * @param deviceMac
	 *            the deviceMac to set
	 */
	public void setDeviceMac(String deviceMac) {
		this.deviceMac = deviceMac;
	}

	/**
	 * @return the deviceApiLevel
	 */
	public int getDeviceApiLevel() {
		return deviceApiLevel;
	}

	/**
	 * @param deviceApiLevel
	 *            the deviceApiLevel to set
	 */
	public void setDeviceApiLevel(int deviceApiLevel) {
		this.deviceApiLevel = deviceApiLevel;
	}

	/**
	 * @return the deviceName
	 */
	public String getDeviceName() {
		return deviceName;
	}

	/**
	 * @param deviceName
	 *            the deviceName to set
	 */
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	/**
	 * @return the deviceSystemVersion
	 */
	public String getDeviceSystemVersion() {
		return deviceSystemVersion;
	}

	/**
	 * @param deviceSystemVersion
	 *            the deviceSystemVersion to set
	 */
	public void setDeviceSystemVersion(String deviceSystemVersion) {
		this.deviceSystemVersion = deviceSystemVersion;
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
	 * @return the channel
	 */
	public String getChannel() {
		return channel;
	}

	/**
	 * @param channel
	 *            the channel to set
	 */
	public void setChannel(String channel) {
		this.channel = channel;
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
	 * @return the appVersion
	 */
	public String getAppVersion() {
		return appVersion;
	}

	/**
	 * @param appVersion
	 *            the appVersion to set
	 */
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	/**
	 * @return the appId
	 */
	public String getAppId() {
		return appId;
	}

	/**
	 * @param appId
	 *            the appId to set
	 */
	public void setAppId(String appId) {
		this.appId = appId;
	}

	/**
	 * @return the uid
	 */
	public String getUid() {
		return uid;
	}

	/**
	 * @param uid
	 *            the uid to set
	 */
	public void setUid(String uid) {
		this.uid = uid;
	}

	/**
	 * json对象
	 * 
	 * @return JSONObject
	 */
	public JSONObject toJSONObject() {
		// Builds the heartbeat payload. This class has no parsing method, so the object is only
		// written, never read back here.
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			// putOpt leaves out any field whose value is null, so only the fields that were set
			// appear; deviceApiLevel is an int and is always written, 0 when unset.
			jsonObject.putOpt("currenttime", currenttime);
			jsonObject.putOpt("deviceImei", deviceImei);
			jsonObject.putOpt("deviceMac", deviceMac);
			jsonObject.putOpt("deviceApiLevel", deviceApiLevel);
			jsonObject.putOpt("deviceName", deviceName);
			jsonObject.putOpt("deviceSystemVersion", deviceSystemVersion);
			jsonObject.putOpt("sdkVersion", sdkVersion);
			jsonObject.putOpt("channel", channel);
			jsonObject.putOpt("packagename", packagename);
			jsonObject.putOpt("appVersion", appVersion);
			jsonObject.putOpt("appId", appId);
			jsonObject.putOpt("uid", uid);
		} catch (Exception e) {
			Logger.error("HeartbeatInfo", "toJSONObject error", e);
		}
		return jsonObject;
	}

	/**
	 * json数据
	 * 
	 * @return String
	 */
	public String toJson() {
		// Returns "" and logs when building or printing fails, so callers never receive null from
		// this method.
		String json = "";
		try {
			json = toJSONObject().toString();
		} catch (Exception e) {
			Logger.error("HeartbeatInfo", "toJson error", e);
		}
		return json;
	}
}
