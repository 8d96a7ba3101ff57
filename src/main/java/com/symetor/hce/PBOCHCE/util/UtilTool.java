/*
 * Static helpers that format card numbers and money strings, convert amounts between decimal
 * strings and whole cents or a 12-digit zero-padded field, read Intent extras with fallback
 * defaults, build date strings, and query device identifiers. Money arithmetic in cal goes through
 * moneyToInt, so both sides are summed as cents and formatted back to two decimals. The MAC lookup
 * tries several sources in turn, and getIp writes its answer into the shared static ip field
 * before returning it.
 */
package com.symetor.hce.PBOCHCE.util;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.symetor.hce.PBOCHCE.YunpayHBApp;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;

public class UtilTool {
	/**
	 * Null and an empty String count as empty; any other object gives false.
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
	 * Bundle.getInt gives 0 for a missing key; -1 comes back only when an exception is thrown,
	 * such as an Intent with no extras, where getExtras returns null.
	 */
	public static int getIntentExtrasIntValue(Activity mActivity, String string) {
		int retint;
		try {
			retint = mActivity.getIntent().getExtras().getInt(string);
		} catch (Exception e) {
			retint = -1;
		}
		return retint;
	}

	public static Double getIntentExtrasDoubletValue(Activity mActivity, String string) {
		Double retint;
		try {
			retint = mActivity.getIntent().getExtras().getDouble(string);
		} catch (Exception e) {
			retint = 0.0;
		}
		return retint;
	}

	/**
	 * A missing key yields null from Bundle.getString; the empty string is returned only when the
	 * lookup throws.
	 */
	public static String getIntentExtrasStringValue(Activity mActivity, String string) {
		String retint;
		try {
			retint = mActivity.getIntent().getExtras().getString(string);
		} catch (Exception e) {
			retint = "";
		}
		return retint;
	}
	
