package com.symetor.request;

import Log.BTCLogManager;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * GET请求后台 (TSM/EBS), 参数放在URL中
 */
public class HttpUtil {

	private static final int TIMEOUT = 30000;

	private String url;
	private HttpClient httpClient;

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @return 新建的HttpClient (30秒超时)
	 */
	public HttpClient getHttpClient() {
		// Builds a new client. The connect and socket read timeouts are both 30 seconds.
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, TIMEOUT);
		return new DefaultHttpClient(params);
	}

	public void setHttpClient(HttpClient httpClient) {
		this.httpClient = httpClient;
	}

	/**
	 * @return 响应正文(按ISO-8859-1原样读出); 失败时为""
	 */
	public String doGet(List<NameValuePair> params) {
		// The client is built once on first use and reused by later calls unless one was set.
		if (httpClient == null) {
			httpClient = getHttpClient();
		}
		String query = URLEncodedUtils.format(params, "UTF-8");
		// Parameters are UTF-8 URL-encoded and appended with '&' when the URL already has a query.
		String target = url + (url.indexOf('?') < 0 ? "?" : "&") + query;
		try {
			HttpResponse response = httpClient.execute(new HttpGet(target));
			// Non-200 statuses and exceptions both return "", so callers cannot tell them apart
			// from an empty body.
			if (response.getStatusLine().getStatusCode() != 200) {
				BTCLogManager.logI("HttpUtil,status=" + response.getStatusLine().getStatusCode());
				return "";
			}
			// ISO-8859-1 maps each byte to one char, so the raw bytes survive. CharsetUtil.ISO2GBK
			// can turn them back into GBK text.
			return EntityUtils.toString(response.getEntity(), "ISO-8859-1");
		} catch (Exception e) {
			BTCLogManager.logI("HttpUtil,doGet exception:" + e.toString());
			return "";
		}
	}
}
