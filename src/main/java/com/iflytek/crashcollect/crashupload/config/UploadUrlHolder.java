/*
 * Process-wide holder of the upload endpoint read by HeartbeatUploadHelper; getUrl returns null
 * until setUrl stores a value.
 */
package com.iflytek.crashcollect.crashupload.config;

import com.iflytek.crashcollect.text.StringUtils;

public class UploadUrlHolder{

	private static String url;

	public static void setUrl(String url) {
		if (StringUtils.isEmpty(url)) {
			return;
		}
		UploadUrlHolder.url = url;
		if (!UploadUrlHolder.url.startsWith("http://") && !UploadUrlHolder.url.startsWith("https://")) {
			UploadUrlHolder.url = "http://" + UploadUrlHolder.url;
		}
	}

	public static String getUrl() {
		return url;
	}
}
