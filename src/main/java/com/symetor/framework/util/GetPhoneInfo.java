package com.symetor.framework.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.app.CcbApplication;

import java.util.List;

/**
 * 手机信息。
 */
public class GetPhoneInfo {

	/** <默认构造函数> */
	public GetPhoneInfo() {
		// Must run before getPhoneInfo, because that method and its helpers dereference tm, wifi,
		// mTelNet and displayMetrics, which stay null until this call.
		initActFirst();
	}

	private static boolean hasInit = false;

	private static Context appCtx = CcbApplication.getInstance();
	/**
	 * Read once per instance, so a token saved after construction is only seen by a new
	 * GetPhoneInfo.
	 */
	private String usertoken = getUserToken(appCtx);

	private static DisplayMetrics displayMetrics = null;
	/** 基站编号 */
	private static String mphoneDateCid;

	private static void initActFirst() {
		// Runs once per process; later constructions reuse the services already stored.
		if (!hasInit) {
			Context context = CcbApplication.getInstance();
			tm = (TelephonyManager) context
					.getSystemService(context.TELEPHONY_SERVICE);
			wifi = (WifiManager) context
					.getSystemService(android.content.Context.WIFI_SERVICE);
			if (displayMetrics == null) {
				displayMetrics = new DisplayMetrics();
			}
			((WindowManager) context.getSystemService(context.WINDOW_SERVICE))
					.getDefaultDisplay().getMetrics(displayMetrics);
			mTelNet = (TelephonyManager) context
					.getSystemService(context.TELEPHONY_SERVICE);
			hasInit = true;
		}

	}

	/**
	 * 获取手机信息参数，各项以 /*&#47; 分隔
	 */
	public String getPhoneInfo() {

		// Refreshes the static mphoneDateCid before it is appended as the eleventh field.
		getPhoneDateCid();
		StringBuffer sb = new StringBuffer("");
		// Fourteen fields in order: tag, token, device id, an empty slot, "Android", OS release,
		// manufacturer and model joined by a space, resolution, Wi-Fi MAC, neighbour cell id, cell
		// id, longitude, latitude and GPS flag. The resolution is width*height, for example
		// 1080*1920.
		sb.append("MBCCB").append("/*/");

		sb.append((usertoken == null ? "" : usertoken)).append("/*/");

		sb.append(getDeviceId()).append("/*/");
		sb.append("").append("/*/");

		sb.append("Android").append("/*/");
		sb.append(Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE)
				.append("/*/");
		sb.append(Build.MANUFACTURER == null ? "" : Build.MANUFACTURER)
				.append(" ");
		sb.append((Build.MODEL == null ? "" : Build.MODEL)).append("/*/");
		String stringFenBian = displayMetrics.widthPixels + "*"
				+ displayMetrics.heightPixels;
		sb.append((stringFenBian == null ? "" : stringFenBian))
				.append("/*/");

		sb.append(this.getWifiMac()).append("/*/");
		sb.append(this.getCELLID()).append("/*/");
		sb.append((mphoneDateCid == null ? "" : mphoneDateCid))
				.append("/*/");
		// Empty coordinates are sent as "0" so the slot is never blank.
		sb.append((TextUtils.isEmpty(longitude) ? "0" : longitude)).append(
				"/*/");
		sb.append((TextUtils.isEmpty(latitude) ? "0" : latitude)).append(
				"/*/");
		// The last field has no trailing separator. It is "1" only when the GPS provider is
		// enabled; otherwise, or on error, it is "0".
		sb.append(isOpenGPSServer());
		return sb.toString();
	}

	/** gps服务是否开启 */
	private String isOpenGPSServer() {
		String result = "0";
		try {
			LocationManager alm = (LocationManager) CcbApplication
					.getInstance().getSystemService(
							Context.LOCATION_SERVICE);
			if (alm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				result = "1";
			}

		} catch (Exception e) {
			MbsLogManager.logE(e.toString());
			result = "0";
		}
		return result;
	}

	private String longitude;
	private String latitude;

	private static TelephonyManager mTelNet;

	/** 获取基站编号。 */
	private void getPhoneDateCid() {
		try {
			// A location that is not a GsmCellLocation throws ClassCastException, and a null
			// location throws NullPointerException. Both leave the cell id as "".
			GsmCellLocation location = (GsmCellLocation) mTelNet
					.getCellLocation();

			mphoneDateCid = String.valueOf(location.getCid());
		} catch (Exception e) {
			mphoneDateCid = "";
			MbsLogManager.logE(e.toString());
		}
	}

	private String getUserToken(Context mContext) {
		SharedPreferences preferences = mContext.getSharedPreferences(
				"keychain", Context.MODE_PRIVATE);
		// Reads "UserToken" from the private "keychain" preferences; a missing key returns "".
		return preferences.getString("UserToken", "");
	}

	private static TelephonyManager tm;

	private String getCELLID() {
		String extraInfo = "";
		try {
			List<NeighboringCellInfo> allCellInfo = tm
					.getNeighboringCellInfo();
			// Only the first neighbour's cell id is used. A null or empty list leaves the field
			// "".
			if (allCellInfo == null || allCellInfo.size() <= 0)
				return extraInfo;
			extraInfo += allCellInfo.get(0).getCid();
		} catch (Exception e) {
			MbsLogManager.logE(e.toString());
		}
		return extraInfo;
	}

	private static WifiManager wifi = null;

	private String getWifiMac() {
		String mac = "0";
		try {
			WifiInfo info = wifi.getConnectionInfo();
			// A null connection info or MAC ends up as "0" through the check below.
			mac = info.getMacAddress();
		} catch (Exception e) {
			MbsLogManager.logE(e.toString());
		}
		if (TextUtils.isEmpty(mac)) {
			mac = "0";
		}
		return mac;
	}

	private String getDeviceId() {
		String deviceID = "";
		try {
			deviceID = tm.getDeviceId();
		} catch (Exception e) {
			MbsLogManager.logE(e.toString());
		}
		// An empty result or a failed lookup is replaced by a fixed digit string, so the slot is
		// never blank.
		if (TextUtils.isEmpty(deviceID)) {
			deviceID = "00000000000000";
		}
		return deviceID;
	}
}
