package com.symetor.common.net.httpconnection;

import org.apache.http.Header;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * HttpClient工具：按超时生成客户端，把响应头整理成名称到取值列表的表。
 */
public class MbsHttpUtils {

    /** 新建一个连接和读取都用给定超时（毫秒）的HttpClient */
    public HttpClient getNewHttpClient(int timeOut) {
        HttpParams params = new BasicHttpParams();
        // Zero or a negative value falls back to 30 seconds. The same value is used for both the
        // connect timeout and the socket read timeout.
        int t = timeOut > 0 ? timeOut : 30 * 1000;
        HttpConnectionParams.setConnectionTimeout(params, t);
        HttpConnectionParams.setSoTimeout(params, t);
        HttpProtocolParams.setContentCharset(params, "UTF-8");
        return new DefaultHttpClient(params);
    }

    /** 响应头转为表，同名头的取值按出现顺序放在一个列表里；没有头时返回null */
    public static Map<String, List<String>> getHeaders(Header[] headers) {
        // Returns null rather than an empty map, so callers must check for it.
        if (headers == null || headers.length == 0) {
            return null;
        }
        // Header order is kept. Names match by exact case, so different casing gives separate
        // lists.
        Map<String, List<String>> map = new LinkedHashMap<String, List<String>>();
        for (Header header : headers) {
            if (header == null) {
                continue;
            }
            List<String> values = map.get(header.getName());
            if (values == null) {
                values = new ArrayList<String>();
                map.put(header.getName(), values);
            }
            values.add(header.getValue());
        }
        return map;
    }
}
