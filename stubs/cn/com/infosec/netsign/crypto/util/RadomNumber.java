/*
 * Stand-in for the random-number helper of the NetSign crypto library (not served): the JDK's
 * SecureRandom does the work.
 */
package cn.com.infosec.netsign.crypto.util;

import java.security.SecureRandom;

public class RadomNumber {

	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * @return eight fresh random bytes
	 */
	public static byte[] getRandom() {
		byte[] ret = new byte[8];
		RANDOM.nextBytes(ret);
		return ret;
	}
}
