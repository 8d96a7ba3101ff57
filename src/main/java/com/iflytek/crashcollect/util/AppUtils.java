package com.iflytek.crashcollect.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.UUID;

/**
 * Device and application facts the crash collector records with each crash and heartbeat.
 */
public class AppUtils {

	private static final String TAG = "AppUtils";

	public static String getAppVersion(Context context) {
		PackageInfo info = getPackageInfo(context);
		if (info == null) {
			return "";
		}
		return info.versionName + "_" + info.versionCode;
	}

	public static String getVersionName(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null || info.versionName == null ? "" : info.versionName;
	}

	private static PackageInfo getPackageInfo(Context context) {
		if (context == null) {
			return null;
		}
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (Exception e) {
			Logger.debug(TAG, "getPackageInfo | " + e);
			return null;
		}
	}

	public static int getApiLevel() {
		return Build.VERSION.SDK_INT;
	}

	public static String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getDeviceName() {
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	/**
	 * Rooted when an su binary lies in one of the usual folders.
	 */
	public static boolean isRooted() {
		String[] dirs = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/",
				"/data/local/xbin/", "/data/local/bin/", "/data/local/"};
		for (String dir : dirs) {
			if (new File(dir + "su").exists()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Total memory in bytes, read from /proc/meminfo; 0 when it can't be read.
	 */
	public static long getTotalMemory() {
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader("/proc/meminfo"));
			String line = reader.readLine();
			if (line != null) {
				String[] parts = line.trim().split("\\s+");
				if (parts.length >= 2) {
					return Long.parseLong(parts[1]) * 1024L;
				}
			}
		} catch (Exception e) {
			Logger.debug(TAG, "getTotalMemory | " + e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e) {
				}
			}
		}
		return 0;
	}

	public static long getMemoryAvailable(Context context) {
		try {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
			am.getMemoryInfo(info);
			return info.availMem;
		} catch (Exception e) {
			Logger.debug(TAG, "getMemoryAvailable | " + e);
			return 0;
		}
	}

	public static long getInternalSpaceTotal() {
		return totalSpace(Environment.getDataDirectory());
	}

	public static long getInternalSpaceAvailable() {
		return availableSpace(Environment.getDataDirectory());
	}

	public static long getSdcardSpaceTotal() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return 0;
		}
		return totalSpace(Environment.getExternalStorageDirectory());
	}

	public static long getSdcardSpaceAvailable() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return 0;
		}
		return availableSpace(Environment.getExternalStorageDirectory());
	}

	private static long totalSpace(File dir) {
		try {
			StatFs stat = new StatFs(dir.getPath());
			return stat.getBlockCountLong() * stat.getBlockSizeLong();
		} catch (Exception e) {
			return 0;
		}
	}

	private static long availableSpace(File dir) {
		try {
			StatFs stat = new StatFs(dir.getPath());
			return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * The device id where the system grants it; "" otherwise.
	 */
	public static String getImei(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm == null ? null : tm.getDeviceId();
			return imei == null ? "" : imei;
		} catch (Throwable t) {
			return "";
		}
	}

	public static String getMac(Context context) {
		try {
			WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wm == null ? null : wm.getConnectionInfo();
			String mac = info == null ? null : info.getMacAddress();
			return mac == null ? "" : mac;
		} catch (Throwable t) {
			return "";
		}
	}

	/**
	 * A uid for crashes reported before the app set one: the Android id, else a random id kept in
	 * the collector's preferences.
	 */
	public static String getDefaultUid(Context context) {
		if (context == null) {
			return "";
		}
		try {
			String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			if (androidId != null && androidId.length() > 0) {
				return androidId;
			}
		} catch (Throwable t) {
			Logger.debug(TAG, "getDefaultUid | " + t);
		}
		SharedPreferences sp = context.getSharedPreferences("crash_default_uid", Context.MODE_PRIVATE);
		String uid = sp.getString("uid", null);
		if (uid == null) {
			uid = UUID.randomUUID().toString().replace("-", "");
			sp.edit().putString("uid", uid).apply();
		}
		return uid;
	}
}
