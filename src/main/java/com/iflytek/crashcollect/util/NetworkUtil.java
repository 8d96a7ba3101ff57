package com.iflytek.crashcollect.util;

import android.content.Context;

import com.iflytek.crashcollect.network.ApnManager;
import com.iflytek.crashcollect.network.ApnInfo;
import com.iflytek.crashcollect.network.SimInfoManager;

/**
 * The access point of the current connection, for the crash record. Uses the context that
 * DeviceInfo.getInstance(Context) was given when the collector started.
 */
public class NetworkUtil {

	private static NetworkUtil instance;

	public static synchronized NetworkUtil getInstance() {
		if (instance == null) {
			instance = new NetworkUtil();
		}
		return instance;
	}

	/**
	 * The access point name ("wifi" on Wi-Fi); "" when there is no connection or no context yet.
	 */
	public String getApn() {
		DeviceInfo deviceInfo = DeviceInfo.getInstance();
		Context context = deviceInfo == null ? null : deviceInfo.getContext();
		if (context == null) {
			return "";
		}
		try {
			ApnInfo info = new ApnManager(context, new SimInfoManager(context)).getDefaultApn();
			String apn = info == null ? null : info.getApn();
			return apn == null ? "" : apn;
		} catch (Exception e) {
			Logger.warn("NetworkUtil", "getApn error", e);
			return "";
		}
	}
}
