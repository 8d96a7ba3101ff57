package com.symetor.hce.PBOCHCE.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * HCE support of the phone
 */
public class HCETools {

	/**
	 * @return true when the system is Android 4.4 or later and has NFC host card emulation
	 */
	public static boolean checkSystemSupportHce(Context context) {
		// The host card emulation feature exists only from KITKAT (API 19). A null context also
		// gives false.
		if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			return false;
		}
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION);
	}
}
