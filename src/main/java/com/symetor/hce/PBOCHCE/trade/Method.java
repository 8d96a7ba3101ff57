/*
 * Static helpers for card transaction arithmetic on raw byte arrays: an 8-byte XOR, a PIN block
 * format check, BCD currency conversion, 6-byte BCD add and subtract, unsigned comparisons, a
 * single TLV header reader and a length/type check on a record. Amounts are packed BCD, two
 * decimal digits per byte with the most significant byte first, and the BCD routines walk from the
 * last byte toward the first so carries and borrows move upward. Failures are mostly signalled by
 * return values (false, -1 or 2); XOR instead throws a CardException carrying SW_WRONG_LENGTH.
 */
package com.symetor.hce.PBOCHCE.trade;

import com.symetor.hce.PBOCHCE.util.Util;

/**
 * 算法
 */
public class Method {

	/**
	 * Start of curConver's scratch region in buf; digits occupy buf[100..119], one decimal digit
	 * per byte, so buf needs at least 120 bytes.
	 */
	public static final short OFF_100 = 100;

	/**
	 * 将D2中的8字节与D1按位异或, 结果存入D1
	 *
	 * @param D1
	 * @param OFFSET_D2
	 * @throws Exception 
	 */
	public static final void XOR(byte[] D1, short OFFSET_D1, byte[] D2, short OFFSET_D2)throws Exception {
		// Only the start offsets are checked; the loop still reads and writes 8 bytes from each,
		// so both arrays need 8 bytes past their offsets.
		if (OFFSET_D1 >= D1.length || OFFSET_D2 >= D2.length) {
			CardException mCardException=new CardException();
			mCardException.setErrorCode(mCardException.SW_WRONG_LENGTH);
			throw mCardException;	
		}
		for (byte i = 0; i < 8;i++){
			D1[(short) (i + OFFSET_D1)] = (byte) (D1[(short) (i + OFFSET_D1)] ^ D2[(short) (i + OFFSET_D2)]);
		}
	}

	/**
	 * 校验用户密码是否合法
	 * @param data
	 * @param dataoff
	 * @return
	 */
	public static final boolean Check_PIN_Data(byte[] data, short dataoff) {
		// Accepts an 8-byte block: control nibble 2, a PIN length nibble of 4 to 12, digits packed
		// two per byte, an odd last digit padded with F, then 0xFF through byte 7. E.g. 0x24 0x12
		// 0x34 0xFF 0xFF 0xFF 0xFF 0xFF passes for PIN 1234.
		boolean result = false;
		if ((data[dataoff] & 0xF0) != 0x20)
			return result;
		byte P_N = (byte) (data[dataoff] & 0x0F);
		if (P_N < 4 || P_N > 12)
			return result;
		// Bytes filled entirely by digits; for P_N = 5 this is 2, with the fifth digit in byte 3.
		byte P_len = (byte) (P_N >> 1);
		byte i;
		for (i = 1; i <= P_len; i++) {
			if (((data[(short) (i + dataoff)] & 0x0F) > 0x09)
					|| ((data[(short) (i + dataoff)] & 0xF0) > 0x90))
				return result;
		}
		if ((P_N & 0x01) == 0x01) {
			// The pre-increment moves P_len onto the half-filled byte, so the next ++P_len starts
			// the 0xFF fill one byte later.
			i = ++P_len;
			if (((data[(short) (i + dataoff)] & 0xF0) > 0x90)
					|| ((data[(short) (i + dataoff)] & 0x0F) != 0x0F))
				return result;
		}
		i = ++P_len;
		for (; i < 8; i++) {
			if (data[(short) (i + dataoff)] != (byte) 0xFF)
				return result;
		}
		return true;
	}

