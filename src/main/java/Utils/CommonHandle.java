/*
 * Builds and parses the EMV/PBOC card commands a terminal sends during a transaction, using one
 * shared map of hex tag strings to TagLengthValue entries as working state. generateAC and
 * generateInternalAuthentication read a data object list from that map and turn it into command
 * data through getDOLValue and formatTagValue. They send the command through PBOC.RunScript, and
 * the response parsers write the decoded tags back into the same map. The map also carries non-tag
 * keys such as "P1", "ACSEQUENCE", "CdolValue" and "FormatACResData", so callers must store P1 and
 * the lists before building a command and must parse a response before reading its tags. Hex, bit,
 * date, time and amount helpers support these steps, and other code can call them directly.
 */
package Utils;

import Log.BTCLogManager;

import com.symetor.pboc.PBOC;
import com.symetor.pboc.TagLengthValue;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields. Every method except getHexStringLength is static, so the caller passes in all
 * state, mostly as the Tag_Set map.
 */
public class CommonHandle
{
	
	/**************************************
	 * Collects the data described by CDOL1 (first) or CDOL2 (second)
	 * and sends the GENERATE AC command.
	 **************************************/
	public static String generateAC(PBOC pboc, Map<String, TagLengthValue> Tag_Set, Integer seqType) throws Exception
	{
		String P1 = "";
		String CDOL = "";
		// P1 is read from the map under the key "P1", not from a tag, so it must be stored before
		// this call. If it is missing, getTagValue returns "" and the APDU loses one byte.
		P1 = getTagValue("P1", Tag_Set);
		// If seqType matches neither constant, CDOL stays "", getDOLValue returns "" and the
		// command goes out with Lc "00" and no data.
		if (seqType == GlobalConstants.FIRST)
		{
			CDOL = getTagValue("8C", Tag_Set);
		} else if (seqType == GlobalConstants.SECOND)
		{
			CDOL = getTagValue("8D", Tag_Set);
		}
		BTCLogManager.logI("CDOL = " + CDOL);
		BTCLogManager.logI("终端行为分析 ， " + "  GENERATE AC请求参数P1=[" + P1 + "]");
		// Records which GENERATE AC this is, stored with data type "d", so later steps that read
		// the map can tell the first command from the second.
		Tag_Set.put("ACSEQUENCE", new TagLengthValue("", Integer.toString(seqType), "d"));
		String cdol = getDOLValue(Tag_Set, CDOL);
		// Lc is the data length in bytes, written as lowercase hex: 58 hex characters give 29
		// bytes, which gives "1d". It fills exactly two digits only up to 255 bytes.
		String Lc = String.format("%1$02x", (cdol.length() / 2));
		Tag_Set.put("CdolValue", new TagLengthValue(Lc, cdol, "b"));
		// APDU layout is CLA 80, INS AE, P1, P2 00, Lc, the DOL data, then Le 00.
		String apdu = "80AE" + P1 + "00" + Lc + cdol + "00";
		BTCLogManager.logI("终端行为分析 ， " + "  GENERATE AC请求=[" + apdu + "]");
		String retStr = pboc.RunScript(apdu);
		BTCLogManager.logI("终端行为分析  ， " + " GENERATE AC响应=[" + retStr + "]");
		return retStr;
	}
	
	/**
	 * Walks a DOL, which lists tags and lengths but no values, and returns the concatenated values
	 * that formatTagValue fits to each requested length. For example, "9F0206" yields the value of
	 * 9F02 fitted to 6 bytes, which is 12 hex digits. A list that ends partway through an entry
	 * throws StringIndexOutOfBoundsException.
	 */
	public static String getDOLValue(Map<String, TagLengthValue> Tag_Set, String CDOL)
	{
		String ret = "";
		String tag = "", length = "", L = "";
		int total = 0;
		int start = 0;
		while (start < CDOL.length())
		{
			tag = CDOL.substring(start, start + 2);
			// A first tag byte whose low five bits are all set, such as 9F or 5F, starts a
			// two-byte tag. Any other first byte is a one-byte tag.
			if ((Integer.valueOf(tag, 16) & (int) 31) >= 31)
			{
				tag = CDOL.substring(start, start + 4);
				start += 4;
				length = CDOL.substring(start, start + 2);
				// Bit 8 clear means the byte itself is the length. Bit 8 set means its low seven
				// bits count the length bytes that follow.
				if (getDesignateCharactor(length, 1, 8) == 0)
				{
					L = CDOL.substring(start, start + 2);
					start += 2;
				} else if (getDesignateCharactor(length, 1, 8) == 1)
				{
					start += 2;
					// For a length byte of 81, leng is 1, so the next single byte holds the actual
					// length.
					int leng = (Integer.valueOf(length, 16) & 127);
					L = CDOL.substring(start, start + leng * 2);
					start += leng * 2;
				}
				// L stays a hex string, so formatTagValue converts it to a digit count itself.
				ret += formatTagValue(Tag_Set, tag, L);
				total += Integer.valueOf(L, 16);
			} else
			{
				tag = CDOL.substring(start, start + 2);
				start += 2;
				length = CDOL.substring(start, start + 2);
				if (getDesignateCharactor(length, 1, 8) == 0)
				{
					L = CDOL.substring(start, start + 2);
					start += 2;
				} else if (getDesignateCharactor(length, 1, 8) == 1)
				{
					start += 2;
					int leng = (Integer.valueOf(length, 16) & 127);
					L = CDOL.substring(start, start + leng * 2);
					start += leng * 2;
				}
				String ddd = formatTagValue(Tag_Set, tag, L);
				ret += ddd;
				total += Integer.valueOf(L, 16);
			}
		}
		return ret;
	}
	
