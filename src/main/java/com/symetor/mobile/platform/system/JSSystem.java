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

import java.util.HashMap;
import java.util.List;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;

/**
 * JS渠道: 为H5页面转发请求, 按交易属性用GET或POST
 */
public class JSSystem extends BaseSystem<Object> {

	private static JSSystem jsSystem;
	private static CookieStore mCookieStore;

	public JSSystem(Context context) {
		super(context);
	}

	/**
	 * The first call creates the instance; later calls return it and ignore their arguments.
	 */
	public static JSSystem getJSSystem(Context context, HashMap<String, String> paras) {
		if (jsSystem == null) {
			jsSystem = new JSSystem(context);
		}
		return jsSystem;
	}

	@Override
	protected Object fectchFromCache() {
		String txcode = PlatformManager.getSysTxattr().getTxcode();
		// Gives an empty string when there are no local responses, otherwise the stored value for
		// the current txcode.
		return PlatformManager.getLocalResponse() != null ? PlatformManager.getLocalResponse().get(txcode) : "";
	}

	@Override
	protected boolean isCache() {
		SYS_TXATTR attr = PlatformManager.getSysTxattr();
		// A non-empty stored response for the current txcode skips the network entirely.
		return attr != null && PlatformManager.getLocalResponse() != null
				&& !TextUtils.isEmpty((CharSequence) PlatformManager.getLocalResponse().get(attr.getTxcode()));
	}

	@Override
	public String request_String(String url, HashMap<String, String> params, String chartSet, boolean isCallIso_Gbk) {
		if (isCache()) {
			return (String) fectchFromCache();
		}
		SYS_TXATTR attr = PlatformManager.getSysTxattr();
		HttpClient httpClient = getHttpClient(chartSet);
		setHttpClient(httpClient);
		// The cookie store is static, so the session carries over between requests on this
		// channel.
		if (mCookieStore != null) {
			httpClient.setCookie(mCookieStore);
		}
		Response response;
		try {
			// Only a submit type equal to METHOD_POST, in any case, posts. Everything else,
			// including a missing attribute, uses GET.
			if (attr != null && METHOD_POST.equalsIgnoreCase(attr.getSubmitType())) {
				response = httpClient.post(url, getBasicNameValuePairs(params));
			} else {
				// For GET, the attribute's url is appended to the base url before the parameters
				// are added.
				String path = attr == null || TextUtils.isEmpty(attr.getUrl()) ? url : url + attr.getUrl();
				response = httpClient.get(getParamsUrl(path, params));
			}
		} catch (HttpException he) {
			// Every HTTP failure, including a non-200 status, becomes code 01.
			throw new NetworkException("01");
		}
		String result;
		try {
			result = response.asString(chartSet, isCallIso_Gbk);
			// Cookies are kept only after the body has been read successfully.
			mCookieStore = httpClient.getCookie();
		} catch (Exception e) {
			throw new NetworkException("01");
		}
		MbsLogManager.logD("JSSystem sendRequest result:" + result);
		return result;
	}

	public static String getCookies() {
		if (mCookieStore != null) {
			List<Cookie> li = mCookieStore.getCookies();
			for (Cookie cookie : li) {
				// Returns the first cookie named CCBIBS1, or an empty string if there is none.
				if ("CCBIBS1".equals(cookie.getName())) {
					return cookie.getValue();
				}
			}
		}
		return "";
	}
}
