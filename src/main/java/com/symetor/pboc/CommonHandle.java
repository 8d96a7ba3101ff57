/*
 * Static helpers for a card transaction that work on hex strings, where two characters make one
 * byte. They parse BER-TLV data into a caller-owned map of TagLengthValue keyed by tag, and build
 * command data from a DOL template by resizing each stored value to the length the template asks
 * for. They also send GENERATE AC and INTERNAL AUTHENTICATE APDUs through PBOC.RunScript and parse
 * the card's replies back into the same map. All shared state lives in that map: generateAC reads
 * P1 and 8C or 8D and writes ACSEQUENCE and CdolValue, and parseGenerateAC writes the response
 * tags and FormatACResData. Date, time, amount and card-number formatting helpers complete the
 * set.
 */
package com.symetor.pboc;

import Log.BTCLogManager;

import Utils.ByteStringConvertor;
import Utils.GlobalConstants;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * The class has no fields; every method works only on its arguments, the system clock, and maps it
 * builds locally.
 */
public class CommonHandle {

	/**
	 * 判断指定字符串中是否存在指定位为“1”
	 * 
	 * @param obj
	 *            原字符串
	 * @param objByte
	 *            判断字节位置
	 * @param objBit
	 *            判断字节中的位
	 * @return int 0：位为0
	 * @return int 1 ：位为1
	 * @return int -1：为空或长度不够
	 * */
	public static int getDesignateCharactor(String obj, int objByte, int objBit) {
		// Bytes are numbered from 1 and bits from 1 (least significant) to 8. With obj "0840",
		// objByte 2 and objBit 7, the byte is "40" = 64 and (64 & 64) >> 6 = 1. A bit number
		// outside 1..8 falls through the switch and also yields -1. Non-hex text makes
		// Integer.valueOf throw NumberFormatException.
		int ret = -1;
		if (obj != null && !obj.equals("") && obj.length() >= objByte * 2) {
			String str_byte = obj.substring((objByte - 1) * 2, (objByte * 2));
			switch (objBit) {
			case 1:
				ret = Integer.valueOf(str_byte, 16) & 1;
				break;
			case 2:
				ret = (Integer.valueOf(str_byte, 16) & 2) >> 1;
				break;
			case 3:
				ret = (Integer.valueOf(str_byte, 16) & 4) >> 2;
				break;
			case 4:
				ret = (Integer.valueOf(str_byte, 16) & 8) >> 3;
				break;
			case 5:
				ret = (Integer.valueOf(str_byte, 16) & 16) >> 4;
				break;
			case 6:
				ret = (Integer.valueOf(str_byte, 16) & 32) >> 5;
				break;
			case 7:
				ret = (Integer.valueOf(str_byte, 16) & 64) >> 6;
				break;
			case 8:
				ret = (Integer.valueOf(str_byte, 16) & 128) >> 7;
				break;
			}
		}
		return ret;
	}

	/**
	 * GENERATE AC : 80AE + P1参数
	 * 
	 * @throws Exception
	 * */
	public static String generateAC(PBOC pboc, Map<String, TagLengthValue> Tag_Set, Integer seqType)
			throws Exception {
		// If seqType is neither FIRST nor SECOND, CDOL stays empty, so the command carries no data
		// and Lc is "00".
		String CDOL = "";
		String P1 = getTagValue("P1", Tag_Set);
		if (seqType == GlobalConstants.FIRST)
			CDOL = getTagValue("8C", Tag_Set);
		else if (seqType == GlobalConstants.SECOND)
			CDOL = getTagValue("8D", Tag_Set);
		BTCLogManager.logI("CDOL = " + CDOL);
		BTCLogManager.logI("终端行为分析 ，   GENERATE AC请求参数P1=[" + P1 + "]");
		Tag_Set.put("ACSEQUENCE", new TagLengthValue("", Integer.toString(seqType), "d"));
		String cdol = getDOLValue(Tag_Set, CDOL);
		// Lc is the data's byte count as lowercase hex from %02x. For example, 58 characters give
		// 29 bytes, which is "1d". A count above 255 would give three digits.
		String Lc = String.format("%1$02x", cdol.length() / 2);
		Tag_Set.put("CdolValue", new TagLengthValue(Lc, cdol, "b"));
		// Layout: CLA 80, INS AE, P1 from the map, P2 00, Lc, DOL data, Le 00.
		String apdu = "80AE" + P1 + "00" + Lc + cdol + "00";

		BTCLogManager.logI("终端行为分析 ，   GENERATE AC请求=[" + apdu + "]");

		// The raw card reply, including any trailing status word, is returned unparsed;
		// parseGenerateAC expects that status word as its last four characters.
		String retStr = pboc.RunScript(apdu);
		BTCLogManager.logI("终端行为分析  ，  GENERATE AC响应=[" + retStr + "]");

		return retStr;
	}