	/**************************************
	 * (1)80格式<BR>
	 * AC_Resp1<BR>
	 * AC_Resp2<BR>
	 * AC_Resp3<BR>
	 * AC_Resp4 
	 * (2)77格式
	 **************************************/
	public static void parseGenerateAC(Map<String, TagLengthValue> Tag_Set, String AC)
	{
		// For format 80, the response is split at fixed positions. For format 77, it is walked as
		// nested TLV. In both cases the trailing four hex digits, the status word, are never
		// parsed as data.
		int start = 0;
		String tag = "", length = "", value = "", formatAC = "";
		if (AC != null && !AC.equals(""))
		{
			tag = AC.substring(start, 2);
			// The fixed end indices below only line up because start begins at 0. After "80" and
			// its one-byte length, 9F27 is characters 4 to 6, 9F36 is 6 to 10 and 9F26 is 10 to
			// 26.
			if (tag.equals("80"))
			{
				start += 2;
				// The length byte of the 80 template is skipped without being read.
				start += 2;
				Tag_Set.put("9F27", new TagLengthValue("01", AC.substring(start, 6), "b"));
				start += 2;
				Tag_Set.put("9F36", new TagLengthValue("02", AC.substring(start, 10), "b"));
				start += 4;
				Tag_Set.put("9F26", new TagLengthValue("08", AC.substring(start, 26), "b"));
				start += 16;
				// Anything between position 26 and the status word is kept as 9F10. When nothing
				// remains, 9F10 is not written.
				if (start < AC.length() - 4)
				{
					Tag_Set.put("9F10", new TagLengthValue("13", AC.substring(start, AC.length() - 4), "var|b"));
				}
			} else if (tag.equals("77"))
			{
				// Only the 77 template length is skipped. A long-form length also skips the extra
				// length bytes it announces.
				start += 2;
				String lenHigh = AC.substring(start, start + 2);
				int realLength = 0;
				// Bit 8 of the length byte chooses between short and long form, the same rule
				// getDOLValue uses.
				if (getDesignateCharactor(lenHigh, 1, 8) == 1)
				{
					start += 2;
					realLength = Integer.valueOf(getBinaryStringFromHex(lenHigh).substring(1, 8), 2) * 2;
					start += realLength;
				} else if (getDesignateCharactor(lenHigh, 1, 8) == 0)
				{
					start += 2;
				}
				// Parsing stops four hex digits before the end, so the status word is left out.
				while (start < AC.length() - 4)
				{
					tag = AC.substring(start, start + 2);
					// "11111" is the low five bits of the first tag byte, which is the
					// two-byte-tag test again in binary form.
					if (getBinaryStringFromHex(tag).substring(3, 8).equals("11111"))
					{
						tag = AC.substring(start, start + 4);
						start += 4;
						lenHigh = AC.substring(start, start + 2);
						if (getDesignateCharactor(lenHigh, 1, 8) == 1)
						{
							start += 2;
							realLength = Integer.valueOf(getBinaryStringFromHex(lenHigh).substring(1, 8), 2) * 2;
							length = AC.substring(start, start + realLength);
							start += realLength;
							value = AC.substring(start, start + 2 * Integer.valueOf(length, 16));
							start += 2 * Integer.valueOf(length, 16);
							Tag_Set.put(tag, new TagLengthValue(length, value, "b"));
						} else if (getDesignateCharactor(lenHigh, 1, 8) == 0)
						{
							length = AC.substring(start, start + 2);
							start += 2;
							value = AC.substring(start, start + 2 * Integer.valueOf(length, 16));
							start += 2 * Integer.valueOf(length, 16);
							Tag_Set.put(tag, new TagLengthValue(length, value, "b"));
						}
						// Every parsed tag except 9F4B goes into formatAC. Each new tag is
						// prepended, so the result lists tags in reverse order of appearance.
						if (!tag.equals("9F4B"))
						{
							formatAC = tag + length + value + formatAC;
						}
					} else
					{
						start += 2;
						lenHigh = AC.substring(start, start + 2);
						if (getDesignateCharactor(lenHigh, 1, 8) == 1)
						{
							start += 2;
							realLength = Integer.valueOf(getBinaryStringFromHex(lenHigh).substring(1, 8), 2) * 2;
							length = AC.substring(start, start + realLength);
							start += realLength;
							value = AC.substring(start, start + 2 * Integer.valueOf(length, 16));
							start += 2 * Integer.valueOf(length, 16);
							Tag_Set.put(tag, new TagLengthValue(length, value, "b"));
						} else if (getDesignateCharactor(lenHigh, 1, 8) == 0)
						{
							length = AC.substring(start, start + 2);
							start += 2;
							value = AC.substring(start, start + 2 * Integer.valueOf(length, 16));
							start += 2 * Integer.valueOf(length, 16);
							Tag_Set.put(tag, new TagLengthValue(length, value, "b"));
						}
						if (!tag.equals("9F4B"))
						{
							formatAC = tag + length + value + formatAC;
						}
					}
				}
			}
			// For a format 80 response, formatAC is still "" at this point, so FormatACResData is
			// stored empty. Nothing is stored at all for a null or empty response.
			Tag_Set.put("FormatACResData", new TagLengthValue("", formatAC, "b"));
		}
	}
	
