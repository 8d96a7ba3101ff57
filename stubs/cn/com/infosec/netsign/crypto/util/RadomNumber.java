/*
 * Stand-in for the random-number helper of the NetSign crypto library (not served): the JDK's
 * SecureRandom does the work.
 */
package cn.com.infosec.netsign.crypto.util;

import java.security.SecureRandom;

public class RadomNumber {

	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * @return eight fresh random bytes, as 16 upper-case hex digits
	 */
	public static String getRandom() {
		byte[] b = new byte[8];
		RANDOM.nextBytes(b);
		StringBuilder sb = new StringBuilder();
		for (byte x : b) {
			sb.append(String.format("%02X", x & 0xFF));
		}
		return sb.toString();
	}
}