	/**
	 * Walks a DOL, a list of tag and length pairs with no values, and concatenates one value per
	 * entry in template order. Tags and lengths are not copied into the output. For example,
	 * "9F02069F0306" yields 12 characters for 9F02 followed by 12 for 9F03. An empty DOL returns
	 * "", and a truncated DOL throws StringIndexOutOfBoundsException.
	 */
	public static String getDOLValue(Map<String, TagLengthValue> Tag_Set, String CDOL) {
		String ret = "";
		String tag = "";
		String L = "";
		int total = 0;
		int start = 0;

		while (start < CDOL.length()) {
			tag = CDOL.substring(start, start + 2);
			// A first tag byte whose low five bits are all ones (x & 31 can at most equal 31)
			// means a two-byte tag; longer tags are not handled.
			if ((Integer.valueOf(tag, 16) & 31) >= 31) {
				tag = CDOL.substring(start, start + 4);
				start += 4;
				String length = CDOL.substring(start, start + 2);
				// Length byte with bit 8 clear is the length itself; with bit 8 set, its low 7
				// bits count how many following bytes hold the length, and L becomes those bytes.
				if (getDesignateCharactor(length, 1, 8) == 0) {
					L = CDOL.substring(start, start + 2);
					start += 2;
				} else if (getDesignateCharactor(length, 1, 8) == 1) {
					start += 2;
					int leng = Integer.valueOf(length, 16) & 127;
					L = CDOL.substring(start, start + leng * 2);
					start += leng * 2;
				}
				// formatTagValue pads or trims the stored value to L bytes, so each entry
				// contributes exactly 2*L characters unless a static replacement applies.
				ret += formatTagValue(Tag_Set, tag, L);
				total += Integer.valueOf(L, 16);
			} else {
				tag = CDOL.substring(start, start + 2);
				start += 2;
				String length = CDOL.substring(start, start + 2);
				if (getDesignateCharactor(length, 1, 8) == 0) {
					L = CDOL.substring(start, start + 2);
					start += 2;
				} else if (getDesignateCharactor(length, 1, 8) == 1) {
					start += 2;
					int leng = Integer.valueOf(length, 16) & 127;
					L = CDOL.substring(start, start + leng * 2);
					start += leng * 2;
				}
				ret += formatTagValue(Tag_Set, tag, L);
				total += Integer.valueOf(L, 16);
			}
		}
		return ret;
	}