	/**************************************
	 * Name : public static int getDesignateCharactor
	 * obj: the hex string to look in. 
	 * index_byte: the index of byte. 
	 * index_bit: the index of bit;
	 * 
	 * Get the bit character from the designated byte, -1 if unavailable;
	 **************************************/
	public static int getDesignateCharactor(String obj, int index_byte, int index_bit)
	{
		// Bytes are counted from 1. Bit 1 is the least significant bit (0x01) and bit 8 the most
		// significant (0x80). For example, "9F" with byte 1 and bit 8 gives 1.
		String str_byte = "";
		int ret = -1;
		// Also returns -1 when the string is too short for the requested byte. Any bit index
		// outside 1 to 8 reaches no case in the switch, so it returns -1 as well.
		if (obj == null || obj.equals("") || obj.length() < index_byte * 2)
		{
			return ret;
		}
		str_byte = obj.substring((index_byte - 1) * 2, index_byte * 2);
		switch (index_bit)
		{
		case 1:
			ret = (((Integer.valueOf(str_byte, 16)) & (int) 0x01));
			break;
		case 2:
			ret = (((Integer.valueOf(str_byte, 16)) & (int) 0x02) >> 1);
			break;
		case 3:
			ret = (((Integer.valueOf(str_byte, 16)) & (int) 0x04) >> 2);
			break;
		case 4:
			ret = (((Integer.valueOf(str_byte, 16)) & (int) 0x08) >> 3);
			break;
		case 5:
			ret = (((Integer.valueOf(str_byte, 16)) & (int) 0x10) >> 4);
			break;
		case 6:
			ret = (((Integer.valueOf(str_byte, 16)) & (int) 0x20) >> 5);
			break;
		case 7:
			ret = (((Integer.valueOf(str_byte, 16)) & (int) 0x40) >> 6);
			break;
		case 8:
			ret = (((Integer.valueOf(str_byte, 16)) & (int) 0x80) >> 7);
			break;
		}
		return ret;
	}
	
	/**************************************
	 * Name : public static String getBinaryStringFromHex
	 * str: the hex string to convert. 
	 * 
	 * Converts each hex digit into four binary digits;
	 **************************************/
	public static String getBinaryStringFromHex(String str)
	{
		String ret = "";
		// Each hex digit becomes exactly four binary digits, left-padded with zeros: "3" becomes
		// "0011" and "A" becomes "1010". Callers rely on this to take fixed bit ranges such as
		// substring(1, 8) of a byte.
		for (int i = 0; i < str.length(); i++)
		{
			String tmp = Integer.toBinaryString(Integer.valueOf(str.substring(i, i + 1), 16));
			int length = tmp.length();
			if (str.substring(i, i + 1).length() < 4)
			{
				for (int j = 0; j < 4 - length; j++)
				{
					tmp = "0" + tmp;
				}
			}
			ret += tmp;
		}
		return ret;
	}
	