	/**
	 * 交易金额与转换汇率之积的计算
	 * @param cur 10进制的交易金额 , bcd码形式
	 * @param factbuf 10进制的转换汇率, bcd码形式
	 * @param newCur 转化后的金额
	 * 以BOOLEAN形式返回确认结果
	 * @param buf 计算用的暂存区, 自偏移100起使用
	 * @param flag :0 舍去小数点后的尾数(向下取整)
	 *          其他:四舍五入到整数部分
	 * @return
	 */
	public static final boolean curConver(byte[] cur, byte[] factbuf,
			short factoff, byte[] newCur, byte[] buf, byte flag) {
		if (cur == null || factbuf == null || newCur == null) {
			return false;
		}
		// Long multiplication into buf: cur digit i (0 to 11, most significant first) times rate
		// digit shift (1 to 7) lands at position i+shift+1, so the product's last digit sits at
		// position 19.
		byte start = 0, i, shift, carry;
		Util.arrayFillNonAtomic(buf, (short) 100, (short) 20, (byte) 0);
		for (i = (byte) (12 - 1); i >= 0; i--) {
			if (((cur[(short) (i / 2)] & 0x0F) > 0x09)
					|| ((short) (cur[(short) (i / 2)] & 0xF0) > (short) 0x90))
				return false;
			byte curDigit;
			if ((i & 0x01) != 0) {
				curDigit = (byte) (cur[(short) (i / 2)] & 0x0F);
			} else {
				curDigit = (byte) ((cur[(short) (i / 2)] & 0xF0) >> 4);
			}
			carry = 0;
			// Rate digit 0 is not multiplied; it is read later as the number of decimal places of
			// the rate.
			for (shift = (byte) (8 - 1); shift > 0; shift--) {
				short factData = (short) (factbuf[(short) ((byte) (shift / 2) + factoff)] & 0xff);
				if (((factData & 0x0F) > 0x09)
						|| ((short) (factData & 0xF0) > (short) 0x90))
					return false;
				byte factDigit;
				if ((shift & 0x01) != 0) {
					factDigit = (byte) (factData & 0x0F);
				} else {
					factDigit = (byte) ((factData & 0xF0) >> 4);
				}
				start = (byte) (i + shift + 1);
				byte sum = (byte) (curDigit * factDigit + buf[(short) (start
						+ +OFF_100)] + carry);
				carry = (byte) (sum / 10);
				sum = (byte) (sum % 10);
				buf[(short) (start + +OFF_100)] = sum;
			}
			// The leftover carry goes one position above the last digit written; that position is
			// still zero, so it is set rather than added, and the next cur digit adds into it.
			buf[(short) (start + (short) (OFF_100) - 1)] = carry;
		}
		// start becomes the first non-zero product digit; with an all-zero product it keeps the
		// value 2 left by the multiplication loop.
		for (i = 0; i < 20; i++) {
			if (buf[(short) (i + +OFF_100)] != 0) {
				start = i;
				break;
			}
		}
		// Positions 20-shift to 19 are the fraction of the product.
		shift = (byte) ((factbuf[factoff] >> 4) & 0x0F);
		if (shift > 8) {
			return false;
		}
		carry = 0;
		// Rounding looks only at the first fractional digit. E.g. shift 2 and product 15057:
		// position 18 holds 5, so 1 is added at position 17 and the integer part 150 becomes 151.
		if (flag != 0 && shift != 0 && buf[(short) ((byte) (20 - shift) + (short) (OFF_100))] >= 5) {
			carry = 1;
			for (i = (byte) ((20 - 1) - shift); i >= start; i--) {
				buf[(short) (i + +OFF_100)] = (byte) (buf[(short) (i + +OFF_100)] + carry);
				carry = (byte) (buf[(short) (i + +OFF_100)] / 10);
				buf[(short) (i + +OFF_100)] = (byte) (buf[(short) (i + +OFF_100)] % 10);
			}
		}
		// A carry out of the top digit is placed above start and lengthens the integer part by one
		// digit.
		buf[(short) (start + (short) (OFF_100) - 1)] = carry;
		if (carry != 0) {
			start--;
		}
		// 20-shift-start counts integer digits; more than 12 cannot fit the 6-byte result.
		if ((short) (20 - shift - start) > (12)) {
			return false;
		}

		// Packs positions 8-shift to 19-shift, the last 12 integer digits, two per byte into
		// newCur[0..5]. E.g. cur 000000000100 with rate bytes 0x20 0x00 0x01 0x50 (two places,
		// 1.50) gives 00 00 00 00 01 50.
		start = (byte) (20 - shift);
		for (i = 5; i >= 0; i--) {
			newCur[i] = buf[(short)((byte) (start - 1)   + +OFF_100)];
			newCur[i] |= buf[(short) ((byte) (start - 2)   + +OFF_100)] << 4;
			start -= 2;
		}

		return true;
	}