	/**
	 * Handles two reply formats and expects AC to end with a four-character status word. Tag 80 is
	 * read at fixed offsets. Tag 77 is a template of nested TLVs, and each of them is stored by
	 * its own tag. Null or empty input leaves the map untouched.
	 */
	public static void parseGenerateAC(Map<String, TagLengthValue> Tag_Set, String AC) {
		int start = 0;
		String tag = "";
		String length = "";
		String value = "";
		String formatAC = "";
		if (AC != null && !AC.equals("")) {
			tag = AC.substring(start, 2);
			if (tag.equals("80")) {
				start += 2;
				// The 80 format's length byte is skipped without being read, so the field split
				// below is fixed rather than length-driven.
				start += 2;
				// Fixed layout after the length: 9F27 is 1 byte, 9F36 is 2 bytes and 9F26 is 8
				// bytes, which is 22 characters in all.
				Tag_Set.put("9F27", new TagLengthValue("01", AC.substring(start, start + 2), "b"));
				start += 2;
				Tag_Set.put("9F36", new TagLengthValue("02", AC.substring(start, start + 4), "b"));
				start += 4;
				Tag_Set.put("9F26", new TagLengthValue("08", AC.substring(start, start + 16), "b"));
				start += 16;
				// Anything between the cryptogram and the status word becomes 9F10, always
				// recorded with length "13". Nothing left means no 9F10 entry is written.
				if (start < AC.length() - 4)// End of ARQC, TC, AAC
				{
					Tag_Set.put("9F10", new TagLengthValue("13", AC.substring(start, AC.length() - 4), "var|b"));
				}
			} else if (tag.equals("77")) {
				start += 2;
				String lenHigh = AC.substring(start, start + 2);
				if (getDesignateCharactor(lenHigh, 1, 8) == 1) {
					start += 2;
					// The low seven bits of a long-form length give the count of length bytes to
					// skip; the template's own length is never used, and the loop below runs to
					// the status word instead.
					int leng = Integer.valueOf(getBinaryStringFromHex(lenHigh).substring(1, 8), 2);
					start += leng * 2;
				} else if (getDesignateCharactor(lenHigh, 1, 8) == 0) {
					start += 2;
				}
				while (start < AC.length() - 4) {
					tag = AC.substring(start, start + 2);
					// Bits 5..1 of the first tag byte are all ones (characters 3 to 7 of its
					// eight-bit string), so the tag is two bytes. The same test is used in
					// parseOnLineResponseData.
					if (getBinaryStringFromHex(tag).substring(3, 8).equals("11111")) {
						tag = AC.substring(start, start + 4);
						start += 4;
						lenHigh = AC.substring(start, start + 2);
						if (getDesignateCharactor(lenHigh, 1, 8) == 1) {
							start += 2;
							int leng = Integer.valueOf(getBinaryStringFromHex(lenHigh).substring(1, 8), 2);
							length = AC.substring(start, start + leng * 2);
							start += leng * 2;
							value = AC.substring(start, start + (Integer.valueOf(length, 16) * 2));
							start += Integer.valueOf(length, 16) * 2;
							Tag_Set.put(tag, new TagLengthValue(length, value, "b"));
						} else if (getDesignateCharactor(lenHigh, 1, 8) == 0) {
							length = AC.substring(start, start + 2);
							start += 2;
							value = AC.substring(start, start + (Integer.valueOf(length, 16) * 2));
							start += Integer.valueOf(length, 16) * 2;
							Tag_Set.put(tag, new TagLengthValue(length, value, "b"));
						}
						if (!tag.equals("9F4B")) {
							// Each TLV except 9F4B is prepended, so FormatACResData holds the
							// entries in reverse order of the reply.
							formatAC = tag + length + value + formatAC;
						}
					} else {
						start += 2;
						lenHigh = AC.substring(start, start + 2);
						if (getDesignateCharactor(lenHigh, 1, 8) == 1) {
							start += 2;
							int leng = Integer.valueOf(getBinaryStringFromHex(lenHigh).substring(1, 8), 2);
							length = AC.substring(start, start + leng * 2);
							start += leng * 2;
							value = AC.substring(start, start + (Integer.valueOf(length, 16) * 2));
							start += Integer.valueOf(length, 16) * 2;
							Tag_Set.put(tag, new TagLengthValue(length, value, "b"));
						} else if (getDesignateCharactor(lenHigh, 1, 8) == 0) {
							length = AC.substring(start, start + 2);
							start += 2;
							value = AC.substring(start, start + (Integer.valueOf(length, 16) * 2));
							start += Integer.valueOf(length, 16) * 2;
							Tag_Set.put(tag, new TagLengthValue(length, value, "b"));
						}
						if (!tag.equals("9F4B")) {
							formatAC = tag + length + value + formatAC;
						}
					}

				}
			}
			// This is written for every non-empty reply; a first tag other than 80 or 77 stores an
			// empty string.
			Tag_Set.put("FormatACResData", new TagLengthValue("", formatAC, "b"));
		}

	}

	/** 将16进制字符串转换成二进制字符串 */
	public static String getBinaryStringFromHex(String str) {
		// Each hex character becomes four bits; for example, "9F" becomes "10011111".
		String ret = "";
		for (int i = 0; i < str.length(); i++) {
			String tmp = Integer.toBinaryString(Integer.valueOf(str.substring(i, i + 1), 16));
			int length = tmp.length();
			// A one-character substring always passes this test, so every digit is left-padded
			// with zeros to four bits.
			if (str.substring(i, i + 1).length() < 4) {
				for (int j = 0; j < 4 - length; j++) {
					tmp = "0" + tmp;
				}
			}
			ret += tmp;
		}
		return ret;
	}

	/**
	 * 字符串填充
	 * 
	 * @param object
	 *            需要填充的对象
	 * @param type
	 *            填充字符
	 * @param direction
	 *            填充方向 0：向左填充，1：向右填充
	 * @param number
	 *            填充长度
	 * */
	private static String getPadString(String object, String type, int direction, int number) {
		// With direction 0 the padding goes before object; with direction 1 it goes after. Any
		// other direction returns only the padding. For example, ("12", "0", 0, 3) gives "00012".
		// A count of zero or less adds nothing.
		String ret = "";
		for (int i = 0; i < number; i++)
			ret += type;

		if (direction == 0)
			ret += object;
		else if (direction == 1)
			ret = object + ret;

		return ret;
	}

