/*
 * Sends one HTTP request described by an MbsRequest and packs the outcome into an MbsResult.
 * http4Result checks the request, runs the HTTPS hook, then sends GET to httpGetConn and every
 * other method to httpPostConn. Both paths build a new client with the request's socket timeout,
 * copy the request headers, and attach stored cookies from the shared CcbCookieManager. They go
 * through the system proxy only when Wi-Fi is off, and they save the response headers back to the
 * same cookie manager. The Context is used only to read the proxy settings and the Wi-Fi service.
 */
package com.symetor.common.net.httpconnection;

import android.content.Context;
import android.net.Proxy;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.symetor.mobile.platform.utils.MbsLogManager;

import java.io.InputStream;
import java.util.HashMap;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.StringEntity;

public class CommonHttpConnection {
	/**
	 * Needed by both request paths for the proxy and Wi-Fi lookups; with a null context those
	 * lookups throw inside the try block, so the exception ends up stored in the result.
	 */
	private Context mContext = null;

	public CommonHttpConnection(Context context) {
		mContext = context;
	}

	public static void enableAllHttps() {
		MbsX509TrustManager.httpsAllowHostNameVerifier();
	}

	/**
	 * Returns null for a null request and throws RuntimeException for a null or empty URL;
	 * getMethod must not return null, because it is trimmed before any check. The match ignores
	 * case and surrounding spaces, so " get " is sent as GET, while anything else, including PUT
	 * or an empty string, is sent as POST.
	 */
	public MbsResult http4Result(MbsRequest request) {
		if (request == null) {
			return null;
		}
		MbsLogManager.logD(request.toString());
		String url = request.getUrl();
		String method = request.getMethod().trim();
		if (url == null || "".equals(url)) {
			throw new RuntimeException("request url empty");
		}

		// Runs on every call, before either branch builds its client.
		CommonHttpConnection.enableAllHttps();

		MbsResult result;
		if ("GET".equalsIgnoreCase(method)) {
			result = httpGetConn(request);
		} else {
			result = httpPostConn(request);
		}
		// Never null here, because both branches catch Exception and return the result object they
		// created first.
		MbsLogManager.logD(result.toString());
		return result;
	}

	private MbsResult httpGetConn(MbsRequest request) {
		MbsResult result = new MbsResult(request.isStringResult());
		try {
			MbsLogManager.logD("----------------httpGetConn--------------------");
			MbsHttpUtils httpUtil = new MbsHttpUtils();
			HttpClient httpClient = httpUtil.getNewHttpClient(request.soTimeOut);

			// add params
			StringBuffer sb = new StringBuffer(request.getUrl());
			// The '?' is always appended, and dealParams removes it again when there are no
			// params, so a URL base gives base?a=1 with params a=1 and just base with none.
			sb.append("?");
			String uri = dealParams(sb, request.getStringParams());
			HttpGet httpGet = new HttpGet(uri);
			HashMap<String, String> header = request.getHeader();
			if (header != null && header.size() > 0) {
				for (String field : header.keySet()) {
					httpGet.setHeader(field, header.get(field));
				}
			}

			String proxyhost = Proxy.getHost(mContext);
			int proxyport = Proxy.getPort(mContext);
			WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
			// Cookies are looked up for the full URI, query string included, and the request
			// headers; setHeader replaces any Cookie entry copied from the request header map
			// above.
			String cookies = CcbCookieManager.getInstance().getCookies(httpGet.getURI(), header);
			if (!TextUtils.isEmpty(cookies)) {
				httpGet.setHeader("Cookie", cookies);
			}
			HttpResponse httpResponse;
			// The proxy is used only when a proxy host is set and Wi-Fi is switched off; with
			// Wi-Fi enabled the request goes direct even if a proxy is configured.
			if (proxyhost != null && !wifi.isWifiEnabled()) {
				HttpHost proxy = new HttpHost(proxyhost, proxyport);
				httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
				httpResponse = httpClient.execute(proxy, httpGet);
			} else {
				httpResponse = httpClient.execute(httpGet);
			}

			// All response headers go to the cookie manager before the status check, whatever the
			// status code is.
			CcbCookieManager.getInstance().saveCookies(httpGet.getURI(), httpResponse.getAllHeaders());

			final int code = httpResponse.getStatusLine().getStatusCode();

			result.setResponseCode(code);
			MbsLogManager.logI("code =[" + code + "]");
			// Only 200, 701 and 702 attach the body stream and headers; for any other code the
			// result carries just the status code. The stream is handed over open and is neither
			// read nor closed here.
			if (code == HttpStatus.SC_OK || code == 701
					 || code == 702) {
				String charset = request.getCharsetName();
				InputStream in = httpResponse.getEntity().getContent();
				// A null or empty charset from the request falls back to UTF-8.
				charset = TextUtils.isEmpty(charset) ? "UTF-8" : charset;
				result.setInputStream(in, charset);
                result.setHeader(MbsHttpUtils.getHeaders(httpResponse.getAllHeaders()));
			}
		} catch (Exception ex) {
			MbsLogManager.logD(ex.toString());
			// Failures are not rethrown: the exception is stored and the partly filled result is
			// returned, so a failure in getContent after setResponseCode leaves both the code and
			// the exception in the result.
			result.setConnExp(ex);
		} 
		return result;
	}

