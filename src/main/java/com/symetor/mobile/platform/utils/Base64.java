package com.symetor.mobile.platform.utils;

import java.io.IOException;

/**
 * Base64 (no line breaks)
 */
public class Base64 {

	public static byte[] encode(byte[] data) {
		return android.util.Base64.encode(data, android.util.Base64.NO_WRAP);
	}

	/**
	 * @throws IOException when the text is not Base64
	 */
	public static byte[] decode(String data) throws IOException {
		try {
			return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
		} catch (IllegalArgumentException e) {
			throw new IOException(e.getMessage());
		}
	}
}