	/**
	 * 6字节BCD码相加 C0 = A0 + B0, 无进位溢出时返回true
	 * @param A0
	 * @param OffA
	 * @param B0
	 * @param OffB
	 * @param C0
	 * @param OffC
	 * @return
	 */
	public static final boolean Add6Bytes10(byte[] A0, short OffA, byte[] B0,
			short OffB, byte[] C0, short OffC) {
		boolean result = false;
		// C0 is cleared before A0 and B0 are read, so it cannot share bytes with them; bytes
		// skipped below stay 0x00.
		Util.arrayFillNonAtomic(C0, OffC, (short) 0x06, (byte) 0x00);
		short dataA;
		short dataB;
		short dataC = 0x00;
		short h;
		for (short i = 5; i >= 0;i--) {
			dataA = (short) (A0[(short) (i + OffA)]&0xff);
			dataB = (short) (B0[(short) (i + OffB)]&0xff);
			// Bytes where both inputs and the incoming carry are zero are skipped, since the
			// cleared output already holds 0x00 there.
			if (dataA != 0 || dataB != 0 || dataC != 0) {
				dataC += dataA + dataB;
				h = (short) ((dataA & (short) 0xF0) + (dataB & (short) 0xF0));
				// Decimal adjust: if the low digits carried into the high nibble or the low digit
				// exceeds 9, add 6. E.g. 0x58+0x67 = 0xBF, F > 9 gives 0xC5, then 0xC5 >= 0xA0
				// adds 0x60 for 0x125: byte 0x25, carry 1.
				if (h != (dataC & (short) ~0x0F) || (dataC & (short) 0x0F) > 9)
					dataC += 6;
				if (dataC >= 160)
					dataC += 96;
				C0[(short) (OffC + i)] = (byte) dataC;
				dataC >>= 8;
			}
		}
		// A carry out of the first byte means the sum needs more than 12 digits; C0 then holds the
		// low 12 digits.
		if (dataC == 0)
			result = true;
		return result;
	}

	/**
	 * 6字节BCD码相减 C0 = A0 - B0, 无借位时返回true
	 * @param A0
	 * @param OffA
	 * @param B0
	 * @param OffB
	 * @param C0
	 * @param OffC
	 * @return
	 */
	public static final boolean Sub6Bytes10(byte[] A0, short OffA, byte[] B0,short OffB, byte[] C0, short OffC) {
		// Offsets are only checked against the lengths; six bytes from each offset are still read.
		if (A0 == null || B0 == null || C0 == null || OffA > A0.length || OffB > B0.length) {
			return false;
		}
		boolean result = false;
		Util.arrayFillNonAtomic(C0, OffC, (short) 0x06, (byte) 0x00);
		short dataA;
		short dataB;
		short dataC;
		short c = 0;
		for (short i = 5; i >= 0;i--) {
			dataA = (short) (A0[(short) (i + OffA)]&0xff);
			dataB = (short) (B0[(short) (i + OffB)]&0xff);
			if (dataA != 0 || dataB != 0 || c != 0) {
				// Borrows 256 in advance so the difference stays non-negative; a result still at
				// least 256 shows the borrow was not needed.
				dataA += (short) 256;
				dataC = (short) (dataA - dataB - c);
				// The low digit borrowed when the result's low nibble exceeds A's, so 6 is
				// removed. E.g. 0x25-0x67: 0x125-0x67 = 0xBE, 5 < E gives 0xB8, below 256 so 0x60
				// more is removed for 0x58 with borrow 1.
				if ((dataA & (short) 0x0F) < (dataC & (short) 0x0F))
					dataC -= 6;
				if (dataC < (short) 256) {
					dataC -= 96;
					c = 1;
				} else {
					c = 0;
				}
				C0[(short) (OffC + i)] = (byte) dataC;
			}
		}
		// True when A0 >= B0; otherwise C0 holds the ten's complement of B0 - A0 over 12 digits.
		if (c == 0) {
			result = true;
		}
		return result;
	}

