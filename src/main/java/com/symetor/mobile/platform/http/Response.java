package com.symetor.mobile.platform.http;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

/**
 * 一次HTTP请求的响应: 状态码与(已读出的)正文
 */
public class Response {

	private final int statusCode;
	private final byte[] body;

	public Response(HttpResponse response) throws IOException {
		this.statusCode = response.getStatusLine().getStatusCode();
		HttpEntity entity = response.getEntity();
		// The whole body is read here, so the bytes can be read again later; no entity gives an
		// empty array.
		this.body = entity == null ? new byte[0] : EntityUtils.toByteArray(entity);
	}

	public int getStatusCode() {
		return statusCode;
	}

	public byte[] asBytes() {
		return body;
	}

	/**
	 * @param charset 正文的编码
	 * @param isCallIso_Gbk 为true时正文按GBK读出(后台以GBK返回而未声明编码)
	 */
	public String asString(String charset, boolean isCallIso_Gbk) throws UnsupportedEncodingException {
		// When true, charset is ignored.
		if (isCallIso_Gbk) {
			return new String(body, "GBK");
		}
		// A null or empty charset falls back to UTF-8.
		return new String(body, charset == null || charset.length() == 0 ? "UTF-8" : charset);
	}
}