	/** 根据要求对数据进行填充 */
	private static String formatTagValue(Map<String, TagLengthValue> Tag_Set, String tag, String length) {
		// l_cdol is the requested byte count as characters; for example, length "06" gives 12. A
		// value that already has exactly that length is returned unchanged from the first lookup.
		String ret = "";

		ret = getTagValue(tag, Tag_Set);
		int l_cdol = Integer.valueOf(length, 16) * 2;
		if (tag.equals("8A")) {
			BTCLogManager.logI("8A = " + ret);
		}

		// A tag absent from the map, or one whose first byte has bit 6 set (for example 77, where
		// 0x77 & 0x20 is nonzero), is sent as zeros of the requested length.
		if (Tag_Set.get(tag) == null || getDesignateCharactor(tag, 1, 6) == 1) {
			ret = getPadString("", "0", 0, l_cdol);
		} else {
			// Static replacements win over any stored value and are returned as listed, not
			// resized to the DOL length.
			if (!getStaticDataReplace(tag).equals("")) {
				ret = getStaticDataReplace(tag); // 数据填充
			} else {
				// 找出终端现有值的长度
				int l_term = getTagValue(tag, Tag_Set).length(); // 字符串长度

				String data_type = Tag_Set.get(tag).getDataType();
				String value = getTagValue(tag, Tag_Set);
				// When the value is too long, numeric types keep the rightmost characters and all
				// others keep the leftmost.
				if (l_cdol < l_term) {
					if (data_type.startsWith("n"))
						ret = getDeleteString(value, 0, l_term - l_cdol);
					else
						ret = getDeleteString(value, 1, l_term - l_cdol);
				} else if (l_cdol > l_term) {
					// When the value is too short: "n" is zero-padded on the left (for example,
					// "100" to 12 characters gives "000000000100"), "cn" is F-padded on the right,
					// and any other type is zero-padded on the right. "an" is checked first.
					if (data_type.startsWith("n"))
						ret = getPadString(value, "0", 0, l_cdol - l_term);
					else if (data_type.startsWith("cn"))
						ret = getPadString(value, "F", 1, l_cdol - l_term);
					else if (data_type.startsWith("an")) {
						// Text is hex-encoded with the platform default charset before padding. If
						// the encoding is already longer than requested, the negative count adds
						// nothing and the result stays longer.
						ret = ByteStringConvertor.Bytes2HexString(value.getBytes());
						ret = getPadString(ret, "0", 1, l_cdol - ret.length());
						BTCLogManager.logI("tag: " + tag + "value = " + ret);
					} else
						ret = getPadString(value, "0", 1, l_cdol - l_term);
					BTCLogManager.logI("GENERATE AC 数据格式化   填充  tag=[" + tag + "],填充长度=[" + (l_cdol - l_term)
							+ "],填充结果=[" + ret + "]");
				}
			}
		}
		return ret;
	}

	/** 生成静态tag */
	private static String getStaticDataReplace(String tag) {
		// A fresh table is built on each call; tags not listed return "", which formatTagValue
		// treats as "no replacement".
		String ret = "";
		Map<String, TagLengthValue> Tag_Set = new HashMap<String, TagLengthValue>();
		Tag_Set.put("9F52", new TagLengthValue("02", "0000", "b"));
		Tag_Set.put("9F72", new TagLengthValue("01", "00", "b"));
		Tag_Set.put("9F53", new TagLengthValue("01", "00", "b"));
		Tag_Set.put("9F54", new TagLengthValue("06", "000000000000", "n12"));
		Tag_Set.put("9F75", new TagLengthValue("06", "000000000000", "n12"));
		Tag_Set.put("9F5C", new TagLengthValue("06", "000000000000", "n12"));
		Tag_Set.put("9F73", new TagLengthValue("04", "00000000", "n8"));
		Tag_Set.put("9F56", new TagLengthValue("01", "00", "b"));
		Tag_Set.put("5F28", new TagLengthValue("02", "0000", "n3"));
		Tag_Set.put("9F14", new TagLengthValue("01", "00", "b"));
		Tag_Set.put("9F58", new TagLengthValue("01", "00", "b"));
		Tag_Set.put("9F76", new TagLengthValue("02", "0000", "n3"));

		if (Tag_Set.containsKey(tag))
			ret = getTagValue(tag, Tag_Set);
		return ret;
	}

	/*** 删除指定个数的字符串 */
	private static String getDeleteString(String object, int derection, int number) {
		// Direction 0 removes number characters from the front and direction 1 removes them from
		// the end. Null or empty input, or a count of zero or less, returns object unchanged. A
		// count above the length throws.
		String ret = object;
		if (object != null && !object.equals("")) {
			if (derection == 0 && number > 0) {
				ret = object.substring(number, object.length());
			} else if (derection == 1 && number > 0) {
				ret = object.substring(0, object.length() - number);
			}
		}
		return ret;
	}

