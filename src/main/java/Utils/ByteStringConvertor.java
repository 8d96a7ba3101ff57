package Utils;

/**
 * 字节数组与十六进制字符串(小写, 如设备的应答 "6c08")之间的转换
 */
public class ByteStringConvertor {

	private static final char[] HEX = "0123456789abcdef".toCharArray();

	public static String Bytes2HexString(byte[] b) {
		return b == null ? null : Bytes2HexString(b, b.length);
	}

	/**
	 * @param len 只转换前len个字节
	 */
	public static String Bytes2HexString(byte[] b, int len) {
		if (b == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(len * 2);
		for (int i = 0; i < len; i++) {
			// Masking with 0x0F keeps a negative byte's sign bits out: (byte) 0xA5 gives "a5", not
			// "fffffa5".
			sb.append(HEX[(b[i] >> 4) & 0x0F]).append(HEX[b[i] & 0x0F]);
		}
		return sb.toString();
	}

	/**
	 * 奇数长度时末尾一位被忽略
	 */
	public static byte[] HexString2Bytes(String src) {
		if (src == null) {
			return null;
		}
		// Length 5 gives two bytes. A non-hex character makes parseInt throw
		// NumberFormatException.
		byte[] ret = new byte[src.length() / 2];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = (byte) Integer.parseInt(src.substring(i * 2, i * 2 + 2), 16);
		}
		return ret;
	}
}
