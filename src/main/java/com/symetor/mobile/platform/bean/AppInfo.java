package com.symetor.mobile.platform.bean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

/**
 * 应用与设备信息, 用于后台请求头(User-Agent等)
 */
public class AppInfo {
	public String mVersionName = "";
	public String mVersionCode = "";
	public String mSysVersionName = "";
	public String mModel = "";
	public String mPlatform = "Android";
	public String mDeviceId = "";
	public String mPageVersion = "";
	public String mResolution = "";

	public static AppInfo getAppInfo(Context context) {
		AppInfo info = new AppInfo();
		// If the package lookup fails, both version fields stay empty strings and the rest is
		// still filled.
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			info.mVersionName = pi.versionName == null ? "" : pi.versionName;
			info.mVersionCode = String.valueOf(pi.versionCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		info.mSysVersionName = Build.VERSION.RELEASE;
		info.mModel = Build.MODEL;
		// ANDROID_ID may be null; it is stored as an empty string.
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		info.mDeviceId = androidId == null ? "" : androidId;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Width, then height in pixels, e.g. 1080*1920; the values follow the current orientation.
		info.mResolution = dm.widthPixels + "*" + dm.heightPixels;
		return info;
	}
}
