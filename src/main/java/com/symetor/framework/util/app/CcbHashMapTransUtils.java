/*
 * Converts string key-value data between HashMap, Bundle, query-string and Uri forms.
 * hashMap2UrlQueryString joins entries into a key=value&... string, and urlQueryString2HashMap
 * parses such text back by turning it into a Uri and passing that to uri2HashMap. The Bundle
 * conversions copy entries one key at a time. The Bundle conversions and urlQueryString2HashMap
 * return null for null or empty input, while hashMap2UrlQueryString returns an empty string.
 */
package com.symetor.framework.util.app;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.symetor.mobile.platform.utils.MbsLogManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * 一些HashMap格式的数据之间的转换.
 */
public class CcbHashMapTransUtils {

    private static final String TAG = CcbHashMapTransUtils.class.getSimpleName();

    /**
     * HashMap转换成Bundle.
     *
     * @param hashMap hashMap参数
     * @return bundle
     */
    @Nullable
    public static Bundle hashMap2bundle(HashMap<String, String> hashMap) {
        MbsLogManager.logI("hashMap2bundle() hashMap = " + hashMap + ",");

        Bundle bundle = null;
        // An empty map gives null rather than an empty Bundle, so callers must handle null.
        if (hashMap != null && hashMap.size() > 0) {
            bundle = new Bundle();
            Set<String> keySet = hashMap.keySet();
            for (String key : keySet) {
                bundle.putString(key, hashMap.get(key));
            }
            MbsLogManager.logI(" bundle = " + bundle + ",");
        } else {
            MbsLogManager.logW("hashMap is empty. return null.");
        }
        return bundle;
    }

    /**
     * Bundle转换成HashMap.
     *
     * @param bundle bundle参数
     * @return hashMap
     */
    @Nullable
    public static HashMap<String, String> bundle2HashMap(Bundle bundle) {
        MbsLogManager.logI("bundle2hashMap()  bundle = " + bundle + ",");

        HashMap<String, String> hashMap = null;
        if (bundle != null && bundle.size() > 0) {
            hashMap = new HashMap<>();
            Set<String> keySet = bundle.keySet();
            for (String key : keySet) {
                // getString returns null for a value that is not a String, so such keys are kept
                // with a null value.
                hashMap.put(key, bundle.getString(key));
            }
            MbsLogManager.logI(" hashMap = " + hashMap + ",");
        } else {
            MbsLogManager.logW("bundle is empty. return null.");
        }
        return hashMap;
    }

    /**
     * HashMap转换成可读的UrlQueryString.
     *
     * @param hashMap hashMap参数
     * @return UrlQueryString
     */
    public static String hashMap2UrlQueryString(HashMap<String, String> hashMap) {
        MbsLogManager.logI("hashMap2UrlQueryString() hashMap = " + hashMap + ",");

        StringBuilder queryBuilder = new StringBuilder();
        String result = "";
        if (hashMap != null && hashMap.size() > 0) {

            Set<String> keySet = hashMap.keySet();
            // Entries follow HashMap iteration order, which is unspecified; keys and values are
            // inserted as given without URL encoding, and a null value is written as the text
            // null.
            for (String key : keySet) {
                queryBuilder.append(String
                        .format("%s=%s", key, hashMap.get(key)));
                queryBuilder.append("&");
            }
            // Removes the trailing & added after the last entry; for {a=1, b=2} the builder holds
            // a=1&b=2& and becomes a=1&b=2, in either order. The map is non-empty here, so the
            // builder is never empty.
            queryBuilder.replace(queryBuilder.length() - 1, queryBuilder.length(), "");
            result = String.valueOf(queryBuilder);
            MbsLogManager.logI(" result = " + result + ",");

        } else {
            MbsLogManager.logW("hashMap is empty. return null.");
        }

        return result;

    }

    @Nullable
    /**
     * 将形如"bb=kkk&cc=333"这样的字符串转换为HashMap.
     *
     * @param queryString 待转换的String.
     * @return HashMap.
     */
    public static HashMap<String, String> urlQueryString2HashMap(String queryString) {
        MbsLogManager.logI("urlQueryString2HashMap() queryString = " + queryString + ",");

        HashMap<String, String> hashMap = null;
        if (TextUtils.isEmpty(queryString)) {
            MbsLogManager.logW("queryString is empty. return null.");
        } else {
            // A bare string such as a=1&b=2 parses as a relative hierarchical Uri whose path is
            // the whole text, so it has no query and yields an empty map; text starting with ?,
            // such as ?a=1, already has a query and is resolved here.
            Uri uri = Uri.parse(queryString);
            // Query methods on an opaque Uri such as sms:1 throw UnsupportedOperationException, so
            // opaque input skips straight to the fallback below.
            hashMap = uri.isHierarchical() ? CcbHashMapTransUtils.uri2HashMap(uri) : null;
            if (!(hashMap != null && hashMap.size() > 0)) {
                String fakeUrlPefefix = "http://abc.com?";
                // Drops a leading & or ? so that, after the prefix's own ?, the first key is
                // neither empty nor prefixed with ?.
                if (queryString.startsWith("&") || queryString.startsWith("?")) {
                    queryString = queryString.substring(1, queryString.length());
                }
                // Prepending an absolute http URL ending in ? makes the whole text the query; for
                // &a=1&b=2 the query becomes a=1&b=2 and the map {a=1, b=2}.
                uri = Uri.parse(fakeUrlPefefix + queryString);
                hashMap = CcbHashMapTransUtils.uri2HashMap(uri);
            }


        }

        return hashMap;

    }

    @Nullable
    /**
     * 将形如"aa=3456&bb=kkk&cc=333"这样的URI转换为HashMap.
     *
     * @param data 待转换的URI.
     * @return HashMap.
     */
    public static HashMap<String,String> uri2HashMap(Uri data) {
        MbsLogManager.logI("uri2HashMap() data = " + data + ",");
        HashMap<String, String> hashMap = null;

        if (data == null) {
            MbsLogManager.logW("data is empty. return null.");
        } else {
            // Each distinct name appears once, and getQueryParameter returns the first decoded
            // value, so a=1&a=2 gives {a=1}; a non-null Uri without a query gives an empty map,
            // not null.
            Set<String> queryParameterNames = data.getQueryParameterNames();
            Iterator<String> iterator = queryParameterNames.iterator();
            hashMap = new HashMap<>();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = data.getQueryParameter(key);
                hashMap.put(key, value);
            }
            MbsLogManager.logI(" hashMap = " + hashMap + ",");

        }
        return hashMap;

    }
}
