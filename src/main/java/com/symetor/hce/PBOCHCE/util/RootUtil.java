package com.symetor.hce.PBOCHCE.util;

import android.os.Build;

import java.io.File;

/**
 * 判断手机是否已root: 系统是测试签名, 或常见位置存在su
 */
public class RootUtil {

	private static final String[] SU_PATHS = { "/system/bin/su", "/system/xbin/su", "/sbin/su",
			"/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/xbin/su", "/data/local/bin/su",
			"/data/local/su", "/su/bin/su", "/system/app/Superuser.apk" };

	public static boolean isRoot() {
		String tags = Build.TAGS;
		// A build signed with test keys counts as rooted without looking for su.
		if (tags != null && tags.contains("test-keys")) {
			return true;
		}
		for (String path : SU_PATHS) {
			// Any one of these paths existing is enough.
			if (new File(path).exists()) {
				return true;
			}
		}
		return false;
	}

	public boolean isDeviceRooted() {
		return isRoot();
	}
}