	/** 获取tag对应的数据格式 */
	public static String getFormatDataType(String tag) {
		// Only the data-type field of each entry is used; length and value are left empty.
		// Unlisted tags return "".
		String ret = "";
		Map<String, TagLengthValue> Tag_Set = new HashMap<String, TagLengthValue>();
		Tag_Set.put("57", new TagLengthValue("", "", "n3"));
		Tag_Set.put("9F61", new TagLengthValue("", "", "an40"));
		Tag_Set.put("9F62", new TagLengthValue("", "", "cn1"));
		Tag_Set.put("5F20", new TagLengthValue("", "", "var|ans|2-26"));
		Tag_Set.put("5F24", new TagLengthValue("", "", "n6"));
		Tag_Set.put("5A", new TagLengthValue("", "", "var|cn|0-19"));
		Tag_Set.put("9F07", new TagLengthValue("", "", "b"));
		Tag_Set.put("8E", new TagLengthValue("", "", "var|b|0-252"));
		Tag_Set.put("9F0D", new TagLengthValue("", "", "b"));
		Tag_Set.put("9F0E", new TagLengthValue("", "", "b"));
		Tag_Set.put("9F0F", new TagLengthValue("", "", "b"));
		Tag_Set.put("5F28", new TagLengthValue("", "", "n3"));
		Tag_Set.put("93", new TagLengthValue("", "", "b"));
		Tag_Set.put("9F4A", new TagLengthValue("", "", "b"));
		Tag_Set.put("9F74", new TagLengthValue("", "", "a"));
		Tag_Set.put("9F46", new TagLengthValue("", "", "b"));
		Tag_Set.put("9F47", new TagLengthValue("", "", "b"));
		Tag_Set.put("9F48", new TagLengthValue("", "", "b"));
		Tag_Set.put("5F34", new TagLengthValue("", "", "n2"));
		Tag_Set.put("8C", new TagLengthValue("", "", "var|b|0-252"));
		Tag_Set.put("8D", new TagLengthValue("", "", "b"));
		Tag_Set.put("5F30", new TagLengthValue("", "", "n3"));
		Tag_Set.put("9F08", new TagLengthValue("", "", "b"));
		Tag_Set.put("9F49", new TagLengthValue("", "", "var|b|0-252"));
		Tag_Set.put("9F63", new TagLengthValue("", "", "b"));
		Tag_Set.put("90", new TagLengthValue("", "", "b"));
		Tag_Set.put("9F32", new TagLengthValue("", "", "b"));
		Tag_Set.put("92", new TagLengthValue("", "", "b"));
		Tag_Set.put("5F25", new TagLengthValue("", "", "n6"));
		Tag_Set.put("8F", new TagLengthValue("", "", "b"));

		if (Tag_Set.containsKey(tag))
			ret = Tag_Set.get(tag).getDataType();
		return ret;
	}

	/** 获取当前系统日期 */
	public static String getCurrentDate() {
		String ret = "";
		Calendar calendar = Calendar.getInstance();
		int yyyy = calendar.get(Calendar.YEAR);
		// Calendar months start at 0, so 1 is added. Month and day each get a leading zero when
		// below 10, so the result is always six digits YYMMDD in the default time zone.
		int mm = calendar.get(Calendar.MONTH) + 1;
		int dd = calendar.get(Calendar.DAY_OF_MONTH);
		String yy = Integer.toString(yyyy).substring(2, 4);
		if (mm < 10 && dd < 10)
			ret = yy + "0" + mm + "0" + dd;
		else if (mm < 10 && dd >= 10)
			ret = yy + "0" + mm + "" + dd;
		else if (mm >= 10 && dd < 10)
			ret = yy + "" + mm + "0" + dd;
		else
			ret = yy + "" + mm + "" + dd;

		return ret;
	}

	/** 获取当前系统时间 */
	public static String getCurrentTime() {
		// The result is always six digits HHmmss on the 24-hour clock, and each part is
		// zero-padded below 10.
		String ret = "";

		String hh = "";
		String mm = "";
		String ss = "";
		Calendar calendar = Calendar.getInstance();
		if (calendar.get(Calendar.HOUR_OF_DAY) < 10)
			hh = "0" + calendar.get(Calendar.HOUR_OF_DAY);
		else
			hh = calendar.get(Calendar.HOUR_OF_DAY) + "";
		if (calendar.get(Calendar.MINUTE) < 10)
			mm = "0" + calendar.get(Calendar.MINUTE);
		else
			mm = calendar.get(Calendar.MINUTE) + "";
		if (calendar.get(Calendar.SECOND) < 10)
			ss = "0" + calendar.get(Calendar.SECOND);
		else
			ss = calendar.get(Calendar.SECOND) + "";
		ret = hh + mm + ss;
		return ret;
	}

