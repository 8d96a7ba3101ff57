/*
 * Builds the common request parameters used for network calls. It produces a connection header map
 * holding a cached user-agent string, a stored user token and Base64-encoded phone info, and a
 * device header as either a map or a JSON object. The user agent is built at most once per mode
 * (signed or plain) and kept in two fields of the singleton, so later calls return the same string
 * even if display or settings change. The token is read from and written to the "keychain" shared
 * preferences. Smaller helpers give timestamps, a language code and URL-encoding of text that
 * contains Chinese characters.
 */
package com.symetor.framework.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.symetor.common.crypt.MbsSharedPreferences;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.app.CcbApplication;
import com.symetor.framework.config.CcbGlobal;
import com.symetor.framework.ui.skin.CcbSkinColorTool;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class PublicRequestParamterUtil {

	private static final String TAG = PublicRequestParamterUtil.class.getSimpleName();
	/**
	 * Created lazily by getInstance; the two user-agent caches below live as long as this instance
	 * does.
	 */
	private static PublicRequestParamterUtil instance = null;
	/**
	 * Cached user agent for transaction codes found in the sign list; null until getUserAgent
	 * first builds it in that mode.
	 */
	private String userAgent_type_encode = null;
	private String userAgent_type_normal = null;

	private PublicRequestParamterUtil() {
	}

	public static PublicRequestParamterUtil getInstance() {
		if (instance == null) {
			instance = new PublicRequestParamterUtil();
		}
		return instance;
	}

	/**
	 * 
	 * @param txCode
	 *            交易码 在公共参数header中获取UserAgent时有用
	 */
	public HashMap<String, String> getConnHeader(String txCode) throws Exception {
		// Each call builds a fresh map; DN and USERID are always sent as empty strings.
		HashMap<String, String> header = new HashMap<String, String>();
		header.put("MBC-User-Agent", getUserAgent(txCode));
		header.put("UserToken", getUserToken());
		header.put("DN", "");
		header.put("USERID", "");
		// Phone info is read here only to log whether it is empty; the header value comes from a
		// second read inside getUserInfo.
		GetPhoneInfo gpNUM = new GetPhoneInfo();
		String userinfo = gpNUM.getPhoneInfo();
		MbsLogManager.logI("userinfo isEmpty = " + TextUtils.isEmpty(userinfo));
		header.put("MBC-User-Info", getUserInfo());
		return header;
	}

	/**
	 * 
	 * @param txCode
	 *            交易码 在公共参数header中获取UserAgent时有用
	 */
	public String getUserAgent(String txCode) {
		boolean isEncrypt = false;// 是否需要加密
		CcbApplication.getInstance();
		String txcodeValue = CcbContextUtils.getCcbContext().getSignTxcodes();
		String userAgent = "";
		// A code counts as signed when it occurs as a substring of the configured sign list, so a
		// short code can match inside a longer one; an empty list or empty code never matches.
		if (!TextUtils.isEmpty(txcodeValue) && !TextUtils.isEmpty(txCode) && txcodeValue.contains(txCode)) {
			isEncrypt = true;
		}
		// Only the first call in each mode reaches the build branch; later calls reuse the cached
		// string for that mode.
		if(isEncrypt && userAgent_type_encode != null){
			userAgent = userAgent_type_encode;
		} else if (!isEncrypt && userAgent_type_normal != null) {
			userAgent = userAgent_type_normal;
		} else {
			// 统一管理UserAgent
			StringBuffer sb = new StringBuffer();
			// 客户端类型
			sb.append("MBCCCB/Android/");
			// 客户端版本号
			sb.append("Android " + android.os.Build.VERSION.RELEASE).append("/");
			sb.append(CcbGlobal.CCB_MBC_VERSION).append("/");
			// 平台版本号
			Context context = CcbApplication.getInstance();
			MbsSharedPreferences sf_pversion = new MbsSharedPreferences(context, "pversion",
					Context.MODE_PRIVATE);
			String pversion_key = new MbsSharedPreferences(context, "cmw", Context.MODE_PRIVATE).getString("HOST",
					"pversion");
			String pversion_value = sf_pversion.getString(pversion_key, "1.00");
			// 安全控件版本
			String safecontrolVerson = "2.00";
			sb.append(safecontrolVerson).append("/");
			// The device id segment is followed by a mode tag. In signed mode the screen size
			// follows the -UTF8 tag with no separator, e.g. .../Decrypt-UTF81080*2340/, while
			// plain mode has a slash on both sides of its tag.
			sb.append(getDeviceId());
			if (isEncrypt) {
				sb.append("/").append("Decrypt").append("-UTF8");
			} else {
				sb.append("/").append("chinamworld").append("/");
			}
			DisplayMetrics dm = new DisplayMetrics();
			((WindowManager) context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
			String metricsStr = dm.widthPixels + "*" + dm.heightPixels;
			sb.append(metricsStr).append("/");
			userAgent = sb.toString();
			// Store the result under the mode that built it, so the other mode's cache stays
			// untouched.
			if(isEncrypt){
				userAgent_type_encode = userAgent;
			} else {
				userAgent_type_normal = userAgent;
			}
		}
		return userAgent;
	}

	public String getDeviceId() {
		TelephonyManager tm = (TelephonyManager) CcbApplication.getInstance().getApplicationContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// getDeviceId is queried twice; when it returns null or empty, a fixed fourteen-digit
		// default is used so the user-agent segment is never blank.
		if (TextUtils.isEmpty(tm.getDeviceId())) {
			return "00000000000000";
		}
		return tm.getDeviceId();
	}

	public int getPhoneType() {
		TelephonyManager telephonyManager = (TelephonyManager) CcbApplication.getInstance().getApplicationContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getPhoneType();
	}

	public String getUserToken() {
		MbsLogManager.logI("getUserToken()");
		// Returns an empty string when no token has been saved.
		String userToken = (CcbApplication.getInstance().getSharedPreferences("keychain", Context.MODE_PRIVATE)).getString("UserToken",
				"");
		MbsLogManager.logI(" userToken isEmpty = " + TextUtils.isEmpty(userToken) + ",");
		return userToken;
	}

	public void saveUserToken(String userToken) {
		MbsLogManager.logD("saveUserToken()");
		SharedPreferences sp = CcbApplication.getInstance().getSharedPreferences("keychain",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("UserToken", userToken);
		// commit writes synchronously, so a getUserToken call right after this sees the new value.
		editor.commit();
	}

	/**
	 * 获取手机信息并Base64编码
	 * 
	 * @return
	 */
	public String getUserInfo() throws Exception{
		GetPhoneInfo phinfo = new GetPhoneInfo();
		String phoneInfo = phinfo.getPhoneInfo();
		String s = "";
		try {
			// Bytes use the platform default charset. Any failure here, including a null
			// phoneInfo, is logged and leaves the result as an empty string.
			s = new String(Base64.Encode(phoneInfo.getBytes()));
		} catch (Exception e) {
			MbsLogManager.logE(e.toString());
		}
		return s;
	}

	/**
	 * 
	 * @param addHeaderParamters
	 *            移动银行公共参数获取
	 * @return
	 */
	public HashMap<String, String> getMbsMustParams(HashMap<String, String> addHeaderParamters) throws Exception{
		// Returns a shallow copy of the given map, or an empty map when the input is null or
		// empty; no common parameters are added.
		HashMap<String, String> mustParamter = new HashMap<String, String>();
		if (addHeaderParamters != null && addHeaderParamters.size() > 0) {
			Iterator<String> paramtersIt = addHeaderParamters.keySet().iterator();
			while (paramtersIt.hasNext()) {
				String key = paramtersIt.next();
				mustParamter.put(key, addHeaderParamters.get(key));
			}
		}
		return mustParamter;
	}

	public String getDecodeText(String enCodeText) throws Exception{
		String decodedText = "";
		// Returns everything after the fixed marker, or an empty string when the marker is absent.
		// The cut always starts at index 0, so the result is correct only when the marker leads
		// the text; a null argument throws NullPointerException.
		if (enCodeText.indexOf("!![C#C%B*Ke\u00a3y\u00a5B$o&a11r22d]!!::") != -1) {
			decodedText = enCodeText.substring("!![C#C%B*Ke\u00a3y\u00a5B$o&a11r22d]!!::".length(), enCodeText.length());
		}
		return decodedText;
	}

	/**
	 * deviceHeader（JSON格式）
	 */
	public JSONObject getDeviceHeader_json() throws Exception{
		JSONObject headerValue = new JSONObject();
		try {
			Map<String, String> header = getDeviceHeader_map();
			// A JSONException from put is caught and logged, and the keys added so far are
			// returned; exceptions from building the map propagate.
			for (String key : header.keySet()) {
				headerValue.put(key, header.get(key));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return headerValue;
	}

	private HashMap<String, String> getDeviceHeader_map() throws Exception{
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("agent", "android");
		map.put("version", CcbGlobal.CCB_MBC_VERSION);
		map.put("device", android.os.Build.MANUFACTURER + "," + android.os.Build.MODEL);
		// E.g. SDK level 29 gives "Android,29"; device is manufacturer and model joined by a
		// comma.
		map.put("platform", "Android," + android.os.Build.VERSION.SDK_INT);
		map.put("local", "zh_cn");
		map.put("ext", "");
		map.put("MBC-User-Info", getUserInfo());
		// deviceHeader语言版本
		map.put("language", getLanguage());
		return map;
	}

	/**
	 * 直接返回原参数，不做加密签名
	 * 
	 * @throws Exception
	 */
	public HashMap<String, String> getEncryptSignMap(HashMap<String, String> params, String txcode) throws Exception{
		// The same map object is returned, so callers that modify the result also modify their
		// input.
		return params;
	}

	// 获取时间戳【yyyyMMddHHmm】
	public String get12TimeStamp() {
		String formatStr = "yyyyMMddHHmm";
		// A new formatter on each call uses the default locale and time zone; a time of 14:05:09
		// gives a string ending in 1405.
		SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
		return sdf.format(new Date());
	}

	//获取时间戳 [yyyyMMddHHmmss]
	public String get14TimeStamp() {
		String formatStr = "yyyyMMddHHmmss";
		SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
		return sdf.format(new Date());
	}

	/**
	 * 转码中文
	 */
	public String encodingChinese(String value, String charsetName) {
		// Null or empty input, as UiTool judges it, returns an empty string rather than null.
		if (!UiTool.isObjectEmpty(value)) {
			String regEx = "[\u4e00-\u9fa5]";// 中文字符
			Pattern pat = Pattern.compile(regEx);
			Matcher mat = pat.matcher(value);
			// The loop only checks whether any character in the basic CJK range exists. On the
			// first match the whole string is URL-encoded once and the loop breaks, so with UTF-8
			// "a中" becomes "a%E4%B8%AD" and "abc" is returned unchanged. If the charset is
			// unsupported, the loop moves to the next match and tries again, ending unencoded when
			// no matches remain.
			while (mat.find()) {
				try {
					value = URLEncoder.encode(value, TextUtils.isEmpty(charsetName) ? "UTF-8" : charsetName);
				} catch (UnsupportedEncodingException e) {
					MbsLogManager.logE("unknown encoding");
					continue;
				}
				break;
			}
			return value;
		} else {
			return "";
		}
	}

	public String encodingChinese(String value) {
		return encodingChinese(value, null);
	}

	public String getLanguage() {
		// Follows the current skin theme, so the value can change between calls.
		boolean isEnlishTheme = CcbSkinColorTool.getInstance().isEnlishTheme();

		if (isEnlishTheme) {
			return "EN";
		} else {
			return "CN";
		}
	}
}
