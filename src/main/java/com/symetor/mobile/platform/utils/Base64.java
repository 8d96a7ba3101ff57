package com.symetor.mobile.platform.utils;

/**
 * Base64 (no line breaks)
 */
public class Base64 {

	public static byte[] encode(byte[] data) {
		return android.util.Base64.encode(data, android.util.Base64.NO_WRAP);
	}

	/**
	 * @throws IllegalArgumentException when the text is not Base64
	 */
	public static byte[] decode(String data) {
		// DEFAULT also accepts line breaks, so wrapped input still decodes.
		return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
	}
}
