package com.symetor.hce.PBOCHCE.sign;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * DER编码工具
 */
public class DERUtil {

	/** NULL */
	public static final byte[] DERNULL = new byte[] { 0x05, 0x00 };

	/**
	 * 连接两段编码; null视为空
	 */
	public static byte[] connect(byte[] a, byte[] b) {
		if (a == null) {
			// Always returns a new array, so callers may change the result without touching the
			// inputs.
			return b == null ? new byte[0] : b.clone();
		}
		if (b == null) {
			return a.clone();
		}
		byte[] ret = new byte[a.length + b.length];
		System.arraycopy(a, 0, ret, 0, a.length);
		System.arraycopy(b, 0, ret, a.length, b.length);
		return ret;
	}

	/**
	 * 生成一个TLV: 标签、定长编码的长度、值
	 */
	public static byte[] generateDERCode(int tag, byte[] value) {
		if (value == null) {
			value = new byte[0];
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(tag);
		int len = value.length;
		// A length of 200 gives 81 C8 and 300 gives 82 01 2C. BigInteger adds a leading 00 for
		// 128-255, which is dropped.
		if (len < 0x80) {
			out.write(len);
		} else {
			byte[] l = BigInteger.valueOf(len).toByteArray();
			int off = l[0] == 0 ? 1 : 0;
			out.write(0x80 | (l.length - off));
			out.write(l, off, l.length - off);
		}
		out.write(value, 0, value.length);
		return out.toByteArray();
	}

	/**
	 * 日期编码为UTCTime
	 */
	public static byte[] date2ASN1(Date date) {
		// A new formatter on each call, since SimpleDateFormat is not thread-safe. UTCTime has
		// two-digit years; the time is in GMT, with seconds.
		SimpleDateFormat f = new SimpleDateFormat("yyMMddHHmmss'Z'", Locale.US);
		f.setTimeZone(TimeZone.getTimeZone("GMT"));
		return generateDERCode(0x17, f.format(date).getBytes());
	}

	/**
	 * 点分形式的OID编码为OBJECT IDENTIFIER的值(不含标签和长度)
	 */
	public static byte[] oid2ASN1(String oid) {
		String[] parts = oid.split("\\.");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The first two arcs share one number, first*40+second. For example "1.2.840" gives 2A 86
		// 48.
		writeBase128(out, new BigInteger(parts[0]).multiply(BigInteger.valueOf(40)).add(new BigInteger(parts[1])));
		for (int i = 2; i < parts.length; i++) {
			writeBase128(out, new BigInteger(parts[i]));
		}
		return out.toByteArray();
	}

	/**
	 * OBJECT IDENTIFIER的值(不含标签和长度)转为点分形式
	 */
	public static String ASN12OID(byte[] data) {
		StringBuilder sb = new StringBuilder();
		BigInteger value = BigInteger.ZERO;
		boolean first = true;
		for (byte b : data) {
			value = value.shiftLeft(7).or(BigInteger.valueOf(b & 0x7F));
			if ((b & 0x80) == 0) {
				if (first) {
					int v = value.intValue();
					// Values from 80 up belong to arc 2. For example 0x2A (42) reads back as
					// "1.2".
					int x = v < 80 ? v / 40 : 2;
					sb.append(x).append('.').append(value.subtract(BigInteger.valueOf(x * 40L)));
					first = false;
				} else {
					sb.append('.').append(value);
				}
				value = BigInteger.ZERO;
			}
		}
		return sb.toString();
	}

	private static void writeBase128(ByteArrayOutputStream out, BigInteger v) {
		// At least one group, so a zero arc is written as a single 00 byte.
		int bits = Math.max(v.bitLength(), 1);
		int groups = (bits + 6) / 7;
		for (int i = groups - 1; i >= 0; i--) {
			int b = v.shiftRight(i * 7).intValue() & 0x7F;
			// Every group but the last has the high bit set.
			out.write(i == 0 ? b : (b | 0x80));
		}
	}
}