	/**
	 * Same flow as httpGetConn, except that the URL is used as given and the string params become
	 * the request body.
	 */
	private MbsResult httpPostConn(MbsRequest request) {
		MbsResult result = new MbsResult(request.isStringResult());
		try {
			MbsLogManager.logD("----------------httpPostConn--------------------");
			MbsHttpUtils httpUtil = new MbsHttpUtils();
			HttpClient httpClient = httpUtil.getNewHttpClient(request.soTimeOut);
			HttpPost httppost = new HttpPost(request.getUrl());

			HashMap<String, String> header = request.getHeader();
			if (header != null && header.size() > 0) {
				for (String field : header.keySet()) {
					httppost.setHeader(field, header.get(field));
				}
			}

			if (!TextUtils.isEmpty(request.getStringParams())) {
				// The body is always encoded as UTF-8, whatever the request's charset name, which
				// is only passed on with the response stream; empty params send no entity.
				httppost.setEntity(new StringEntity(request.getStringParams(), "UTF-8"));
			}

			String proxyhost = Proxy.getHost(mContext);
			int proxyport = Proxy.getPort(mContext);
			WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
			String cookies = CcbCookieManager.getInstance().getCookies(httppost.getURI(), header);
			if (!TextUtils.isEmpty(cookies)) {
				httppost.setHeader("Cookie", cookies);
			}
			HttpResponse httpResponse;
			if (proxyhost != null && !wifi.isWifiEnabled()) {
				HttpHost proxy = new HttpHost(proxyhost, proxyport);
				httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
				httpResponse = httpClient.execute(proxy, httppost);
			} else {
				httpResponse = httpClient.execute(httppost);
			}

			CcbCookieManager.getInstance().saveCookies(httppost.getURI(), httpResponse.getAllHeaders());

			final int code = httpResponse.getStatusLine().getStatusCode();
			MbsLogManager.logI("code =[" + code + "]");
			result.setResponseCode(code);
			if (code == HttpStatus.SC_OK
					|| code == 701
					|| code == 702) {
				String charset = request.getCharsetName();
				InputStream in = httpResponse.getEntity().getContent();
				charset = TextUtils.isEmpty(charset) ? "UTF-8" : charset;
				result.setInputStream(in, charset);
                result.setHeader(MbsHttpUtils.getHeaders(httpResponse.getAllHeaders()));
			}
		} catch (Exception ex) {
            MbsLogManager.logE(ex.toString());
			result.setConnExp(ex);
		}
		return result;
	}

    /**
     * Depends on the caller having appended a separator. Non-empty params are added after it;
     * otherwise the last character, the '?', is dropped. The length check guards only an empty
     * buffer, which httpGetConn never passes, since it always appends '?' to the URL.
     */
    private String dealParams(StringBuffer sb, String params) {
        if (!TextUtils.isEmpty(params)) {
            sb.append(params);
        } if (sb.length() > 0 && TextUtils.isEmpty(params)){
			sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }
}
