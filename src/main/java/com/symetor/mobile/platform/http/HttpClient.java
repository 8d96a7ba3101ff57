package com.symetor.mobile.platform.http;

import com.symetor.mobile.platform.system.BaseSystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * 平台的HTTP客户端: 固定请求头、Cookie、编码; 每次响应的头交给 {@link BaseSystem} 取出后台必传参数
 */
public class HttpClient {

	/**
	 * Connect and read timeouts in milliseconds, 30 s each.
	 */
	private static final int TIMEOUT = 30000;

	private final DefaultHttpClient client;
	private String chartSet = "UTF-8";
	private HashMap<String, String> headers;

	public HttpClient() {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, TIMEOUT);
		client = new DefaultHttpClient(params);
	}

	public void setChartSet(String chartSet) {
		this.chartSet = chartSet;
	}

	/**
	 * 把当前编码设为请求内容的编码
	 */
	public void setHTTP_CONTENT_CHARSET() {
		// Uses chartSet as it is at call time; a later setChartSet needs another call here.
		HttpProtocolParams.setContentCharset(client.getParams(), chartSet);
	}

	public void setHeaders(HashMap<String, String> headers) {
		this.headers = headers;
	}

	public void setCookie(CookieStore cookieStore) {
		client.setCookieStore(cookieStore);
	}

	public CookieStore getCookie() {
		return client.getCookieStore();
	}

	public Response get(String url) throws HttpException {
		return execute(new HttpGet(url));
	}

	public Response post(String url, ArrayList<BasicNameValuePair> params) throws HttpException {
		HttpPost post = new HttpPost(url);
		if (params != null) {
			try {
				// The form body is encoded in chartSet; an unknown charset name fails here, before
				// anything is sent.
				post.setEntity(new UrlEncodedFormEntity(params, chartSet));
			} catch (java.io.UnsupportedEncodingException e) {
				throw new HttpRequestException(e);
			}
		}
		return execute(post);
	}

	private Response execute(HttpRequestBase request) throws HttpException {
		// Headers are applied again on every request; setHeader replaces any header of the same
		// name.
		if (headers != null) {
			for (Map.Entry<String, String> h : headers.entrySet()) {
				request.setHeader(h.getKey(), h.getValue());
			}
		}
		try {
			HttpResponse response = client.execute(request);
			int status = response.getStatusLine().getStatusCode();
			// Headers go to BaseSystem before the status check, so error responses update them
			// too.
			BaseSystem.setResponseHeaders(response.getAllHeaders());
			// Any status other than 200 counts as a failure, including other 2xx codes.
			if (status != 200) {
				throw new HttpRequestException("HTTP " + status, status);
			}
			// The body is read inside the try, so read errors are wrapped as well.
			return new Response(response);
		} catch (HttpException e) {
			// Rethrown unchanged so an exception carrying a status is not wrapped a second time.
			throw e;
		} catch (Exception e) {
			throw new HttpRequestException(e);
		}
	}
}