	/**
	 * Direction 0 puts number copies of type before object, and direction 1 puts them after it. A
	 * number of 0 or less adds nothing. Any other direction returns the padding without object.
	 */
	private static String getPadString(String object, String type, int direction, int number)
	{
		String ret = "";
		for (int i = 0; i < number; i++)
		{
			ret += type;
		}
		if (direction == 0)
		{
			ret += object;
		} else if (direction == 1)
		{
			ret = object + ret;
		}
		return ret;
	}
	
	/*******************************************
	 * Formats the value of a tag to the length requested by the DOL,
	 * truncating or padding according to its data type.
	 *******************************************/
	private static String formatTagValue(Map<String, TagLengthValue> Tag_Set, String tag, String length)
	{
		String ret = "";
		ret = getTagValue(tag, Tag_Set);
		// l_cdol is the requested length in hex digits: "06" gives 12.
		int l_cdol = Integer.valueOf(length, 16) * 2;
		if (tag.equals("8A"))
		{
			BTCLogManager.logI("8A = " + ret);
		}
		// A tag missing from the map is sent as zeros of the requested length.
		if (Tag_Set.get(tag) == null)
		{
			ret = getPadString("", "0", 0, l_cdol);
		} else if (getDesignateCharactor(tag, 1, 6) == 1)
		{
			ret = getPadString("", "0", 0, l_cdol);
		} else
		{
			// Tags in the fixed table are sent with their fixed value as is, whatever the map
			// holds and without fitting it to the requested length.
			if (!getStaticDataReplace(tag).equals(""))
			{
				ret = getStaticDataReplace(tag);
			} else
			{
				int l_term = getTagValue(tag, Tag_Set).length();
				String data_type = Tag_Set.get(tag).getDataType();
				String value = getTagValue(tag, Tag_Set);
				// Equal lengths fall through both branches and send the stored value unchanged.
				if (l_cdol < l_term)
				{
					// Numeric values are cut from the left, keeping their last digits. Other types
					// are cut from the right.
					if (data_type.startsWith("n"))
					{
						ret = getDeleteString(value, 0, (l_term - l_cdol));
					} else
					{
						ret = getDeleteString(value, 1, (l_term - l_cdol));
					}
				} else if (l_cdol > l_term)
				{
					// For example, an n value "1000" with length "06" gets 8 zeros on the left and
					// becomes "000000001000".
					if (data_type.startsWith("n"))
					{
						ret = getPadString(value, "0", 0, (l_cdol - l_term));
					} else if (data_type.startsWith("cn"))
					{
						// For example, a cn value "1234" with length "04" becomes "1234FFFF".
						ret = getPadString(value, "F", 1, (l_cdol - l_term));
					} else if (data_type.startsWith("an"))
					{
						// An an value is hex-encoded from its characters, then padded with zeros on
						// the right to l_cdol.
						ret = ByteStringConvertor.Bytes2HexString(value.getBytes());
						ret = getPadString(ret, "0", 1, l_cdol - ret.length());
						BTCLogManager.logI("tag: " + tag + "value = " + ret);
					} else
					{
						// Binary and any other type are zero-padded on the right.
						ret = getPadString(value, "0", 1, (l_cdol - l_term));
					}
					BTCLogManager.logI("GENERATE AC 数据格式化  " + " 填充  tag=[" + tag + "],填充长度=[" + (l_cdol - l_term)
							+ "],填充结果=[" + ret + "]");
				}
			}
		}
		return ret;
	}
	
	/**
	 * Returns the fixed value for a tag listed in the table, or "" for any other tag. The table is
	 * rebuilt on every call.
	 */
	private static String getStaticDataReplace(String tag)
	{
		String ret = "";
		Map<String, TagLengthValue> dataList = new HashMap<String, TagLengthValue>();
		dataList.put("9F52", new TagLengthValue("02", "0000", "b"));
		dataList.put("9F72", new TagLengthValue("01", "00", "b"));
		dataList.put("9F53", new TagLengthValue("01", "00", "b"));
		dataList.put("9F54", new TagLengthValue("06", "000000000000", "n12"));
		dataList.put("9F75", new TagLengthValue("06", "000000000000", "n12"));
		dataList.put("9F5C", new TagLengthValue("06", "000000000000", "n12"));
		dataList.put("9F73", new TagLengthValue("04", "00000000", "n8"));
		dataList.put("9F56", new TagLengthValue("01", "00", "b"));
		dataList.put("5F28", new TagLengthValue("02", "0000", "n3"));
		dataList.put("9F14", new TagLengthValue("01", "00", "b"));
		dataList.put("9F58", new TagLengthValue("01", "00", "b"));
		dataList.put("9F76", new TagLengthValue("02", "0000", "n3"));
		if (dataList.containsKey(tag))
		{
			ret = getTagValue(tag, dataList);
		}
		return ret;
	}
	
