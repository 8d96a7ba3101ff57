/*
 * Reports whether an app was built debuggable by testing FLAG_DEBUGGABLE in its ApplicationInfo,
 * for the calling app or for a package looked up by name; any exception, such as an unknown
 * package, yields false.
 */
package com.symetor.hce.PBOCHCE.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class APPIsDebugable {
	public static boolean isApkDebugable(Context context) {
		try {
			ApplicationInfo info = context.getApplicationInfo();
			return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		} catch (Exception e) {

		}
		return false;
	}


	public static boolean isApkDebugable(Context context, String packageName) {
		try {

			PackageInfo pkginfo = context.getPackageManager().getPackageInfo(packageName,
					PackageManager.GET_ACTIVITIES);
			if (pkginfo != null) {
				ApplicationInfo info = pkginfo.applicationInfo;
				return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
			}

		} catch (Exception e) {

		}
		return false;
	}
}
