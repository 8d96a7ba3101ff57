package Utils;

/**
 * APDU的字节数组与十六进制字符串之间的转换
 */
public class byteUtilities {

	public static String byteArrayToHexString(byte[] b) {
		// Both methods delegate to ByteStringConvertor, so the output is lowercase hex.
		return ByteStringConvertor.Bytes2HexString(b);
	}

	public static byte[] hexToByteArray(String hex) {
		return ByteStringConvertor.HexString2Bytes(hex);
	}
}