	/**************************************
	 * Name : public static String getDeleteString(String object, int derection,
	 * int number)<BR>
	 * 删除字符串<BR>
	 * Content: object: the object for delete. derection : the derection of delete operation. number : number of delete. 
	 * 
	 * 如果无法删除，则返回原字符串.
	 **************************************/
	private static String getDeleteString(String object, int derection, int number)
	{
		String ret = object;
		if (object == null || object.equals(""))
		{
			return ret;
		}
		// Direction 0 removes number characters from the front, and direction 1 removes them from
		// the end. A number larger than the string length throws StringIndexOutOfBoundsException.
		if (derection == 0 && number > 0)
		{
			ret = object.substring(number, object.length());
		} else if (derection == 1 && number > 0)
		{
			ret = object.substring(0, object.length() - number);
		}
		return ret;
	}
	
	/**************************************
	 * Returns the data format of a known tag, empty string otherwise.
	 **************************************/
	public static String getFormatDataType(String tag)
	{
		// Only the data type of each entry is used, and its length and value are left empty.
		// Formats such as "var|cn|0-19" combine a variable-length marker, a type and a range.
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
		{
			ret = Tag_Set.get(tag).getDataType();
		}
		return ret;
	}
	
	/**************************************
	 * Name : public String getCurrentDate()
	 * 
	 * return formatted current date
	 **************************************/
	public static String getCurrentDate()
	{
		String ret = "";
		// Builds YYMMDD from the default calendar: month 3, day 5 gives "0305" after the two-digit
		// year.
		Calendar calendar = Calendar.getInstance();
		int yyyy = calendar.get(Calendar.YEAR);
		int mm = calendar.get(Calendar.MONTH) + 1;
		int dd = calendar.get(Calendar.DAY_OF_MONTH);
		// Keeps the last two digits of the four-digit year.
		String yy = Integer.toString(yyyy).substring(2, 4);
		if (mm < 10)
		{
			if (dd < 10)
			{
				ret = yy + "0" + mm + "0" + dd;
			} else
			{
				ret = yy + "0" + mm + dd;
			}
		} else
		{
			if (dd < 10)
			{
				ret = yy + mm + "0" + dd;
			} else
			{
				ret = yy + mm + dd;
			}
		}
		return ret;
	}
	
	/**************************************
	 * Name : public String getCurrentTime()
	 * 
	 * return formatted current time.
	 **************************************/
	public static String getCurrentTime()
	{
		String hh = "";
		String mm = "";
		String s = "";
		// Builds HHMMSS on the 24-hour clock. All three fields come from the same Calendar
		// instance, so they belong to one moment.
		Calendar calendar = Calendar.getInstance();
		
		if (calendar.get(Calendar.HOUR_OF_DAY) < 10)
		{
			hh = "0" + calendar.get(Calendar.HOUR_OF_DAY);
		} else
		{
			hh = calendar.get(Calendar.HOUR_OF_DAY) + "";
		}
		if (calendar.get(Calendar.MINUTE) < 10)
		{
			mm = "0" + calendar.get(Calendar.MINUTE);
		} else
		{
			mm = calendar.get(Calendar.MINUTE) + "";
		}
		if (calendar.get(Calendar.SECOND) < 10)
		{
			s = "0" + calendar.get(Calendar.SECOND);
		} else
		{
			s = calendar.get(Calendar.SECOND) + "";
		}
		return (hh + mm + s);
	}
	
