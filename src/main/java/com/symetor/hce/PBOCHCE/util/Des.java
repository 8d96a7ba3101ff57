package com.symetor.hce.PBOCHCE.util;

import com.symetor.hce.PBOCHCE.constants.SecurityKeys;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES/3DES: MAC blocks and the encrypted POS package (pos_pkg) of the TSM messages. The package
 * key and IV are {@link SecurityKeys#DES_KEY} and {@link SecurityKeys#DES_IVS} (hex).
 */
public class Des {

	/**
	 * 单DES ECB加密一个或多个8字节块
	 */
	public static byte[] encryptDES(byte[] data, byte[] key) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
		// Only the first 8 bytes of the key are used.
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, 0, 8, "DES"));
		return cipher.doFinal(data);
	}

	/**
	 * 3DES ECB加密一个或多个8字节块, 密钥16或24字节
	 */
	public static byte[] encryptDESede(byte[] data, byte[] key) throws Exception {
		Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(tripleKey(key), "DESede"));
		return cipher.doFinal(data);
	}

	/**
	 * 加密pos_pkg
	 * 
	 * @param hexData 明文的十六进制
	 * @return 密文的十六进制
	 */
	public static String encode(String hexData) throws Exception {
		// Takes and returns hex, while decodePosPkg takes Base64 and returns UTF-8 text.
		return HandleData.bytesToHexString1(packageCipher(Cipher.ENCRYPT_MODE).doFinal(HandleData.HexString2Bytes(hexData)));
	}

	/**
	 * 解密后台返回的pos_pkg
	 * 
	 * @param base64Data Base64编码的密文
	 * @return 明文
	 */
	public static String decodePosPkg(String base64Data) throws Exception {
		byte[] cipherText = Base64.decode(base64Data);
		return new String(packageCipher(Cipher.DECRYPT_MODE).doFinal(cipherText), "UTF-8");
	}

	private static Cipher packageCipher(int mode) throws Exception {
		if (SecurityKeys.DES_KEY == null) {
			throw new IllegalStateException("pos_pkg key (SecurityKeys.DES_KEY) is not set");
		}
		byte[] key = tripleKey(HandleData.HexString2Bytes(SecurityKeys.DES_KEY));
		// With DES_IVS unset the IV is 8 zero bytes; both directions must use the same IV.
		byte[] iv = SecurityKeys.DES_IVS == null ? new byte[8] : HandleData.HexString2Bytes(SecurityKeys.DES_IVS);
		Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(key, "DESede"), new IvParameterSpec(iv));
		return cipher;
	}

	/**
	 * A double-length key K1K2 becomes K1K2K1.
	 */
	static byte[] tripleKey(byte[] key) {
		// Keys of 24 bytes or more are returned as the same array, not copied. A key shorter than
		// 16 bytes throws.
		if (key.length >= 24) {
			return key;
		}
		byte[] k = new byte[24];
		System.arraycopy(key, 0, k, 0, 16);
		System.arraycopy(key, 0, k, 16, 8);
		return k;
	}
}