	/**
	 * Regroups a card number into blocks of four after removing spaces, so "6222021234567890"
	 * gives "6222 0212 3456 7890"; null and "" come back unchanged.
	 */
	public static String FormatCardno(String cardsrc){
		if(cardsrc == null || "".equals(cardsrc)){
			return cardsrc;
		}
		String src = cardsrc.replace(" ", "");
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<src.length();i++){
			if(i % 4 ==0 && i!=0){
				sb.append(" ");
			}
			sb.append(src.charAt(i));
		}
		cardsrc = sb.toString();
		return cardsrc;
	}
    
	public static String FormatID(String cardsrc){
		if(cardsrc == null || "".equals(cardsrc)){
			return cardsrc;
		}
		String src = deleteSpace(cardsrc);
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<src.length();i++){
			if(i % 4 ==0 && i!=0){
				sb.append(" ");
			}
			sb.append(src.charAt(i));
		}
		cardsrc = sb.toString();
		return cardsrc;
	}

	/**
	 * Drops the space characters used as group separators, so "1234 5678" gives "12345678".
	 */
	private static String deleteSpace(String cardsrc) {
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<cardsrc.length();i++){
			if(cardsrc.charAt(i) == ' '){
			}else{
				sb.append(cardsrc.charAt(i));
			}
		}
		return sb.toString();
	}
	
	/**
	 * Gives a grouped amount with exactly two decimals, e.g. "1234567.5" becomes "1,234,567.50"
	 * and "12" becomes "12.00".
	 */
	public static String FormatMoney(String moneysrc){
		if(moneysrc == null || "".equals(moneysrc)){
			return moneysrc;
		}
		// One leading zero is dropped from inputs longer than three characters, so "0123" gives
		// "123" and "00.50" gives "0.50".
		if(moneysrc.equals(".00")){
			moneysrc="0.00";
		}else if(moneysrc.length()>3&&moneysrc.charAt(0) == '0' && moneysrc.charAt(1) <= '9'&&moneysrc.charAt(1) > '0'){
			moneysrc = moneysrc.substring(1);
		}else if(moneysrc.length()>3&&moneysrc.charAt(0) == '0'&&moneysrc.charAt(1) == '0'){
			moneysrc = moneysrc.substring(1);
		}
		
		// Existing separators, both the ASCII comma and the full-width comma, are removed so
		// grouping starts from plain digits.
		String src = moneysrc.replaceAll(" |,|，", "");
		StringBuilder sb = new StringBuilder();
		int length;
		int dotIndex = src.indexOf(".");
		if(dotIndex== -1){
			length = src.length();
		}else{
			length = dotIndex;
		}
		int j=0;
		// Walks the integer part right to left, inserting a comma before every third digit, so
		// "1234567" builds "1,234,567".
		for(int i=length-1;i>=0;i--){
			if(j % 3 ==0 && j!=0){
				sb.insert(0,",");
			}
			j++;
			sb.insert(0,src.charAt(i));
		}
		// When no dot was found, length equals the whole string and ".00" is added.
		if(length == src.length()){
			sb.append(".00");
		}else{
			// This is the number of characters from the dot onward. More than two fraction digits
			// are cut to two.
			switch(src.length()-length){
				case 1:
					sb.append(".00");
					break;
				case 2:
					sb.append(".").append(src.substring(dotIndex+1)).append("0");
					break;
				case 3:
					sb.append(".").append(src.substring(dotIndex+1));
					break;
				default:
					sb.append(".").append(src.substring(dotIndex+1, dotIndex+3));
					break;
			}
		}

		moneysrc = sb.toString();
		
		return moneysrc;
	}
	
	
	/**
	 * Shared by getIp: each call overwrites it, and if the lookup throws, the value from an
	 * earlier call is returned.
	 */
	static String ip = "";

	/**
	 * int型转4字节byte数组
	 *
	 * @param i
	 * @return
	 */
	public static byte[] intToByte(int i) {
		// Big-endian order: b[0] holds the most significant byte, so 0x01020304 gives {1, 2, 3,
		// 4}.
		byte[] b = new byte[4];
		b[3] = (byte) (i & 0xff);
		b[2] = (byte) ((i & 0xff00) >> 8);
		b[1] = (byte) ((i & 0xff0000) >> 16);
		b[0] = (byte) ((i & 0xff000000) >> 24);
		return b;
	}

	/**
	 * The year has two digits, so the result has six characters.
	 */
	public static String getDateTime() {
		Date now = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
		String datetime = sdf.format(now);
		return datetime;
	}

	/**
	 * Both strings come from the same Date, so the date in the first element and the time in the
	 * second always match.
	 */
	public static List<String> getDateTimeBoth() {
		List<String> result = new ArrayList<String>();
		Date now = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String date = sdf.format(now);
		sdf = new SimpleDateFormat("HHmmss");
		String second = sdf.format(now);
		result.add(date);
		result.add(second);
		return result;
	}

	/**
	 * Tests run in order, so an AID containing more than one of the patterns gets the first match;
	 * null gives -1 and no match gives 3.
	 */
	public static int getCardType(String AID) {
		if(AID==null){
			return -1;
		}else if(AID.contains("010101")){
			return 0;
		} else if (AID.contains("010102")) {
			return 1;
		} else if(AID.contains("010106")){
			return 2;
		}else{
			return 3;
		}
	}

	/**
	 * Returns the amount in cents as 12 digits padded with zeros, e.g. 12.34 gives "000000001234";
	 * amounts above 1000 give "".
	 */
	public static String doubleToValue(double payvalue) {
		String ret;
		if (payvalue > 1000) {
			ret = "";
		} else {
			// Math.round yields a long that Double.toString widens back to a double, giving
			// "1234.0", so the text from the dot on is cut off.
			ret = Double.toString(Math.round(payvalue * 100));
			int dotIdx = ret.indexOf(".");
			if (dotIdx != -1)
				ret = ret.substring(0, dotIdx);
			while (ret.length() < 12) {
				ret = "0" + ret;
			}
		}
		return ret;
	}

	/**
	 * Double.valueOf throws on null or unparsable text; nothing here catches it.
	 */
	public static String doubleStringToValue(String payvalue) {
		Double value = Double.valueOf(payvalue);
		return doubleToValue(value);

	}
	/**
	 * Strips a parenthesised suffix and spaces, keeps the first six and last four digits, then
	 * puts the suffix back, so "6222021234567890(x)" gives "622202 **** 7890(x)".
	 */
	public static String FormatAndHideCardNo(String cardNo) {
		
		String temp =cardNo;
		if(cardNo==null||cardNo.equals("")){
			return ("");
		}else{
			if(cardNo.indexOf("(")!=-1){
				temp = cardNo.substring(0, cardNo.indexOf("("));
			}
			temp=temp.replaceAll(" ", "");
			// Anything outside 13 to 19 characters is returned as given, suffix and spaces
			// included.
			if(temp.length()<13||temp.length()>19){
				return cardNo;
			}
		}
		String header = temp.substring(0, 6);
		String tail = temp.substring(temp.length()-4, temp.length());
		String s = header+" **** "+tail;
		if(cardNo.indexOf("(")!=-1){
			s+=cardNo.substring(cardNo.indexOf("("));
		}
		return s;
	}
	/**
	 * Any type other than "+" or "-" leaves result at 0, giving "0.00".
	 */
	public static String cal(String first,String second,String type){
		int ifirst = moneyToInt(first);
		int isecond = moneyToInt(second);
		int result = 0;
		if(type.equals("+")){
			result = ifirst+isecond;
		}
		if(type.equals("-")){
			result = ifirst-isecond;
		}
		// A negative result is formatted from its magnitude and gets the sign back, so -5 gives "-0.05".
		String tmp = String.valueOf(Math.abs(result));
		// Cents are split before the last two digits: 12345 gives "123.45", 50 gives "0.50" and 5
		// gives "0.05".
		if(tmp.length()>=3){
			tmp = tmp.substring(0, tmp.length()-2) + "." + tmp.substring(tmp.length()-2);
		}else if(tmp.length()==2){
			tmp = "0."+tmp;
		}else{
			tmp = "0.0"+tmp;
		}
		if(result<0){
			tmp = "-"+tmp;
		}
		return tmp;
	}
	// converts an amount string to cents
	public static int moneyToInt(String money){
		int i=0,len;
		int index = money.indexOf(".");
		if(index==-1){
			i+=Integer.parseInt(money)*100;
		}else{
			len = money.length();
			// One fraction digit is scaled by ten ("12.5" gives 1250); more than two are truncated
			// to two, so "12.345" keeps "1234"; a trailing dot as in "12." gives 1200.
			if(len-index==2){
				i+=Integer.parseInt(money.replace(".", ""))*10;
			}else if(len-index>=3){
				i+=Integer.parseInt(money.replace(".", "").substring(0,index+2));
			}else{
				i+=Integer.parseInt(money.replace(".", ""))*100;
			}
		}
		return i;
	}

    /**
     * Reads through the application-wide context held by the app class, not a caller-supplied one.
     */
    public static String getIMEI() {
        TelephonyManager tm = (TelephonyManager) YunpayHBApp.mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String imei=tm.getDeviceId();
        if("000000000000000".equals(imei)){
        	imei=null;
        }
        return imei;
    }

	/**
	 * Sources are tried in order until one is non-empty: Wi-Fi connection info, sysfs files, the
	 * secure setting for the Bluetooth address, then a fixed all-FF string.
	 */
	public static String getMac(Context context) {
		String macAddress ="" ;
		macAddress = getMacBySystem(context);
		if (TextUtils.isEmpty(macAddress)) {
			macAddress = getMacByFile();
		}
		if (TextUtils.isEmpty(macAddress)) {
			macAddress = getBlueToothMac(context);
		}
		if (TextUtils.isEmpty(macAddress)) {
			macAddress = "FF:FF:FF:FF:FF:FF";
		}
		return macAddress;
	}

	private static String getBlueToothMac(Context context) {
		String macAddress ="" ;
		macAddress = Settings.Secure.getString(context.getContentResolver(),
				"bluetooth_address");

		return macAddress;
	}

	private static String getMacBySystem(Context context) {
		WifiManager wifi = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		String macAddress = info.getMacAddress();
		return macAddress;
	}

	/**
	 * Reads only the first line printed by cat for wlan0, trimmed of whitespace.
	 */
	private static String getMacByFile() {
		String str = "";
		String macSerial = "";
		try {
			Process pp = Runtime.getRuntime().exec(
					"cat /sys/class/net/wlan0/address ");
			InputStreamReader ir = new InputStreamReader(pp.getInputStream());
			LineNumberReader input = new LineNumberReader(ir);
			for (; null != str;) {
				str = input.readLine();
				if (str != null) {
					macSerial = str.trim();// 去空格
					break;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (macSerial == null || "".equals(macSerial)) {
			try {
				// Upper-cased and cut to 17 characters, the length of a colon-separated six-byte
				// MAC, which also drops the trailing newline.
				return loadFileAsString("/sys/class/net/eth0/address")
						.toUpperCase().substring(0, 17);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return macSerial;
	}

	public static String loadFileAsString(String fileName) throws Exception {

		FileReader reader = new FileReader(fileName);

		String text = loadReaderAsString(reader);

		reader.close();

		return text;

	}

	/**
	 * Reads in 4096-char chunks until read returns -1; the caller closes the reader.
	 */
	public static String loadReaderAsString(Reader reader) throws Exception {

		StringBuilder builder = new StringBuilder();

		char[] buffer = new char[4096];

		int readLength = reader.read(buffer);

		while (readLength >= 0) {
			builder.append(buffer, 0, readLength);
			readLength = reader.read(buffer);
		}

		return builder.toString();

	}
	
	public static String getIp(Context context){
		try {
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			int i = wifiInfo.getIpAddress();
			// Zero from WifiInfo means no Wi-Fi address, so the network interfaces are scanned
			// instead.
			if(i==0){
				ip = getIpAddress();
			}else{
				ip = int2ip(i);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ip;
	}
	
	public static String getIpAddress() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						if(inetAddress instanceof Inet4Address){
							return inetAddress.getHostAddress().toString();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return int2ip(0);
	}
	
	public static String int2ip(int ipInt) {
		StringBuilder sb = new StringBuilder();
		sb.append(ipInt & 0xFF).append(".");
		sb.append((ipInt >> 8) & 0xFF).append(".");
		sb.append((ipInt >> 16) & 0xFF).append(".");
		sb.append((ipInt >> 24) & 0xFF);
		return sb.toString();
	}
}
