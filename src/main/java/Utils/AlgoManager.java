package Utils;

import java.security.MessageDigest;

/**
 * 摘要算法
 */
public class AlgoManager {

	/**
	 * @return SHA-1 of the text's UTF-8 bytes, as hex
	 */
	public static String SHA1_HEX(String data) {
		try {
			// The hex is lowercase: 40 characters for the 20-byte digest.
			byte[] digest = MessageDigest.getInstance("SHA-1").digest(data.getBytes("UTF-8"));
			return ByteStringConvertor.Bytes2HexString(digest);
		} catch (Exception e) {
			// Every Java platform must provide UTF-8 and SHA-1, so this is not expected to be
			// reached.
			throw new IllegalStateException(e);
		}
	}
}
