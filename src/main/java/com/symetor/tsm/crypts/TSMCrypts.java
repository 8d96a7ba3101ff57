package com.symetor.tsm.crypts;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * TSM crypto of the UnionPay HCE service: hands the wallet a session key under the network key,
 * and checks the stored UnionPay certificate before it is used.
 */
public class TSMCrypts {

	/**
	 * Encrypts the session key under the network 3DES key.
	 * 
	 * @param sessionKey session key (hex)
	 * @param sessionKeyLen length of sessionKey in characters
	 * @param netKey network key (hex, 16 or 24 bytes)
	 * @param netKeyLen length of netKey in characters
	 * @param checkValue key check value of the network key (hex; its first 3 bytes are compared)
	 * @return the encrypted session key (hex)
	 */
	public static String EncryptSessionKey(String sessionKey, int sessionKeyLen, String netKey, int netKeyLen,
			String checkValue) throws Exception {
		// Only the first netKeyLen characters of the key are used. A two-key key is stretched to
		// 24 bytes.
		byte[] key = tripleKey(hexToBytes(netKey.substring(0, netKeyLen)));
		// The key check value is the start of the encryption of eight zero bytes.
		String kcv = bytesToHex(encrypt(key, new byte[8]));
		if (checkValue == null || checkValue.length() < 6 || !kcv.startsWith(checkValue.substring(0, 6).toUpperCase())) {
			throw new SecurityException("network key check value does not match");
		}
		// NoPadding requires the session key to be a multiple of 8 bytes; otherwise doFinal
		// throws.
		byte[] data = hexToBytes(sessionKey.substring(0, sessionKeyLen));
		return bytesToHex(encrypt(key, data));
	}

	/**
	 * Checks the stored certificate: it is the Base64 certificate followed by the SHA-1 (40 hex
	 * characters) of that text.
	 * 
	 * @return the Base64 certificate
	 */
	public static String TSMCheckSHA(String stored) throws Exception {
		// Longer than 40 characters so that a non-empty certificate precedes the hash.
		if (stored == null || stored.length() <= 40) {
			throw new SecurityException("certificate is missing");
		}
		String cert = stored.substring(0, stored.length() - 40);
		String sha = stored.substring(stored.length() - 40);
		// The hash covers the UTF-8 bytes of the Base64 text, not the decoded certificate.
		byte[] digest = MessageDigest.getInstance("SHA-1").digest(cert.getBytes("UTF-8"));
		if (!bytesToHex(digest).equalsIgnoreCase(sha)) {
			throw new SecurityException("certificate check failed");
		}
		return cert;
	}

	private static byte[] encrypt(byte[] key, byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"));
		return cipher.doFinal(data);
	}

	private static byte[] tripleKey(byte[] key) {
		// Keys of 24 bytes or more pass unchanged. Anything shorter is treated as a 16-byte key
		// and becomes K1 K2 K1.
		if (key.length >= 24) {
			return key;
		}
		byte[] k = new byte[24];
		System.arraycopy(key, 0, k, 0, 16);
		System.arraycopy(key, 0, k, 16, 8);
		return k;
	}

	private static byte[] hexToBytes(String hex) {
		// An odd trailing hex character is ignored.
		byte[] ret = new byte[hex.length() / 2];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}
		return ret;
	}

	private static String bytesToHex(byte[] b) {
		StringBuilder sb = new StringBuilder(b.length * 2);
		for (byte x : b) {
			// Masking with 0xFF keeps negative bytes at two digits: (byte) 0xF3 prints "F3".
			sb.append(String.format("%02X", x & 0xFF));
		}
		return sb.toString();
	}
}
