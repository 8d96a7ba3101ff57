package com.unionpay.mobile.android.hce.service;

import android.util.Base64;

import com.symetor.hce.PBOCHCE.util.HandleData;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the card and pay data exchanged with the wallet under the session key of
 * {@link HCEUnionpayService} (3DES, hex key; Base64 cipher text).
 */
public class EncryptUtils {

	public static String encode(String plainText, String sessionKey) throws Exception {
		// UTF-8 on both sides, so decode returns exactly the encoded text.
		byte[] out = cipher(Cipher.ENCRYPT_MODE, sessionKey).doFinal(plainText.getBytes("UTF-8"));
		return Base64.encodeToString(out, Base64.NO_WRAP);
	}

	public static String decode(String cipherText, String sessionKey) throws Exception {
		byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
		return new String(cipher(Cipher.DECRYPT_MODE, sessionKey).doFinal(in), "UTF-8");
	}

	private static Cipher cipher(int mode, String sessionKey) throws Exception {
		byte[] key = HandleData.HexString2Bytes(sessionKey);
		// A 16-byte session key becomes K1 K2 K1. A 24-byte key is used as is.
		if (key.length == 16) {
			byte[] k = new byte[24];
			System.arraycopy(key, 0, k, 0, 16);
			System.arraycopy(key, 0, k, 16, 8);
			key = k;
		}
		// ECB with PKCS5: each 8-byte block is encrypted alone, and the output is always padded to
		// a multiple of 8.
		Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(key, "DESede"));
		return cipher;
	}
}
