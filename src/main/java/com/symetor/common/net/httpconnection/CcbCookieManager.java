package com.symetor.common.net.httpconnection;

import android.text.TextUtils;

import org.apache.http.Header;

import java.net.URI;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 按主机保存服务端下发的Cookie（Set-Cookie），下次访问同一主机时带上。
 */
public class CcbCookieManager {

    private static CcbCookieManager instance;

    /**
     * Keyed by host only. Port, path and scheme are ignored, and stored cookies never expire.
     */
    private final Map<String, Map<String, String>> cookiesByHost = new HashMap<String, Map<String, String>>();

    private CcbCookieManager() {
    }

    public static synchronized CcbCookieManager getInstance() {
        if (instance == null) {
            instance = new CcbCookieManager();
        }
        return instance;
    }

    /** 该地址应带的Cookie串；请求头里已有Cookie时合并在前 */
    public synchronized String getCookies(URI uri, HashMap<String, String> header) {
        StringBuilder sb = new StringBuilder();
        // Cookie headers already on the request come first, then stored cookies joined with "; ".
        // Example: header "a=1" plus stored b=2 gives "a=1; b=2".
        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                if ("Cookie".equalsIgnoreCase(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                    sb.append(entry.getValue());
                }
            }
        }
        // A null URI or an unknown host adds nothing.
        Map<String, String> cookies = uri == null ? null : cookiesByHost.get(uri.getHost());
        if (cookies != null) {
            for (Map.Entry<String, String> entry : cookies.entrySet()) {
                if (sb.length() > 0) {
                    sb.append("; ");
                }
                sb.append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return sb.toString();
    }

    /** 记下响应中的Set-Cookie */
    public synchronized void saveCookies(URI uri, Header[] headers) {
        if (uri == null || headers == null) {
            return;
        }
        Map<String, String> cookies = cookiesByHost.get(uri.getHost());
        for (Header header : headers) {
            if (header == null || !"Set-Cookie".equalsIgnoreCase(header.getName())) {
                continue;
            }
            String value = header.getValue();
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            // Only the name=value part before the first ';' is kept, so attributes such as Path or
            // Expires are dropped. The name must not be empty.
            String pair = value.split(";", 2)[0];
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            // The per-host map is created only when a valid cookie arrives. Insertion order is
            // kept, and a repeated name overwrites its value.
            if (cookies == null) {
                cookies = new LinkedHashMap<String, String>();
                cookiesByHost.put(uri.getHost(), cookies);
            }
            cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
        }
    }

    public synchronized void clear() {
        cookiesByHost.clear();
    }
}
