package com.iflytek.crashcollect.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Facts about this device and app that head each upload request (imei, imsi, user agent, package,
 * version). Made once by getInstance(Context) when the collector starts.
 */
public class DeviceInfo {

	private static DeviceInfo instance;

	private final Context context;
	private final String imei;
	private final String imsi;
	private final String userAgent;
	private final String packageName;
	private final String appVersionName;

	private DeviceInfo(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.imei = AppUtils.getImei(this.context);
		this.imsi = readImsi(this.context);
		this.userAgent = Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.VERSION.RELEASE + "|" + Build.VERSION.SDK_INT;
		this.packageName = this.context.getPackageName();
		this.appVersionName = AppUtils.getVersionName(this.context);
	}

	public static synchronized DeviceInfo getInstance(Context context) {
		if (instance == null && context != null) {
			instance = new DeviceInfo(context);
		}
		return instance;
	}

	/**
	 * The instance made by getInstance(Context); null before the collector started.
	 */
	public static synchronized DeviceInfo getInstance() {
		return instance;
	}

	private static String readImsi(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String imsi = tm == null ? null : tm.getSubscriberId();
			return imsi == null ? "" : imsi;
		} catch (Throwable t) {
			return "";
		}
	}

	public Context getContext() {
		return context;
	}

	public String getImei() {
		return imei;
	}

	public String getImsi() {
		return imsi;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getAppVersionName() {
		return appVersionName;
	}
}
