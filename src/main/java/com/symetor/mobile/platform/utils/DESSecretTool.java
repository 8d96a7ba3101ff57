package com.symetor.mobile.platform.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES of the platform's parameter values stored in its database (encrypted on insert, decrypted
 * on read). The key is a setting ({@link #KEY}, 8 bytes hex); while it is not set the values are
 * stored as they are.
 */
public class DESSecretTool {

	/**
	 * Needs at least 16 hex digits; only the first 16 are used.
	 */
	public static String KEY = null;

	public static String encrypt(String plain) throws Exception {
		if (KEY == null || plain == null) {
			return plain;
		}
		// The ciphertext is stored as Base64 without line breaks.
		byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes("UTF-8"));
		return new String(Base64.encode(out));
	}

	public static String decrypt(String cipherText) throws Exception {
		if (KEY == null || cipherText == null) {
			return cipherText;
		}
		return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(cipherText)), "UTF-8");
	}

	private static Cipher cipher(int mode) throws Exception {
		byte[] key = new byte[8];
		for (int i = 0; i < 8; i++) {
			// Each pair of hex digits gives one key byte, e.g. "0A" gives 10.
			key[i] = (byte) Integer.parseInt(KEY.substring(i * 2, i * 2 + 2), 16);
		}
		Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
		c.init(mode, new SecretKeySpec(key, "DES"));
		return c;
	}
}
