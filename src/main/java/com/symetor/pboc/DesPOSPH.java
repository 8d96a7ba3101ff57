package com.symetor.pboc;

import com.symetor.hce.PBOCHCE.constants.SecurityKeys;

import Utils.ByteStringConvertor;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES of the POS package (pos_pkg) sent to the POS platform (POSPH). The key and IV are the
 * package key of the card modules, {@link SecurityKeys#DES_KEY} and {@link SecurityKeys#DES_IVS}
 * (hex).
 */
public class DesPOSPH {

	/**
	 * @param hexData 明文的十六进制
	 * @param transformation 如 "DESede/CBC/PKCS7Padding"
	 * @return 密文的十六进制
	 */
	public static String encryptDESede(String hexData, String transformation) {
		// Returns the cipher text as hex. A PKCS7/PKCS5 transformation pads, so the output is one
		// to eight bytes longer than the input.
		return run(Cipher.ENCRYPT_MODE, hexData, transformation);
	}

	/**
	 * @param hexData 密文的十六进制
	 * @return 明文的十六进制
	 */
	public static String decryptDESede(String hexData, String transformation) {
		return run(Cipher.DECRYPT_MODE, hexData, transformation);
	}

	/**
	 * Shared by encrypt and decrypt. The key and IV are read on every call, so a changed
	 * SecurityKeys value takes effect on the next call.
	 */
	private static String run(int mode, String hexData, String transformation) {
		if (SecurityKeys.DES_KEY == null) {
			throw new IllegalStateException("pos_pkg key (SecurityKeys.DES_KEY) is not set");
		}
		try {
			byte[] key = ByteStringConvertor.HexString2Bytes(SecurityKeys.DES_KEY);
			// DESede takes 24 bytes. A 16-byte two-key key is stretched to K1 K2 K1 by repeating
			// its first 8 bytes, so bytes 0..15 are followed by bytes 0..7.
			if (key.length == 16) {
				byte[] k = new byte[24];
				System.arraycopy(key, 0, k, 0, 16);
				System.arraycopy(key, 0, k, 16, 8);
				key = k;
			}
			// With no IV set, CBC runs with eight zero bytes as its IV.
			byte[] iv = SecurityKeys.DES_IVS == null ? new byte[8] : ByteStringConvertor.HexString2Bytes(SecurityKeys.DES_IVS);
			// PKCS7 and PKCS5 padding are the same for 8-byte blocks; the JDK names it PKCS5.
			Cipher cipher = Cipher.getInstance(transformation.replace("PKCS7Padding", "PKCS5Padding"));
			// ECB takes no IV. Passing an IvParameterSpec to it makes init throw.
			if (transformation.contains("/ECB/")) {
				cipher.init(mode, new SecretKeySpec(key, "DESede"));
			} else {
				cipher.init(mode, new SecretKeySpec(key, "DESede"), new IvParameterSpec(iv));
			}
			return ByteStringConvertor.Bytes2HexString(cipher.doFinal(ByteStringConvertor.HexString2Bytes(hexData)));
		} catch (java.security.GeneralSecurityException e) {
			// Cipher failures, such as a bad key length or bad padding on decrypt, surface
			// unchecked.
			throw new IllegalStateException(e);
		}
	}
}