	/**
	 * byte数组比大小
	 * @param src 原数组
	 * @param srcOff
	 * @param dest 比较数组
	 * @param destOff
	 * @param length
	 * @return 0：相等 1：src大 -1 ：dest大  2：输入错误
	 */
	public static final byte arraycompare(byte[] src , short srcOff,byte[] dest ,short destOff,short length){
		if (dest == null || src == null || srcOff > src.length || destOff > dest.length) {
			return (byte) 2;
		}
		// Compares unsigned bytes from the first position, so 0x80 ranks above 0x7F; a length of 0
		// returns 0.
		for (short i = 0; i < length; i++) {
			try{
				short srcData = (short) (src[(short) (srcOff+i)]&0xff);
				short destData=(short) (dest[(short)(destOff+i)]&0xff);
				if (srcData > destData) {
					return (byte) 1;  //大
				} else if (srcData < destData){
					return (byte) -1;
				}

			}catch(Exception e){

				// Reached when a position runs past either array.
				return (byte) 2;
			}

		}
		return 0;
	}

	/**
	 * 两个两字节大小的比较
	 * @param sh1
	 * @param sh2
	 * @return  0相等   -1   1大
	 */
	public static final byte shortCompare(short sh1, short sh2) {
		if (sh1 == sh2) {
			return 0;
		}
		// Compares as unsigned 16-bit values, high byte then low byte, so 0x8000 ranks above
		// 0x0001 though it is negative as a short.
		if ((short) ((sh1 >> 8) & 0xff) > (short) ((sh2 >> 8) & 0xff)) {
			return 1;
		}
		if ((short) ((sh1 >> 8) & 0xff) < (short) ((sh2 >> 8) & 0xff)) {
			return -1;
		}
		if ((sh1 & 0xff) > (sh2 & 0xff)) {
			return 1;
		}
		return -1;
	}

	/**
	 * TLV取Tag的和Length的函数
	 * @param arr 字节数组
	 * @param i 表示获取起始的下标
	 * @param result[0] -> result[1] 存放Tag ,result[2],result[3]表示T的字节长度,L的字节长度 ,result[4] 表示Tag的Length
	 * @return
	 */
	public static final byte getTLVData(byte[] arr, short i, byte[] result) {
		if (arr[i] == 0) {
			return (byte) -1;
		}
		short tempTag;
		short tagLen;
		short valueLen;
		short lengthLen;
		// Low five bits all set marks a two-byte tag, read big-endian.
		if ((short) (arr[i] & 0x1F) == (short) 0x1F) {
			tempTag = Util.getShort(arr, i);
			tagLen = 2;
			// 0x81 means the next byte holds the length; any other byte here is taken as the
			// length itself.
			if (arr[(short) (i + 2)] == (byte) 0x81) {
				if ((short) (i + 3) >= arr.length) {
					return (byte) -1;
				}
				valueLen = (short) (arr[(short) (i + 3)] & 0xff);// 不能超过255,超过255长度设定为2
				lengthLen = 2;
			} else {
				lengthLen = 1;
				valueLen = (short) ((arr[(short) (i + 2)]) & 0xff);
			}
		} else {
			tagLen = 1;
			tempTag = (short) (arr[i] & (short) 0xff);
			if (arr[(short) (i + 1)] == (byte) 0x81) {
				lengthLen = 2;
				valueLen = (short) ((arr[(short) (i + 2)]) & 0xff);
			} else {
				lengthLen = 1;
				valueLen = (short) ((arr[(short) (i + 1)]) & 0xff);
			}
		}
		if (tempTag == 0) {
			return (byte) -1;
		}
		Util.setShort(result, (short) 0, tempTag);
		result[2] = (byte) tagLen;
		result[3] = (byte) lengthLen;
		// Lengths above 127 read back negative if result[4] is used as a signed byte.
		result[4] = (byte) valueLen;
		return (byte) 0;
	}

	/**
	 * 证件检查
	 * @param arrIAD
	 * @param offArrIAD
	 * @return
	 */
	public static final boolean checkIDDCondition(byte[] arrIAD,
												  short offArrIAD) {
		boolean result = true;
		// True only when the byte at +2 is 10 and the length at +11 and type at +12 form one of
		// the pairs below: 10 with 1, 2 or 5, or 15 with 3 or 4.
		if ((short) (arrIAD[(short) (offArrIAD + 2)] & (short) 0x00FF) == 10) {
			byte iddID = arrIAD[(short) (offArrIAD + 12)];
			byte iddLen = arrIAD[(short) (offArrIAD + 11)];

			if (((iddLen == (byte) 10) && ((iddID == 1) || (iddID == 2) || (iddID == 5)))
					|| ((iddLen == (byte) 15) && ((iddID == 3) || (iddID == 4)))) {
				return result;
			}
		}
		return false;
	}
}