	/**************************************
	 * Converts a decimal amount string into a 12-digit amount
	 * without decimal point, left padded with zeros.
	 **************************************/
	public static String formatAuthorityAmount(String amount)
	{
		String ret = "";
		
		int index;
		
		if (amount == null || amount.equals(""))
		{
			ret = "000000000000";
			return ret;
		}
		// Without a point, the digits are taken as they are, so "12" becomes "000000000012" and is
		// not scaled. With a point, the point is removed.
		index = amount.indexOf(".");
		if (index == -1)
		{
			for (int j = amount.length(); j > 0; j--)
			{
				ret = amount.substring(j - 1, j) + ret;
			}
		} else
		{
			String pointAfter = amount.substring(index + 1, amount.length());
			String pointBefore = amount.substring(0, index);
			for (int i = pointAfter.length(); i > 0; i--)
			{
				ret = pointAfter.substring(i - 1, i) + ret;
			}
			// A single decimal digit gets a trailing zero: "12.5" becomes "1250" and then
			// "000000001250". Two or more decimals are kept as written.
			if (pointAfter.length() == 1)
			{
				ret += "0";
			}
			for (int j = pointBefore.length(); j > 0; j--)
			{
				ret = pointBefore.substring(j - 1, j) + ret;
			}
		}
		int length = ret.length();
		// Values longer than 12 digits are returned unpadded and uncut, because the loop count 12
		// - length is then negative.
		if (ret.length() != 12)
		{
			for (int k = 0; k < 12 - length; k++)
			{
				ret = "0" + ret;
			}
		}
		return ret;
	}
	
	/**************************************
	 * @param Tag_Set
	 * @return true if both the terminal capabilities and the AIP support CDA
	 **************************************/
	public static boolean terminalPerformCDA(Map<String, TagLengthValue> Tag_Set)
	{
		// This is byte 3, bit 4 (0x08) of 9F33 and byte 1, bit 1 (0x01) of the AIP. A missing tag
		// returns -1, so the result is false.
		String terminalPerformance = getTagValue("9F33", Tag_Set);
		String AIP = getTagValue("82", Tag_Set);
		boolean ret = false;
		if (getDesignateCharactor(terminalPerformance, 3, 4) == 1 && getDesignateCharactor(AIP, 1, 1) == 1)
		{
			ret = true;
		}
		return ret;
	}
	
	/**************************************
	 * Returns 0 if any bit is set in both TVR and AC, otherwise -1.<BR>
	 * @param TVR
	 * @param AC
	 * @return int
	 **************************************/
	public static int getCompareBetweenTVRAndIACOrTAC(String TVR, String AC)
	{
		int ret = -1;
		if (TVR.equals("") == true || AC.equals("") == true)
		{
			return ret;
		}
		// Checks every bit of every TVR byte. AC bytes beyond the end of AC read as -1, so they
		// never match.
		for (int i = 1; i <= (TVR.length() / 2); i++)
		{
			for (int j = 1; j <= 8; j++)
			{
				// For example, TVR "0000008000" against IAC "0000008000" shares bit 8 of byte 3,
				// so the result is 0.
				if (getDesignateCharactor(TVR, i, j) == 1 && getDesignateCharactor(AC, i, j) == 1)
				{
					return 0;
				}
			}
		}
		return ret;
	}
	
	/**************************************
	 * input TLV set
	 * IC card data string
	 * output tlv set
	 * 
	 * parse online response data
	 **************************************/
	public static void parseOnLineResponseData(Map<String, TagLengthValue> Tag_Set, String IcCardData)
	{
		String tag = "";
		String value = "";
		String length = "";
		int start = 0;
		if (IcCardData == null || IcCardData.equals(""))
		{
			return;
		}
		// Reads the whole string as a flat run of TLV entries, with no status word to strip. For
		// example, "8A023030" stores tag 8A with length "02" and value "3030". Malformed data
		// throws StringIndexOutOfBoundsException.
		while (start < IcCardData.length())
		{
			tag = IcCardData.substring(start, start + 2);
			if (getBinaryStringFromHex(tag).subSequence(3, 8).equals("11111"))
			{
				tag = IcCardData.substring(start + 0, start + 4);
				start += 4;
				length = IcCardData.substring(start, start + 2);
				// In long form, the low seven bits give the number of length bytes. The stored
				// length is those bytes, not the first length byte.
				if (getDesignateCharactor(length, 1, 8) == 1)
				{
					int lengthBytes = Integer.valueOf(getBinaryStringFromHex(length).substring(1, 8), 2);
					start += 2;
					length = IcCardData.substring(start, start + 2 * lengthBytes);
					int leng = Integer.valueOf(length, 16);
					start += 2 * lengthBytes;
					value = IcCardData.substring(start, start + 2 * leng);
					start += 2 * leng;
					// Entries are stored with an empty data type, and a tag that repeats
					// overwrites the earlier entry.
					Tag_Set.put(tag, new TagLengthValue(length, value, ""));
					BTCLogManager.logI("commonHandle,parseOnLineResponseData,tag=[" + tag + "],value=[" + value + "]");
				} else if (getDesignateCharactor(length, 1, 8) == 0)
				{
					int leng = Integer.valueOf(length, 16);
					start += 2;
					value = IcCardData.substring(start, start + 2 * leng);
					start += 2 * leng;
					Tag_Set.put(tag, new TagLengthValue(length, value, ""));
					BTCLogManager.logI("commonHandle,parseOnLineResponseData,tag=[" + tag + "],value=[" + value + "]");
				}
			} else
			{
				start += 2;
				length = IcCardData.substring(start, start + 2);
				if (getDesignateCharactor(length, 1, 8) == 1)
				{
					int lengthBytes = Integer.valueOf(getBinaryStringFromHex(length).substring(1, 8), 2);
					start += 2;
					length = IcCardData.substring(start, start + 2 * lengthBytes);
					int leng = Integer.valueOf(length, 16);
					start += 2 * lengthBytes;
					value = IcCardData.substring(start, start + 2 * leng);
					start += 2 * leng;
					Tag_Set.put(tag, new TagLengthValue(length, value, ""));
					BTCLogManager.logI("commonHandle,parseOnLineResponseData,tag=[" + tag + "],value=[" + value + "]");
				} else if (getDesignateCharactor(length, 1, 8) == 0)
				{
					int leng = Integer.valueOf(length, 16);
					start += 2;
					value = IcCardData.substring(start, start + 2 * leng);
					start += 2 * leng;
					Tag_Set.put(tag, new TagLengthValue(length, value, ""));
					BTCLogManager.logI("commonHandle,parseOnLineResponseData,tag=[" + tag + "],value=[" + value + "]");
				}
			}
		}
	}
	
