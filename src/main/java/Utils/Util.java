package Utils;

/**
 * 卡片数据的BCD解码
 */
public class Util {

	/**
	 * 把从offset起len个字节的BCD码读成整数, 如 0x20 0x24 读成 2024
	 */
	public static int BCDtoInt(byte[] b, int offset, int len) {
		int ret = 0;
		for (int i = offset; i < offset + len; i++) {
			// Each byte adds two decimal digits, so up to four bytes (eight digits) fit in int.
			ret = ret * 100 + ((b[i] >> 4) & 0x0F) * 10 + (b[i] & 0x0F);
		}
		return ret;
	}
}