	/** 获取授权金额 */
	public static String formatAuthorityAmount(String amount) {
		// Produces 12 digits with two implied decimals. "12.5" gives "1250" (one fraction digit
		// gets a trailing 0), which becomes "000000001250". Input without a point is copied as-is,
		// so "100" gives "000000000100". Inputs longer than 12 characters are not cut.
		String ret = "";
		if (amount == null || amount.equals(""))
			ret = "000000000000";// 授权金额为空的时候（规则要求）
		else {
			int index = amount.indexOf(".");
			if (index == -1) // 表示没有小数部分的情况
			{
				for (int j = amount.length(); j > 0; j--)
					ret = amount.substring(j - 1, j) + ret;
			} else {
				String pointAfter = amount.substring(index + 1, amount.length());
				String pointBefore = amount.substring(0, index);
				for (int i = pointAfter.length(); i > 0; i--)
					ret = pointAfter.substring(i - 1, i) + ret;
				if (pointAfter.length() == 1)
					ret += "0";

				for (int j = pointBefore.length(); j > 0; j--)
					ret = pointBefore.substring(j - 1, j) + ret;
			}

			int length = ret.length();
			if (ret.length() != 12) {
				for (int k = 0; k < 12 - length; k++)
					ret = "0" + ret;
			}
		}
		return ret;
	}

	/** 终端行为分析（9F33） */
	public static boolean terminalPerformCDA(Map<String, TagLengthValue> Tag_Set) {
		// A missing 9F33 or 82 yields "", getDesignateCharactor returns -1, and the result is
		// false.
		String terminalPerformance = getTagValue("9F33", Tag_Set);
		String AIP = getTagValue("82", Tag_Set);

		boolean ret = false;
		// True only when byte 3 bit 4 (CDA) of 9F33 and byte 1 bit 1 of tag 82 are both set.
		if (getDesignateCharactor(terminalPerformance, 3, 4) == 1 && getDesignateCharactor(AIP, 1, 1) == 1)
			ret = true;
		return ret;
	}

	/** 获取IAC 与TAC 和TVR的比较结果 */
	public static int getCompareBetweenTVRAndIACOrTAC(String TVR, String AC) {
		// Returns 0 as soon as any bit is set in both strings, and -1 when no bit is shared or
		// either string is empty. For example, TVR "0000008000" and AC "0000008000" share byte 4
		// bit 8 and give 0. Bytes past the end of AC read as -1 and never match. Null input
		// throws.
		int ret = -1;
		if (TVR.equals("") || AC.equals(""))
			ret = -1;
		else {
			for (int i = 1; i <= TVR.length() / 2; i++) {
				for (int j = 1; j <= 8; j++) {
					if (getDesignateCharactor(TVR, i, j) == 1 && getDesignateCharactor(AC, i, j) == 1) {
						ret = 0;
						return ret;
					}
				}
			}
		}
		return ret;
	}

