/*
 * Fetches a subsystem response as text, either from PlatformManager's local response map when it
 * has a non-empty entry for the current transaction code or over HTTP. For the network path,
 * request_String takes the submit type and optional URL suffix from the transaction attributes,
 * sends GET or POST with fixed browser-like headers, and carries cookies forward through a
 * class-wide store updated after each successful response. Every failure on that path becomes
 * NetworkException "01". getCCBSystem returns a lazily created shared instance, and getCookies
 * reads one named cookie from the stored cookies.
 */
package com.symetor.mobile.platform.system;

import android.content.Context;
import android.text.TextUtils;

import com.symetor.mobile.platform.PlatformManager;
import com.symetor.mobile.platform.bean.SYS_TXATTR;
import com.symetor.mobile.platform.exception.NetworkException;
import com.symetor.mobile.platform.http.HttpClient;
import com.symetor.mobile.platform.http.HttpException;
import com.symetor.mobile.platform.http.Response;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.mobile.platform.utils.PlatformUtils;

import java.util.HashMap;
import java.util.List;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;

public class CCBSystem extends BaseSystem<Object> {

	/**
	 * Built on the first getCCBSystem call; that first Context is kept for the life of the
	 * instance.
	 */
	private static CCBSystem ccbSystem;
	// 获取系统当前Cookie
	private static CookieStore mCookieStore;
	/** 浏览器类型 */
	private final static String USER_AGENT = "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 6.1; Trident/4.0; SLCC2; .NET CLR 2.0.50727; .NET CLR 3.5.30729; .NET CLR 3.0.30729; Media Center PC 6.0; InfoPath.2)";
	/** 编码方式 */
	private final static String ACCEPT_ENCODING = "gzip, deflate";
	/** 语言 */
	private final static String ACCEPT_LANGUAGE = "zh-cn,zh;q=0.5";
	/** 可接受的内容类型 */
	private final static String ACCEPT = "image/jpeg, application/x-ms-application, image/gif, application/xaml+xml, image/pjpeg, application/x-ms-xbap, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*";
	/** Keep-Alive */
	private final static String CONNECTION = "Keep_Alive";
	/** 请求来源页地址 */
	private final static String REFERER = "http://life.portal.example/cn";
	/** 设置初始化一些请求消息头-请求信息头 */
	private static final HashMap<String, String> HEADER = new HashMap<String, String>(6);

	static {
		// Same six headers for every request of this class; the Referer matches B2CSystem's and
		// differs from B2BSystem's.
		HEADER.put("user-agent", USER_AGENT);
		HEADER.put("accept", ACCEPT);
		HEADER.put("Proxy-Connection", CONNECTION);
		HEADER.put("Accept-Language", ACCEPT_LANGUAGE);
		HEADER.put("Accept-Encoding", ACCEPT_ENCODING);
		HEADER.put("Referer", REFERER);
	}

	public CCBSystem(Context context) {
		super(context);
	}

	@Override
	protected String fectchFromCache() {
		// Looks up the current transaction code in PlatformManager's local response map, returning
		// "" when no map is set.
		String txcode = PlatformManager.getSysTxattr().getTxcode();
		return PlatformManager.getLocalResponse() != null ? PlatformManager.getLocalResponse().get(
				txcode) : "";
	}

	@Override
	protected boolean isCache() {
		String txcode = PlatformManager.getSysTxattr().getTxcode();
		// An absent map or an empty entry both mean no cache, so request_String then sends a real
		// request.
		if (PlatformManager.getLocalResponse() != null
				&& !TextUtils.isEmpty((CharSequence) PlatformManager.getLocalResponse().get(txcode))) {
			return true;
		}
		return false;
	}

	/**
	 * 单例模式
	 * 
	 * @param context
	 *            上下文
	 * @param paras
	 *            请求参数
	 * @return ccbSystem
	 */
	public static CCBSystem getCCBSystem(Context context, HashMap<String, String> paras) {
		// Parameters and any later Context are ignored once the instance exists.
		if (ccbSystem == null) {
			ccbSystem = new CCBSystem(context);
		}
		return ccbSystem;
	}

	@Override
	public String request_String(String url, HashMap<String, String> params, String chartSet,
			boolean isCallIso_Gbk) {
		String resutl;
		// A cached answer bypasses the client, headers and cookie handling entirely.
		if (isCache()) {
			resutl = fectchFromCache();
		} else {
			Response response = null;
			SYS_TXATTR sys_TXATTR = PlatformManager.getSysTxattr();
			// Reuses this instance's client and resets its charset each call, with UTF-8 when
			// chartSet is empty.
			HttpClient httpClient = getHttpClient(chartSet);
			setHttpClient(httpClient);
			httpClient.setHeaders(HEADER);
			// Sends back the cookies from the previous successful response; the first request has
			// none.
			if (mCookieStore != null) {
				httpClient.setCookie(mCookieStore);
			}
			try {
				// Submit type is compared case-insensitively; any value other than GET or POST
				// leaves response null and is rejected below.
				if (sys_TXATTR.getSubmitType().equalsIgnoreCase(METHOD_GET)) {// get方式
					if (TextUtils.isEmpty(sys_TXATTR.getUrl())) {
						String request_url = getParamsUrl(url, params);
						response = httpClient.get(request_url);
					} else {
						String request_url = getParamsUrl(url + sys_TXATTR.getUrl(), params);
						response = httpClient.get(request_url);
					}
				} else if (sys_TXATTR.getSubmitType().equalsIgnoreCase(METHOD_POST)) {// post方式
					// POST uses url without the suffix and sends the map as form pairs; a null or
					// empty map gives null pairs.
					response = httpClient.post(url, getBasicNameValuePairs(params));
				}
			} catch (HttpException he) {
				// 请求失败时抛出网络异常，错误码01
				throw new NetworkException("01");
			}
			// Catches both an unmatched submit type and a client that returned no response.
			if (response == null) {
				throw new NetworkException("01");
			}

			try {
				// Decoded with the given charset and flag and trimmed by subStr; an HTML error
				// page is then reduced to its extracted message.
				resutl = PlatformUtils.subStr(response.asString(chartSet, isCallIso_Gbk));
				if (PlatformUtils.checkHtmlErrorPage(resutl)) {
                    resutl = PlatformUtils.retHTMLErrMsg(resutl);
				}
				// Cookies are kept only once the body has been read, so a decoding failure leaves
				// the old store.
				mCookieStore = httpClient.getCookie();
			} catch (Exception e) {
				// The underlying exception is discarded and only code "01" reaches the caller.
				throw new NetworkException("01");
			}
		}
		// Runs for both cached and network results.
		MbsLogManager.logD("CCBSystem " + "sendRequest resutl:" + resutl);
		return resutl;
	}

	/**
	 * Walks the stored cookies and returns the value of the first named exactly CCBIBS1; returns
	 * "" if no response has saved cookies or none has that name.
	 */
	public static String getCookies() {
		String ccbibs1 = "";
		if (mCookieStore != null) {
			List<Cookie> li = mCookieStore.getCookies();
			for (int i = 0; i < li.size(); i++) {
				Cookie cookie = li.get(i);
				String name = cookie.getName();
				String value = cookie.getValue();
				if ("CCBIBS1".equals(name)) {
					ccbibs1 = value;
					break;
				}
			}
		}
		return ccbibs1;
	}
}
