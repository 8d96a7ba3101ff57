package com.symetor.hce.PBOCHCE.trade;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 密钥分散: 用双倍长3DES密钥对分散因子做ECB加密
 */
public class KeyDispersion {

	/**
	 * @param data 分散因子/数据, 长度须为8的倍数
	 * @param key 8、16或24字节的密钥
	 * @return 密文
	 */
	public static byte[] TripleDESEncrypt(byte[] data, byte[] key) throws Exception {
		byte[] k = new byte[24];
		if (key.length == 8) {
			// A single-length key makes 3DES the same as DES.
			System.arraycopy(key, 0, k, 0, 8);
			System.arraycopy(key, 0, k, 8, 8);
			System.arraycopy(key, 0, k, 16, 8);
		} else if (key.length == 16) {
			// A 16-byte key K1K2 becomes K1K2K1.
			System.arraycopy(key, 0, k, 0, 16);
			System.arraycopy(key, 0, k, 16, 8);
		} else {
			// Any other length must be at least 24 bytes; only the first 24 are used.
			System.arraycopy(key, 0, k, 0, 24);
		}
		Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "DESede"));
		// NoPadding: data that is not a multiple of 8 bytes makes doFinal throw.
		return cipher.doFinal(data);
	}
}