	/**
	 * 解析联机回应数据
	 * 
	 * @param Tag_Set
	 * @param IcCardData
	 */
	public static void parseOnLineResponseData(Map<String, TagLengthValue> Tag_Set, String IcCardData) {
		// Reads a flat run of TLVs to the very end, with no status word expected, and does not
		// descend into templates. Each tag is stored with its length string, its value and an
		// empty data type. A repeated tag overwrites the earlier entry.
		if (IcCardData == null || IcCardData.equals(""))
			return;
		int start = 0;
		while (start < IcCardData.length()) {
			String tag = IcCardData.substring(start, start + 2);
			String length;
			String value;
			if (getBinaryStringFromHex(tag).subSequence(3, 8).equals("11111")) { // 当tag是两个字节的时候
				tag = IcCardData.substring(start + 0, start + 4);
				start += 4;
				length = IcCardData.substring(start, start + 2);
				if (getDesignateCharactor(length, 1, 8) == 1) {
					// 最高位为1，低7位表示后续长度字节的个数
					int leng = Integer.valueOf(getBinaryStringFromHex(length).substring(1, 8), 2);
					start += 2;
					// For a long-form length, L keeps only the following length bytes, not the
					// leading 8x byte.
					String L = IcCardData.substring(start, start + leng * 2);
					int l = Integer.valueOf(L, 16);
					start += leng * 2;
					value = IcCardData.substring(start, start + l * 2); // 长度都是有多少个字节的数，*2之后才是字符串的长度
					start += l * 2;
					Tag_Set.put(tag, new TagLengthValue(L, value, ""));
					BTCLogManager.logI("commonHandle,parseOnLineResponseData,tag=[" + tag + "],value=[" + value + "]");
				} else if (getDesignateCharactor(length, 1, 8) == 0) {
					String L = length;
					int l = Integer.valueOf(L, 16);
					start += 2;
					value = IcCardData.substring(start, start + l * 2); // 长度都是有多少个字节的数，*2之后才是字符串的长度
					start += l * 2;
					Tag_Set.put(tag, new TagLengthValue(L, value, ""));
					BTCLogManager.logI("commonHandle,parseOnLineResponseData,tag=[" + tag + "],value=[" + value + "]");
				}
			} else {
				start += 2;
				length = IcCardData.substring(start, start + 2);
				if (getDesignateCharactor(length, 1, 8) == 1) {
					// 最高位为1，低7位表示后续长度字节的个数
					int leng = Integer.valueOf(getBinaryStringFromHex(length).substring(1, 8), 2);
					start += 2;
					String L = IcCardData.substring(start, start + leng * 2);
					int l = Integer.valueOf(L, 16);
					start += leng * 2;
					value = IcCardData.substring(start, start + l * 2); // 长度都是有多少个字节的数，*2之后才是字符串的长度
					start += l * 2;
					Tag_Set.put(tag, new TagLengthValue(L, value, ""));
					BTCLogManager.logI("commonHandle,parseOnLineResponseData,tag=[" + tag + "],value=[" + value + "]");
				} else if (getDesignateCharactor(length, 1, 8) == 0) {
					String L = length;
					int l = Integer.valueOf(L, 16);
					start += 2;
					value = IcCardData.substring(start, start + l * 2); // 长度都是有多少个字节的数，*2之后才是字符串的长度
					start += l * 2;
					Tag_Set.put(tag, new TagLengthValue(L, value, ""));
					BTCLogManager.logI("commonHandle,parseOnLineResponseData,tag=[" + tag + "],value=[" + value + "]");
				}
			}
		}
	}

	/**
	 * 内部认证
	 * 
	 * @throws Exception
	 */
	public static String generateInternalAuthentication(PBOC pboc, Map<String, TagLengthValue> Tag_Set)
			throws Exception {
		// Data comes from the DOL in 9F49. Command: CLA 00, INS 88, P1 00, P2 00, Lc, data, Le 00.
		// Only the value of a successful 80 reply is returned; otherwise the result is "".
		String APDU = "00880000";
		String CDOL = getTagValue("9F49", Tag_Set);
		String APDUData = getDOLValue(Tag_Set, CDOL);
		APDU += String.format("%1$02x", APDUData.length() / 2) + APDUData + "00";
		BTCLogManager.logI("内部认证，请求： " + APDU);
		String ret = parseInternalAuthentication(pboc.RunScript(APDU));
		BTCLogManager.logI("InternalAuthentication    APDU=[" + APDU + "],    response=[" + ret + "]");
		return ret;
	}

	/**
	 * 解析回应数据，并返回值
	 * 
	 * @param response
	 * @return
	 */
	private static String parseInternalAuthentication(String response) {
		// Accepts only replies that start with tag 80 and end with status 9000; start = 2 skips
		// the tag. For example, "8003AABBCC9000" has length 03, which is 6 characters, so the
		// result is "AABBCC". A long-form length such as "8181" reads the next byte as the length.
		String ret = "";
		int length = 0;
		int start = 2;
		if (response != null && !response.equals("") && response.startsWith("80") && response.endsWith("9000")) {
			String lengthFlag = response.substring(start, start + 2);
			if (getDesignateCharactor(lengthFlag, 1, 8) == 1) {
				start += 2;
				int leng = Integer.valueOf(getBinaryStringFromHex(lengthFlag).substring(1, 8), 2);
				length = Integer.valueOf(response.substring(start, start + leng * 2), 16);
				start += leng * 2;
				length *= 2;
			} else {
				start += 2;
				length = Integer.valueOf(lengthFlag, 16);
				length *= 2;
			}
			ret = response.substring(start, start + length);
		}

		return ret;
	}

	/**
	 * 获取数据的16进制表示长度
	 * 
	 * @param Data
	 * @return
	 */
	private String getHexStringLength(String Data) {
		// Returns the hex string's byte count as two lowercase hex digits, the same form used for
		// Lc above.
		return String.format("%1$02x", Data.length() / 2);
	}

