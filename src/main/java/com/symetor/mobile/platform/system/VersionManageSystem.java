package com.symetor.mobile.platform.system;

import android.content.Context;

import com.symetor.mobile.platform.exception.NetworkException;
import com.symetor.mobile.platform.http.HttpClient;
import com.symetor.mobile.platform.http.HttpException;
import com.symetor.mobile.platform.http.Response;

import java.util.HashMap;

/**
 * 版本管理渠道: 查询应用版本, 调用方自行解析响应
 */
public class VersionManageSystem extends BaseSystem<Object> {

	private static VersionManageSystem versionManageSystem;

	public VersionManageSystem(Context context) {
		super(context);
	}

	public static VersionManageSystem getVersionManageSystem(Context context, HashMap<String, String> paras) {
		if (versionManageSystem == null) {
			versionManageSystem = new VersionManageSystem(context);
		}
		return versionManageSystem;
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
	public Response request_VersionManage(String url, HashMap<String, String> map) {
		// No cookie store is set or kept here, unlike the JS and picture channels.
		HttpClient httpClient = getHttpClient(null);
		setHttpClient(httpClient);
		try {
			// Returns the raw Response; any HTTP failure, including a non-200 status, becomes
			// NetworkException 01.
			return httpClient.post(url, getBasicNameValuePairs(map));
		} catch (HttpException he) {
			throw new NetworkException("01");
		}
	}
}
