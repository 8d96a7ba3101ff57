package com.symetor.hce.PBOCHCE.util;

import android.content.Context;

import com.symetor.hce.PBOCHCE.constants.SecurityKeys;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES (DESede/CBC/PKCS5Padding) of the TSM messages. {@link #init(Context)} loads the message
 * key from {@link SecurityKeys} (hex), {@link #setKey(byte[])} sets one directly, and
 * {@link #clear()} wipes it after use.
 */
public class Triple3DesUtils {

	private byte[] key;
	private byte[] iv;

	/**
	 * The context is not used; without DES_KEY the current key is kept.
	 */
	public void init(Context context) {
		if (SecurityKeys.DES_KEY != null) {
			key = Des.tripleKey(HandleData.HexString2Bytes(SecurityKeys.DES_KEY));
		}
		iv = SecurityKeys.DES_IVS == null ? new byte[8] : HandleData.HexString2Bytes(SecurityKeys.DES_IVS);
	}

	public void setKey(byte[] key) {
		// A key of 24 or more bytes is kept as the caller's own array, so clear() zeroes the
		// caller's bytes too.
		this.key = key == null ? null : Des.tripleKey(key);
	}

	public void clear() {
		if (key != null) {
			java.util.Arrays.fill(key, (byte) 0);
		}
		// Only the key is wiped; the IV stays.
		key = null;
	}

	/**
	 * @return Base64 of the cipher text of the text in the charset; null when it fails
	 */
	public String TripleDesEncrypt(String plainText, String charset) {
		try {
			// With no key set this fails and returns null rather than throwing.
			byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plainText.getBytes(charset));
			return android.util.Base64.encodeToString(out, android.util.Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * @param cipherText Base64 of the cipher text
	 * @return the plain text in the charset; null when it fails
	 */
	public String TripleDesDecrypt(String cipherText, String charset) {
		try {
			byte[] in = android.util.Base64.decode(cipherText, android.util.Base64.NO_WRAP);
			return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(in), charset);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Encrypts the text under the given key (hex).
	 * 
	 * @return hex of the cipher text; null when it fails
	 */
	public String TripleDesEncrypt(String plainText, String hexKey, String charset) {
		try {
			// Uses the given key instead of the stored one, but still the stored IV. The output is
			// hex, not Base64.
			byte[] k = Des.tripleKey(HandleData.HexString2Bytes(hexKey));
			return HandleData.bytesToHexString1(cipher(Cipher.ENCRYPT_MODE, k).doFinal(plainText.getBytes(charset)));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private Cipher cipher(int mode, byte[] k) throws Exception {
		if (k == null) {
			throw new IllegalStateException("3DES key is not set");
		}
		Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(k, "DESede"), new IvParameterSpec(iv == null ? new byte[8] : iv));
		return cipher;
	}
}
