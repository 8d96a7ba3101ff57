/*
 * Static helpers for card numbers, money amounts, dates and Intent extras. Card helpers group
 * numbers into blocks of four or mask their middle digits. Money helpers convert between display
 * strings such as "1,234.50", cent counts, 12-digit zero-padded fields and 8-digit hex. Several
 * build on each other: get9F02 on FormatMoney, cal on moneyToInt, and formatHangYeMoneyToClient on
 * moneyIntToString. The only shared state is the "BeiJingTime" entry in the private
 * SharedPreferences file of the same name. getSystemTimeAndSave and getBeiJingTimeAndSave write it
 * and getCacheBeiJingTime reads it, so all three need GlobalInfo.appContext set before their first
 * call.
 */
package Utils;

import Log.BTCLogManager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.symetor.bean.CardInfo;

import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class UtilTool {

	/**
	 * True only for null or the empty String; any other object, including a blank String or an
	 * empty collection, counts as non-empty.
	 */
	public static boolean isObejctEmpty(Object obj) {
		if (obj == null || obj instanceof String) {
			if (obj == null || "".equals(obj)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Any exception, such as getExtras() returning null, leaves the -1 default; a missing key in
	 * an existing Bundle makes getInt return 0 instead.
	 */
	public static int getIntentExtrasIntValue(Activity activity, String key) {
		int ret = -1;
		try {
			ret = activity.getIntent().getExtras().getInt(key);
		} catch (Exception e) {

		}
		return ret;
	}

	/**
	 * The 0.0 fallback is used only when reading the extras throws; an absent key in a present
	 * Bundle also yields 0.0 from getDouble.
	 */
	public static Double getIntentExtrasDoubletValue(Activity activity,
			String key) {
		Double ret = 0d;
		try {
			ret = activity.getIntent().getExtras().getDouble(key);
		} catch (Exception e) {

		}
		return ret;
	}

	/**
	 * The empty-string default survives only when reading throws; with a Bundle present but no
	 * such key, getString returns null.
	 */
	public static String getIntentExtrasStringValue(Activity activity,
			String key) {
		String ret = "";
		try {
			ret = activity.getIntent().getExtras().getString(key);
		} catch (Exception e) {

		}
		return ret;
	}

	/**
	 * Strips spaces and regroups into blocks of four, so "1234567890123456" becomes "1234 5678
	 * 9012 3456"; null and "" are returned as they are.
	 */
	public static String FormatCardno(String cardsrc) {
		if (cardsrc == null || "".equals(cardsrc))
			return cardsrc;

		String src = cardsrc.replace(" ", "");
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < src.length(); ++i) {
			if (i % 4 == 0 && i != 0) {
				sb.append(" ");
			}
			sb.append(src.charAt(i));
		}
		cardsrc = sb.toString();
		return cardsrc;
	}

	/**
	 * Same grouping as FormatCardno, with spaces removed by deleteSpace instead of String.replace,
	 * which yields the same string.
	 */
	public static String FormatID(String cardsrc) {
		if (cardsrc == null || "".equals(cardsrc))
			return cardsrc;
		String src = UtilTool.deleteSpace(cardsrc);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < src.length(); ++i) {
			if (i % 4 == 0 && i != 0) {
				sb.append(" ");
			}
			sb.append(src.charAt(i));
		}
		cardsrc = sb.toString();
		return cardsrc;
	}

	// Drops the space characters used as group separators.
	private static String deleteSpace(String cardsrc) {
		StringBuilder sb = new StringBuilder();
		int spaceIndex = cardsrc.lastIndexOf(" ");
		for (int i = 0; i < cardsrc.length(); ++i) {
			if (cardsrc.charAt(i) == ' ') {
			} else
				sb.append(cardsrc.charAt(i));
		}
		return sb.toString();
	}

	/**
	 * Normalises an amount to comma-grouped digits with exactly two decimals: "1234567.5" becomes
	 * "1,234,567.50". Before grouping, one leading zero is dropped from inputs longer than three
	 * characters when the next character is a digit, so "012.34" becomes "12.34" and "00.5"
	 * becomes "0.5", while "0.55" is kept.
	 */
	public static String FormatMoney(String moneysrc) {
		if (moneysrc == null || "".equals(moneysrc))
			return moneysrc;

		if (moneysrc.equals(".00")) {
			moneysrc = "0.00";
		}

		if (moneysrc.length() > 3 && moneysrc.charAt(0) == '0'
				&& moneysrc.charAt(1) <= '9' && moneysrc.charAt(1) > '0') {
			moneysrc = moneysrc.substring(1);
		} else if (moneysrc.length() > 3 && moneysrc.charAt(0) == '0'
				&& moneysrc.charAt(1) == '0') {
			moneysrc = moneysrc.substring(1);
		}

		// Spaces, ASCII commas and full-width commas are removed first, so any grouping already in
		// the input is not doubled.
		String src = moneysrc.replaceAll(" |,|，", "");
		StringBuilder sb = new StringBuilder();
		int dotIndex = src.indexOf(".");
		int bound = (dotIndex == -1 ? src.length() : dotIndex);
		// Walks the integer part right to left and inserts a comma before every third digit
		// counted from the dot; for "1234567", j reaches 3 and 6, giving "1,234,567".
		for (int i = bound - 1, j = 0; i >= 0; --i, ++j) {
			if (j % 3 == 0 && j != 0)
				sb.insert(0, ",");
			sb.insert(0, src.charAt(i));
		}

		// Without a dot the amount is whole, so ".00" is appended.
		if (bound == src.length())
			sb.append(".00");
		else {
			int diff = src.length() - bound;
			// diff counts the dot plus decimals: "12." pads to ".00", "12.5" to ".50", "12.34" is
			// kept; more than two decimals are cut to two.
			switch (diff) {
			case 1:
				sb.append(".00");
				break;
			case 2:
				sb.append(".").append(src.substring(dotIndex + 1)).append("0");
				break;
			case 3:
				sb.append(".").append(src.substring(dotIndex + 1));
				break;
			default:
				sb.append(".").append(src.substring(dotIndex + 1, dotIndex + 3));
				break;
			}
		}

		moneysrc = sb.toString();
		return moneysrc;
	}

	// Amount in cents, left-padded with zeros to 12 digits.
	public static String get9F02(String jine) {
		// FormatMoney fixes two decimals first, then the dot and commas are stripped: "1,234.5"
		// gives "123450", padded to "000000123450". A value already 12 or more digits long gets no
		// padding.
		String temp = FormatMoney(jine).replaceAll("\\.", "").replaceAll(",",
				"");
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 12 - temp.length(); ++i) {
			sb.append("0");
		}
		sb.append(temp);
		return sb.toString();
	}

	// Big-endian 4-byte representation of the int.
	public static byte[] intToByte(int i) {
		byte[] bytes = new byte[4];
		// Each byte is masked out of the int and shifted down, so 0x01020304 gives {1, 2, 3, 4}.
		// The byte cast keeps only the low 8 bits, so the sign-extending >> on the top byte does
		// not change the result.
		bytes[3] = (byte) (i & 0xff);
		bytes[2] = (byte) ((0xff00 & i) >> 8);
		bytes[1] = (byte) ((0xff0000 & i) >> 16);
		bytes[0] = (byte) ((0xff000000 & i) >> 24);
		return bytes;
	}

	/**
	 * Today's date from the device clock as yyMMdd, in the default time zone.
	 */
	public static String getDateTime() {
		Date now = new Date();
		SimpleDateFormat df = new SimpleDateFormat("yyMMdd");
		return df.format(now);
	}

	/**
	 * Stores the device-clock date in the shared "BeiJingTime" entry; commit() applies the write
	 * before returning, so a following getCacheBeiJingTime sees it.
	 */
	public static String getSystemTimeAndSave() {
		String result = getDateTime();
		SharedPreferences sp = GlobalInfo.appContext.getSharedPreferences(
				"BeiJingTime", Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString("BeiJingTime", result);
		editor.commit();
		BTCLogManager.logW("获取时间为： " + result);
		return result;
	}

	private static String getBeiJingTime() {
		String result = null;
		try {
			BTCLogManager.logE("开始获取北京时间");
			URL url = new URL("http://www.bjtime.cn");
			URLConnection uc = url.openConnection();
			uc.setConnectTimeout(5000);
			uc.setReadTimeout(5000);
			uc.connect();
			long millis = uc.getDate();
			Date date = new Date(millis);
			SimpleDateFormat df = new SimpleDateFormat("yyMMdd");
			result = df.format(date);
			BTCLogManager.logW("获取北京时间成功,yyMMdd = " + result);
		} catch (Exception e) {
			BTCLogManager.logE("获取北京时间失败");
		}
		return result;
	}

	/**
	 * Writes a fixed yyMMdd string into the same preferences entry that getCacheBeiJingTime reads,
	 * and returns that string.
	 */
	public static String getBeiJingTimeAndSave() {
		String beiJingTime = "051111";
		if (beiJingTime != null) {
			SharedPreferences sp = GlobalInfo.appContext.getSharedPreferences(
					"BeiJingTime", Context.MODE_PRIVATE);
			Editor editor = sp.edit();
			editor.putString("BeiJingTime", beiJingTime);
			editor.commit();
		}
		BTCLogManager.logW("获取时间为： " + beiJingTime);

		return beiJingTime;
	}

	/**
	 * Returns the cached yyMMdd date and treats the "000000" default as nothing stored. In that
	 * case it stores a date through getBeiJingTimeAndSave, so later calls return the cached value
	 * without refreshing it.
	 */
	public static String getCacheBeiJingTime() {
		SharedPreferences sp = GlobalInfo.appContext.getSharedPreferences(
				"BeiJingTime", Context.MODE_PRIVATE);
		String cacheTime = sp.getString("BeiJingTime", "000000");
		if (cacheTime.equalsIgnoreCase("000000")) {
			cacheTime = getBeiJingTimeAndSave();
			if (cacheTime == null) {
				BTCLogManager.logE("使用了系统时间");
				cacheTime = getSystemTimeAndSave();
			}
		} else {
			BTCLogManager.logW("获取时间为： " + cacheTime);
		}
		return cacheTime;
	}

	/**
	 * Both strings are formatted from one Date, so the yyyyMMdd entry at index 0 and the HHmmss
	 * entry at index 1 describe the same instant.
	 */
	public static List<String> getDateTimeBoth() {
		List<String> result = new ArrayList<String>();
		Date now = new Date();
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		String date = df.format(now);
		SimpleDateFormat df1 = new SimpleDateFormat("HHmmss");
		String second = df1.format(now);
		result.add(date);
		result.add(second);
		return result;
	}

	/**
	 * Matches are tried in order, so an AID containing both "010101" and "010102" yields 0; null
	 * gives -1 and no match gives 3.
	 */
	public static int getCardType(String AID) {
		if (AID == null)
			return -1;
		if (AID.contains("010101"))
			return 0;
		if (AID.contains("010102"))
			return 1;
		if (AID.contains("010106"))
			return 2;
		return 3;
	}

	public static String doubleToValue(double payvalue) {
		String ret;
		// Amounts above 1000 return "" instead of a field; otherwise 12.5 becomes 1250 cents,
		// padded to "000000001250".
		if (payvalue > 1000) {
			ret = "";
		} else {
			// Rounds to the nearest cent, since binary doubles can land just below a whole cent;
			// e.g. 0.29 * 100 is 28.999999999999996, which yields "000000000029".
			ret = String.valueOf(Math.round(payvalue * 100));
			int dotIdx = ret.indexOf(".");
			if (dotIdx != -1)
				ret = ret.substring(0, dotIdx);
			while (ret.length() < 12) {
				ret = "0" + ret;
			}
		}
		return ret;
	}

	public static String doubleStringToValue(String payvalue) {
		// Double.valueOf throws NumberFormatException on non-numeric text, and the exception
		// reaches the caller.
		double value = Double.valueOf(payvalue);
		return doubleToValue(value);
	}

	/**
	 * Returns a key whose CardInfo.accNo equals cardNo, and TextUtils.equals treats two nulls as
	 * equal. HashMap iteration order is unspecified, so if several cards share a number, any one
	 * of their keys may come back.
	 */
	public static String getAIDFromCardList(String cardNo,
			HashMap<String, CardInfo> cardList) {
		String AID = "";
		// If no card matches, or the map is empty, "" is returned.
		Iterator<String> iter = cardList.keySet().iterator();
		while (iter.hasNext()) {
			String key = iter.next();
			CardInfo card = cardList.get(key);
			if (TextUtils.equals(card.accNo, cardNo)) {
				AID = key;
				break;
			}
		}
		return AID;
	}

	/**
	 * Masks a 13- to 19-digit number to its first six and last four digits and keeps any suffix
	 * starting at "(": "1234567890123456(x)" becomes "123456 **** 3456(x)". Numbers of other
	 * lengths come back unchanged, and null or "" gives "".
	 */
	public static String FormatAndHideCardNo(String cardNo) {
		if (cardNo == null || cardNo.equals(""))
			return "";

		String temp = cardNo;
		String tail = "";
		if (cardNo.indexOf("(") != -1) {
			temp = cardNo.substring(0, cardNo.indexOf("("));
		}

		temp = temp.replaceAll(" ", "");

		if (temp.length() < 13 || temp.length() > 19) {
			return cardNo;
		}

		String header = temp.substring(0, 6);
		tail = temp.substring(temp.length() - 4, temp.length());

		String s = header + " **** " + tail;

		if (cardNo.indexOf("(") != -1) {
			s += cardNo.substring(cardNo.indexOf("("));
		}
		return s;
	}

	/**
	 * Works in whole cents, so no floating point is involved: "1.5" + "0.25" is 150 + 25 = 175,
	 * formatted as "1.75". A type other than "+" or "-" leaves the result at 0 and gives "0.00".
	 */
	public static String cal(String first, String second, String type) {
		long ifirst = moneyToInt(first);
		long isecond = moneyToInt(second);

		long result = 0;
		if (type.equals("+")) {
			result = ifirst + isecond;
		}
		if (type.equals("-")) {
			result = ifirst - isecond;
		}

		// Negative results from "-" are formatted from the magnitude and get the sign back, so
		// "-5" becomes "-0.05".
		String tmp = Math.abs(result) + "";
		// Puts the dot two digits from the right and pads short values: 7 becomes "0.07" and 42
		// becomes "0.42".
		if (tmp.length() >= 3) {
			tmp = tmp.substring(0, tmp.length() - 2) + "."
					+ tmp.substring(tmp.length() - 2);
		} else if (tmp.length() == 2) {
			tmp = "0." + tmp;
		} else {
			tmp = "0.0" + tmp;
		}
		if (result < 0)
			tmp = "-" + tmp;

		return tmp;
	}

	public static long moneyToInt(String money) {
		long l;
		int index = money.indexOf(".");
		if (index == -1) {
			// Whole amounts are scaled to cents, so "12" gives 1200.
			l = Long.parseLong(money) * 100;
		} else {
			int len = money.length();
			// len - index is the dot plus decimals: "1.5" gives 150, "1.234" keeps two decimals
			// and gives 123, and a trailing dot ("1.") gives 100.
			if ((len - index) == 2) {
				l = Long.parseLong(money.replace(".", "")) * 10;
			} else if ((len - index) >= 3) {
				l = Long.parseLong(money.replace(".", "").substring(0,
						index + 2));
			} else {
				l = Long.parseLong(money.replace(".", "")) * 100;
			}
		}

		return l;

	}

	/**
	 * Performs the same cent conversion as moneyToInt, step for step.
	 */
	public static long moneyToLong(String money) {
		long l;
		int index = money.indexOf(".");
		if (index == -1) {
			l = Long.parseLong(money) * 100;
		} else {
			int len = money.length();
			if ((len - index) == 2) {
				l = Long.parseLong(money.replace(".", "")) * 10;
			} else if ((len - index) >= 3) {
				l = Long.parseLong(money.replace(".", "").substring(0,
						index + 2));
			} else {
				l = Long.parseLong(money.replace(".", "")) * 100;
			}
		}

		return l;

	}

	/**
	 * Shifts the decimal point two places right by string edits. Further decimals are truncated
	 * and leading zeros are kept: "3.456" gives "345", ".5" gives "50", "3." gives "300" and
	 * "0.05" gives "005".
	 */
	public static String NumberStrMultiply100ToStr(String value) {
		StringBuilder result = new StringBuilder();
		if (value == null || value.equals("")) {

		} else {
			if (value.contains(".")) {
				int index = value.indexOf(".");
				if (index == 0) {
					if (value.length() == 1) {
						result.append("00");
					} else if (value.length() > 1) {
						String str = value.replace(".", "");
						int strLength = str.length();
						if (strLength == 1) {
							result.append(str).append("0");
						} else if (strLength > 1) {
							result.append(str.substring(0, 2));
						}
					}

				} else if (index > 0) {
					if (index == value.length() - 1) {
						String str = value.replace(".", "");
						result.append(str).append("00");
					} else {
						String zhengshu = value.substring(0, index);
						String xiaoshu = value.substring(index + 1);
						int xiaoshuLength = xiaoshu.length();
						if (xiaoshuLength == 0) {
							result.append(zhengshu).append("00");
						} else if (xiaoshuLength == 1) {
							result.append(zhengshu).append(xiaoshu).append("0");
						} else if (xiaoshuLength > 1) {
							result.append(zhengshu).append(
									xiaoshu.substring(0, 2));
						}
					}
				}
			} else {
				result = result.append(value).append("00");
			}
		}

		// Null and "" leave the builder empty, so they return "00".
		if (result.toString() == null || result.toString().equals("")) {
			result.append("00");
		}
		return result.toString();

	}

	/**
	 * Formats a cent count with two decimals: 1234 gives "12.34", 45 gives "0.45" and 5 gives
	 * "0.05".
	 */
	public static String moneyIntToString(int money) {
		String strMoney = money + "";
		if (money >= 100) {
			strMoney = strMoney.substring(0, strMoney.length() - 2) + "."
					+ strMoney.substring(strMoney.length() - 2);
		} else if (money < 10) {
			strMoney = "0.0" + strMoney;
		} else {
			strMoney = "0." + strMoney;
		}

		return strMoney;
	}

	// Amount in cents as an 8-digit hex string.
	public static String formatToHangYeMoney(String money) {

		if (money.indexOf(".") == -1) {
			money = money + "00";
		} else {
			// Counts the digits after the dot and pads or truncates them to two: "12.5" becomes
			// "1250" and "3.456" becomes "345".
			int xiaoshugeshu = money.length() - money.indexOf(".") - 1;
			if (1 == xiaoshugeshu) {
				money = money.replace(".", "") + "0";
			} else if (0 == xiaoshugeshu) {
				money = money.replace(".", "") + "00";
			} else if (2 == xiaoshugeshu) {
				money = money.replace(".", "");
			} else {
				money = money.substring(0, money.indexOf(".") + 3);
				money = money.replace(".", "");
			}

		}
		int intMoney = Integer.parseInt(money);
		// Lower-case hex, zero-padded to eight digits: 1250 gives "000004e2". Integer.parseInt
		// limits amounts to the int range and throws on any non-digit left in the string.
		String strMoney = String.format("%08x", intMoney);
		return strMoney;
	}

	/**
	 * Reverses formatToHangYeMoney: "000004e2" parses as 1250 and prints as "12.50".
	 */
	public static String formatHangYeMoneyToClient(String money) {
		int intMoney = Integer.valueOf(money, 16);
		return moneyIntToString(intMoney);
	}


	public static void main(String[] args) {

	}

	// Converts full-width characters to their half-width forms.
	public static String ToDBC(String input) {
		// The ideographic space U+3000 becomes an ASCII space, and U+FF01 to U+FF5E shift down by
		// 0xFEE0 to '!' through '~', so full-width 'Ａ' becomes 'A'. All other characters are left
		// as they are.
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288) {
				c[i] = (char) 32;
				continue;
			}
			if (c[i] > 65280 && c[i] < 65375)
				c[i] = (char) (c[i] - 65248);
		}
		return new String(c);
	}

	/**
	 * Keeps the first six and last four characters and stars the middle, so the length is
	 * unchanged. It then splits the result into groups of four, each followed by a space:
	 * "1234567890123456" gives "1234 56** **** 3456 " with a trailing space. Expects at least ten
	 * characters once spaces are removed.
	 */
	public static String appendSpaceAndStar(String cardNo) {
		if (!TextUtils.isEmpty(cardNo)) {
			cardNo = cardNo.replace(" ", "");
			String startNo = cardNo.substring(0, 6);
			String endNo = cardNo.substring(cardNo.length() - 4);
			String star = "";
			while ((startNo.length() + star.length() + endNo.length()) < cardNo
					.length()) {
				star = star + "*";
			}
			cardNo = startNo + star + endNo;

			StringBuilder builder = new StringBuilder();
			int length = cardNo.length();
			for (int index = 0; index < length; index += 4) {
				int end = index + 4;
				if (end > length) {
					end = length;
				}
				builder.append(cardNo.substring(index, end));
				builder.append(" ");
			}
			String cardTokenNo = builder.toString();
			cardNo = cardTokenNo;
		}
		return cardNo;
	}

	/**
	 * Always uses a fixed four-star middle, whatever the length, and has no 13 to 19 digit check,
	 * unlike FormatAndHideCardNo. Needs at least six characters once spaces are removed.
	 */
	public static String appendSpaceAndFourStar(String cardNo) {
		if (!TextUtils.isEmpty(cardNo)) {
			cardNo = cardNo.replace(" ", "");
			String startNo = cardNo.substring(0, 6);
			String endNo = cardNo.substring(cardNo.length() - 4);
			cardNo = startNo + " **** " + endNo;
		}
		return cardNo;
	}
}
