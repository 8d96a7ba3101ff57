package com.symetor.mobile.platform.system;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.symetor.mobile.platform.exception.NetworkException;
import com.symetor.mobile.platform.http.HttpClient;
import com.symetor.mobile.platform.http.HttpException;
import com.symetor.mobile.platform.http.Response;

import java.util.HashMap;
import java.util.List;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;

/**
 * 图片渠道: GET取图片(如验证码), 保留会话Cookie
 */
public class PICSystem extends BaseSystem<Object> {

	private static PICSystem picSystem;
	private static CookieStore mCookieStore;

	public PICSystem(Context context) {
		super(context);
	}

	public static PICSystem getPicSystem(Context context, HashMap<String, String> paras) {
		if (picSystem == null) {
			picSystem = new PICSystem(context);
		}
		return picSystem;
	}

	@Override
	protected Object fectchFromCache() {
		return null;
	}

	@Override
	protected boolean isCache() {
		return false;
	}

	@Override
	public Bitmap request_Bitmap(String url, HashMap<String, String> map) {
		HttpClient httpClient = getHttpClient(null);
		setHttpClient(httpClient);
		// This channel keeps its own static cookie store, separate from JSSystem's.
		if (mCookieStore != null) {
			httpClient.setCookie(mCookieStore);
		}
		try {
			Response response = httpClient.get(getParamsUrl(url, map));
			// Cookies are saved before decoding, so the session is kept even if the image does not
			// decode.
			mCookieStore = httpClient.getCookie();
			byte[] data = response.asBytes();
			// decodeByteArray returns null for data it cannot decode, so callers get null and no
			// exception.
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (HttpException he) {
			throw new NetworkException("01");
		}
	}

	public static String getCookies() {
		if (mCookieStore != null) {
			List<Cookie> li = mCookieStore.getCookies();
			for (Cookie cookie : li) {
				if ("CCBIBS1".equals(cookie.getName())) {
					return cookie.getValue();
				}
			}
		}
		return "";
	}
}