	/**
	 * 通过tag获取对应tag的值
	 * 
	 * @param tag
	 * @param Tag_Set
	 * @return
	 */
	public static String getTagValue(String tag, Map<String, TagLengthValue> Tag_Set) {
		// Never returns null: a null map, a missing tag or a missing entry all give "".
		String ret = "";
		if (Tag_Set != null) {
			if (Tag_Set.get(tag) != null)
				ret = Tag_Set.get(tag).getValue();
			else
				ret = "";
		} else
			ret = "";
		return ret;
	}

	/**
	 * 通过tag获取对应tag的长度
	 * 
	 * @param tag
	 * @param Tag_Set
	 * @return
	 */
	public static String getTagLength(String tag, Map<String, TagLengthValue> Tag_Set) {
		// Same lookup as getTagValue, but returns the stored length string.
		String ret = "";
		if (Tag_Set != null) {
			if (Tag_Set.get(tag) != null)
				ret = Tag_Set.get(tag).getLength();
			else
				ret = "";
		} else
			ret = "";
		return ret;
	}

	/**
	 * @param Date
	 *            需要比较的日期
	 * @return 0:表示相等；1 表示系统日期-卡日期>0; 2 表示 系统日期-卡日期<0;
	 * @return -1 表示错误
	 */
	public static int compareDateWithCurrent(String Date) {
		// Both dates are compared as integers in YYMMDD form, so the order matches calendar order
		// only when both are six-digit dates in the same century. Non-digit input throws
		// NumberFormatException.
		int ret = -1;
		int currentDate = Integer.valueOf(CommonHandle.getCurrentDate());
		int cardDate = Integer.valueOf(Date);

		if (currentDate == cardDate)
			ret = 0;
		else if (currentDate > cardDate)
			ret = 1;
		else if (currentDate < cardDate)
			ret = 2;

		return ret;
	}

	/**
	 * 将银联交易金额转换为Double类型输出,转换时候通过“.”划分，前面的是有效数字，后面的一定是两个字符的长度，不足使用0补全
	 * 
	 * @param amount
	 *            需要转换的字符
	 * @return
	 */
	public static double formatAmountForDouble(String amount) {
		// The last two characters always become the fraction. Trace: "000000001234" gives integer
		// part "0000000012", the loop cuts at the last 0 before "1" to give "12", and the result
		// is 12.34. Input shorter than two characters throws.
		String retStr = ".";
		double ret;
		if (amount == null || amount.equals(""))
			return 0.00;
		String pointAfter = amount.substring(amount.length() - 2, amount.length()); // 截取后两位是小数部分
		String pointBefore = amount.substring(0, amount.length() - 2); // 以前是整数的部分
		for (int i = 0; i < pointAfter.length(); i++)
			retStr += pointAfter.substring(i, i + 1); // 组成小数之后的部分.XX

		// 开始去除前面的0
		for (int j = 0; j < pointBefore.length(); j++) {
			// 遇到0且下一位不是0时，去除前面的0
			if (j < pointBefore.length() - 2 && pointBefore.substring(j, j + 1).equals("0")
					&& (!pointBefore.substring(j + 1, j + 2).equals("0"))) {
				pointBefore = pointBefore.substring(j + 1, pointBefore.length());
				break;
			} else if (pointBefore.substring(j, j + 1).equals("0"))
				pointBefore = amount.substring(0, amount.length() - 2);
		}
		for (int j = pointBefore.length(); j > 0; j--)
			retStr = pointBefore.substring(j - 1, j) + retStr;
		ret = Double.valueOf(retStr);
		return ret;
	}

	/**
	 * 从卡号中删除后续的F
	 * 
	 * @param obj
	 *            需要删除后续的F的字符串
	 * @return 删除后的卡号
	 */
	public static String deletePADF(String obj) {
		if (obj == null || obj.equals("")) {
			obj = "";
		} else {
			// Cuts at the first uppercase F, so "1234F" gives "1234"; lowercase f is kept.
			int index = obj.indexOf("F");
			if (index != -1) {
				obj = obj.substring(0, index);
			}
		}
		return obj;
	}

	/**
	 * 从二磁道中获取账号
	 * 
	 * @param obj
	 * @return
	 */
	public static String getAccountFromTwoTrack(String obj) {
		if (obj == null || obj.equals("")) {
			obj = "";
		} else {
			// Keeps everything before the first uppercase D separator, so "1234D5678" gives
			// "1234". Input without a D is returned whole.
			int index = obj.indexOf("D");
			if (index != -1) {
				obj = obj.substring(0, index);
			}
		}
		return obj;
	}

}
