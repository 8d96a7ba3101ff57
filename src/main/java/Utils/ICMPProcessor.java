/*
 * Unwraps a two-layer XML response. The outer packet is parsed with a SAX reader, and only if its
 * status check passes is its POS_PKG field Base64-decoded and parsed again as inner XML, whose map
 * is returned. The two static predicates read status keys from such maps.
 */
package Utils;

import Log.BTCLogManager;

import com.symetor.hce.PBOCHCE.xml.XmlReadRequest;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;

public class ICMPProcessor {

	// 根据传进来的String报文进行处理 将APP端所需要的域以hashmap的方式返回
	public static HashMap<String, String> ParseICMP(String packet) {

		HashMap<String, String> hashMap = null;
		try {
			// Empty input returns null at once; a null packet throws here, is caught, and also
			// yields null.
			if (!packet.equals("")) {
				XmlReadRequest xmlRead = new XmlReadRequest();
				InputStream is = new ByteArrayInputStream(packet.getBytes());
				hashMap = xmlRead.readXmlBySAX(is);
				// Passes only with RETURN_CODE "0" or "0000" and a POS_PKG key present.
				if (responseStauts(hashMap)) {
					String str = hashMap.get("POS_PKG");
					// NO_WRAP decoding takes the payload as one unbroken Base64 string; the bytes
					// become text in the platform default charset.
					String str_goal = new String(android.util.Base64.decode(str, android.util.Base64.NO_WRAP));
					BTCLogManager.logI(str_goal);
					is = new ByteArrayInputStream(str_goal.getBytes());
					hashMap = xmlRead.readXmlBySAX(is);
					if (TSMTradeStauts(hashMap)
							|| hashMap.get("statusInfo").equals("ECC01"))
						return hashMap;
					else
						return hashMap;
				} else {
					return null;
				}
			} else {
				return null;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only after an exception: returns the map from the last parse that finished, or
		// null.
		return hashMap;
	}

	public static boolean responseStauts(HashMap<String, String> hashmap) {
		if (hashmap.containsKey("RETURN_CODE")) {
			if (hashmap.get("RETURN_CODE").equals("0")
					|| hashmap.get("RETURN_CODE").equals("0000")) {
				if (hashmap.containsKey("POS_PKG")) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	/**
	 * True only when statusCode exists and equals "0000"; a missing key gives false.
	 */
	public static boolean TSMTradeStauts(HashMap<String, String> hashmap) {
		if (hashmap.containsKey("statusCode")) {
			if (hashmap.get("statusCode").equals("0000")) {
				return true;
			} else
				return false;
		}
		return false;
	}

}
