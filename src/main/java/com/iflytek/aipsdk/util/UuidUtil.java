/*
 * Builds a device-derived identifier string from the Android ID and the telephony device ID. When
 * no device ID comes back it falls back to a name-based UUID of the Android ID alone, and it
 * returns an empty string if UTF-8 encoding fails.
 */
package com.iflytek.aipsdk.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.iflytek.util.Logs;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class UuidUtil {
	private static final String TAG = UuidUtil.class.getSimpleName();

	public static String getUniqueId(Context context) {
		String ret;
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		final String androidId = Settings.Secure.getString(
				context.getContentResolver(), Settings.Secure.ANDROID_ID);
		String deviceId;
		try {
			deviceId = tm.getDeviceId();
		} catch (RuntimeException e) {
			deviceId = "";
			e.printStackTrace();
		}
		Logs.d("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG
				+ "][getUniqueId] [Line "
				+ Thread.currentThread().getStackTrace()[2].getLineNumber()
				+ "] " + "androidId: " + androidId + "deviceId: " + deviceId);
		try {
			// The Android ID hash fills the high 64 bits, sign-extended, and the device ID hash
			// fills the upper half of the low 64 bits, which leaves their lower 32 bits zero.
			UUID uuid = deviceId != null ? new UUID(androidId.hashCode(),
					((long) deviceId.hashCode()) << 32) : UUID
					.nameUUIDFromBytes(androidId.getBytes("utf8"));
			ret = uuid.toString();
		} catch (UnsupportedEncodingException e) {
			ret = "";
			e.printStackTrace();
		}
		return ret;
	}
}