	/**************************************
	 * Builds the INTERNAL AUTHENTICATE command from the DDOL (9F49),
	 * sends it and returns the data of the format 80 response.
	 **************************************/
	public static String generateInternalAuthentication(PBOC pboc, Map<String, TagLengthValue> Tag_Set) throws Exception
	{
		String APDU = "00880000";
		String response;
		// Reads the list from 9F49, even though the variable is named CDOL.
		String CDOL = getTagValue("9F49", Tag_Set);
		String APDUData = getDOLValue(Tag_Set, CDOL);
		// Builds 00 88 00 00, then Lc as lowercase hex, then the data, then Le 00.
		APDU += String.format("%1$02x", (APDUData.length() / 2)) + APDUData + "00";
		BTCLogManager.logI("内部认证，请求： " + APDU);
		// The response is reduced to the data inside the 80 template, or "" when it is not
		// accepted.
		response = parseInternalAuthentication(pboc.RunScript(APDU));
		BTCLogManager.logI("InternalAuthentication    APDU=[" + APDU + "],    response=[" + response + "]");
		return response;
	}
	
	private static String parseInternalAuthentication(String response)
	{
		String ret = "";
		int start = 2;
		// Only a response that starts with 80 and ends with status 9000 is accepted. Anything else
		// gives "".
		if (response != null && response.equals("") == false && response.startsWith("80") && response.endsWith("9000"))
		{
			String lengthFlag = response.substring(start, start + 2);
			int length;
			// In long form, the low seven bits n give the number of length bytes, and data starts
			// after "80", the flag and those n bytes. That is position 4 + 2n, so "8181" data
			// starts at 6.
			if (getDesignateCharactor(lengthFlag, 1, 8) == 1)
			{
				start += 2;
				length = Integer.valueOf(response.substring(start, start + 2 * (Integer
						.valueOf(getBinaryStringFromHex(lengthFlag).substring(1, 8), 2))), 16) * 2;
				start = 4 + (Integer.valueOf(getBinaryStringFromHex(lengthFlag).substring(1, 8), 2)) * 2;
			} else
			{
				start += 2;
				// In short form, for example "800401020304" + "9000", the length 04 gives 8 hex
				// digits starting at 4, which returns "01020304".
				length = Integer.valueOf(lengthFlag, 16) * 2;
			}
			ret = response.substring(start, start + length);
		}
		return ret;
	}
	
	/**
	 * Gives the byte count of a hex string as two lowercase hex digits: 10 characters give "05".
	 */
	private String getHexStringLength(String Data)
	{
		String length = null;
		int byteCount = (Data.length()) / (2);
		length = String.format("%1$02x", byteCount);
		return length;
	}
	
	/**************************************
	 * 通过tag查找数据域的value，
	 * Tag_Set中存在符合条件的tag，返回value
	 *              不存在符合条件的tag，返回空字符串.
	 **************************************/
	public static String getTagValue(String tag, Map<String, TagLengthValue> Tag_Set)
	{
		// Never returns null, so callers can call length() or equals() on the result directly.
		String ret;
		if (Tag_Set != null)
		{
			if (Tag_Set.get(tag) != null)
			{
				ret = Tag_Set.get(tag).getValue();
			} else
			{
				ret = "";
			}
		} else
		{
			ret = "";
		}
		return ret;
	}
	
	/**********************************************
	 * Function description：get the Tag length<BR>
	 * <ul>
	 * <li> if the map doesn't contain the designated tag, the method will return an empty string.</li>
	 * <li> never returns null.</li>
	 * </ul>
	 * input： tag<BR>
	 * String 
	 *        input TLV set
	 *        Map<String , TagLengthValue>
	 * output：String
	 *             the length of the data element.<BR>
	 * 
	 **********************************************/
	public static String getTagLength(String tag, Map<String, TagLengthValue> Tag_Set)
	{
		String ret;
		if (Tag_Set != null)
		{
			if (Tag_Set.get(tag) != null)
			{
				ret = Tag_Set.get(tag).getLength();
			} else
			{
				ret = "";
			}
		} else
		{
			ret = "";
		}
		return ret;
	}
	
	/**************************************
	 * input
	 *      IC card's date.
	 * output
	 *      int
	 *      
	 * return is 0 if the date of IC card and current date is same.<BR>
	 * return is 1 if the date of IC card earlier current date.<BR>
	 * return is 2 if the date of current date earlier than the date of IC card.<BR>
	 **************************************/
	public static int compareDateWithCurrent(String Date)
	{
		int currentDate;
		int cardDate;
		int ret = -1;
		// Both dates are YYMMDD digits compared as integers, so numeric order matches date order
		// within one century. A non-numeric card date throws NumberFormatException.
		currentDate = Integer.valueOf(getCurrentDate());
		cardDate = Integer.valueOf(Date);
		if (currentDate == cardDate)
		{
			ret = 0;
		} else if (currentDate > cardDate)
		{
			ret = 1;
		} else if (currentDate < cardDate)
		{
			ret = 2;
		}
		return ret;
	}
	
	/*******************************************
	 * return double value.
	 *******************************************/
	public static double formatAmountForDouble(String amount)
	{
		double ret;
		String pointAfter = "", pointBefore = "";
		String retStr = ".";
		if (amount == null || amount.equals(""))
		{
			return (double) 0;
		}
		// The last two characters are always taken as the fraction. Input shorter than two
		// characters throws StringIndexOutOfBoundsException.
		pointAfter = amount.substring(amount.length() - 2, amount.length());
		pointBefore = amount.substring(0, amount.length() - 2);
		for (int i = 0; i < pointAfter.length(); i++)
		{
			retStr = retStr + pointAfter.substring(i, i + 1);
		}
		// Strips leading zeros at the first zero followed by a non-zero digit. For example,
		// "000000001250" gives the whole part "0000000012", which is cut to "12", and the result
		// is 12.5.
		for (int j = 0; j < pointBefore.length(); j++)
		{
			if (j < (pointBefore.length() - 2) && pointBefore.substring(j, j + 1).equals("0") == true
					&& pointBefore.substring(j + 1, j + 2).equals("0") == false)
			{
				pointBefore = pointBefore.substring(j + 1, pointBefore.length());
				break;
			} else if (pointBefore.substring(j, j + 1).equals("0"))
			{
				pointBefore = amount.substring(0, amount.length() - 2);
			}
		}
		for (int j = pointBefore.length(); j > 0; j--)
		{
			retStr = pointBefore.substring(j - 1, j) + retStr;
		}
		ret = Double.valueOf(retStr);
		return ret;
	}
	
	/**************************************
	 * @param obj
	 * input : account from track2.
	 * output:
	 *     account
	 * @return String
	 **************************************/
	public static String deletePADF(String obj)
	{
		String ret = "";
		if (obj == null || obj.equals(""))
		{
			return ret;
		}
		// Cuts at the first uppercase "F", so a lowercase "f" is kept.
		int index = obj.indexOf("F");
		if (index == -1)
		{
			ret = obj;
		} else
		{
			ret = obj.substring(0, index);
		}
		return ret;
	}
	
	/**************************************
	 * input
	 *      HexString
	 * output
	 *      account
	 **************************************/
	public static String getAccountFromTwoTrack(String obj)
	{
		String ret = "";
		if (obj == null || obj.equals(""))
		{
			return ret;
		}
		// Returns everything before the first uppercase "D", or the whole string when there is
		// none.
		int index = obj.indexOf("D");
		if (index == -1)
		{
			ret = obj;
		} else
		{
			ret = obj.substring(0, index);
		}
		return ret;
	}
	
}
