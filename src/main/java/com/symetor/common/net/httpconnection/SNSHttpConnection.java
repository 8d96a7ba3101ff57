/*
 * Runs one HTTP request described by an MbsRequest and returns an MbsResult holding the status
 * code, body stream, headers or the caught exception. http4Result picks the path: GET and plain
 * POST go through Apache HttpClient with up to two attempts, sending cookies from the store
 * returned by MbsCookieEntity.getInstance() and saving Set-Cookie values back after each response.
 * A POST with file parameters uses HttpURLConnection and calls getHttpPostTargetUrl, resetUrlConn
 * and readFileParams2OutputStream in that order, so subclasses can change URL, headers and body.
 */
package com.symetor.common.net.httpconnection;

import android.content.Context;
import android.net.Proxy;
import android.net.wifi.WifiManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.symetor.mobile.platform.utils.MbsLogManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.message.BasicNameValuePair;

/**
 * 类说明：  封装http链接
 */
public class SNSHttpConnection {
    /**
     * Used only on the HttpClient paths, to read the system proxy and reach the Wi-Fi service.
     */
    private Context mContext;

    public SNSHttpConnection(Context context) {
        super();
        mContext = context;
    }

    /**
     * @param request
     * @return object
     */
    public MbsResult http4Result(MbsRequest request) {

        // A null request yields null and an empty URL throws; network failures inside the path
        // methods are caught and stored in the returned result instead of thrown.
        if (request == null) {
            return null;
        }
        MbsLogManager.logD(request.toString());

        MbsResult result = null;
        String url = request.getUrl();
        String method = request.getMethod().trim();
        if (url == null || "".equals(url)) {
            throw new RuntimeException("request url empty");
        }

        // Any method other than GET, compared ignoring case after trimming, is sent as a POST; the
        // file map alone chooses the path, so an empty but non-null map still goes to httpPost.
        if ("GET".equalsIgnoreCase(method)) {
            result = httpGetConn(request);
        } else {
            HashMap<String, File> fileParams = request.getFileParams();
            if (fileParams != null) {
                result = httpPost(request);
            } else {
                result = httpPostConn(request);
            }
        }

        MbsLogManager.logD(result.toString());
        return result;
    }

    /**
     * <p>
     * 方法描述：处理请求参数
     * </p>
     *
     * @param params 请求参数
     * @return 处理后字符串
     */
    public static String assembleParams(HashMap<String, String> params) {
        // Builds key=value pairs joined by "&" in map iteration order, URL-encoding values as
        // UTF-8 and leaving keys as given; null keys are skipped and null values become empty, so
        // {a: "x y"} gives "a=x+y". A null or empty map returns "", and an entry whose encoding
        // fails is logged and left out.
        StringBuffer buffer = new StringBuffer(512);
        String retvale = "";
        if (null != params && params.size() != 0) {
            for (Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                if (key != null) {
                    try {
                        String value = entry.getValue();
                        if (value == null)
                            value = "";

                        value = URLEncoder.encode(value, "UTF-8");
                        buffer.append(key).append("=").append(value).append("&");
                    } catch (Exception e) {
                        MbsLogManager.logE(e.toString());
                    }
                }
            }

            // Removes the "&" after the last pair; the length check covers a map whose keys were
            // all null, where nothing was appended.
            if (buffer.length() > 0) {
                buffer.deleteCharAt(buffer.length() - 1);
            }
            retvale = buffer.toString();
        }
        return retvale;
    }

    public static boolean isObjectEmpty(String obj) {
        return obj == null || "".equals(obj);
    }

    /**
     * 方法描述：将CookieEntity对象cookies成客户端需要保存在本地的字符串
     */
    private static String getCookies(MbsCookieEntity cookieEntity) {
        String cookieString = "";
        Map<String, String> mapCookie = cookieEntity.getCookies();
        // Values are joined with ";" and empty keys skipped; since saveCookieForHttp stores the
        // whole Set-Cookie value, attributes come along, so "sid=1; Path=/" and "t=2" give "sid=1;
        // Path=/;t=2". A null or empty map gives "".
        if (mapCookie != null && mapCookie.size() > 0) {
            StringBuilder sbCookie = new StringBuilder(200);
            Set<String> keys = mapCookie.keySet();
            for (String cookieKey : keys) {
                if (!isObjectEmpty(cookieKey)) {
                    String cook = mapCookie.get(cookieKey);
                    sbCookie.append(cook).append(";");
                }
            }
            cookieString = sbCookie.toString();
            if (cookieString.endsWith(";")) {
                cookieString = cookieString.substring(0, cookieString.length() - 1);
            }
        }
        return cookieString;
    }

    private MbsResult httpGetConn(MbsRequest conn) {
        MbsLogManager.logD("----------------httpGetConn--------------------");
        MbsResult respVo = new MbsResult(conn.isStringResult());
        MbsCookieEntity cookie = MbsCookieEntity.getInstance();
        try {
            MbsHttpUtils httpUtil = new MbsHttpUtils();
            HttpClient httpClient = httpUtil.getNewHttpClient(conn.soTimeOut);
            // The "?" is always appended and dealParams always drops the last character, which is
            // the trailing "&" or this "?" when no pair was added: URL U with {q: "1"} becomes
            // "U?q=1", with no params it stays "U".
            StringBuffer sb = new StringBuffer(conn.getUrl());
            sb.append("?");
            String uri = dealParams(sb, conn.getParams());

            HttpGet httpGet = new HttpGet(uri);
            //增加header
            HashMap<String, String> header = conn.getHeader();
            if (header != null && header.size() > 0) {
                Set<String> herder_set = header.keySet();
                for (String key : herder_set) {
                    httpGet.setHeader(key, header.get(key));
                }
            }
            // Incremented after each execute, and the loop stops once it exceeds 2: the first
            // attempt raises it to 2 and allows one retry, the second raises it to 3 and ends the
            // loop.
            int request_times = 1;
            String proxyhost = Proxy.getHost(mContext);
            int proxyport = Proxy.getPort(mContext);
            //判断是wifi还是2g3g
            WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            boolean repeat = true;
            while (repeat) {
                // Rebuilt on every attempt so cookies saved from the first response go out with
                // the retry.
                String strCookie = getCookies(cookie);
                if (!TextUtils.isEmpty(strCookie)) {
                    httpGet.setHeader("Cookie", strCookie);
                }
                HttpResponse httpResponse = null;
                // A proxy is used only when a proxy host is set and Wi-Fi is disabled; it becomes
                // the client's default route and is also passed to execute.
                if (proxyhost != null && !wifi.isWifiEnabled()) {
                    HttpHost proxy = new HttpHost(proxyhost, proxyport);
                    httpClient.getParams().setParameter(
                            ConnRoutePNames.DEFAULT_PROXY, proxy);
                    httpResponse = httpClient.execute(proxy, httpGet);
                } else {
                    httpResponse = httpClient.execute(httpGet);// 提交HTTP请求
                }
                request_times++;
                saveCookieForHttp(httpResponse, cookie);
                // 获取Http请求返回状态码
                int code = httpResponse.getStatusLine().getStatusCode();
                respVo.setResponseCode(code);
                MbsLogManager.logI("code =[" + code + "]");

                // Only 200, 701 and 702 attach the body stream and headers; after two other codes
                // the result carries just the last code.
                if (code == HttpStatus.SC_OK || code == 701
                        || code == 702) {
                    respVo.setInputStream(httpResponse.getEntity().getContent());
                    respVo.setHeader(getHeaders(httpResponse.getAllHeaders()));
                    repeat = false;
                }
                if (request_times > 2)
                    repeat = false;
            }
        } catch (Exception e) {
            MbsLogManager.logD(e.toString());
            // Exceptions from either attempt are not rethrown; the caller finds them in the
            // result, next to any code already stored.
            respVo.setConnExp(e);
        }
        return respVo;
    }

    private MbsResult httpPostConn(MbsRequest conn) {
        MbsLogManager.logD("----------------httpPostConn--------------------");
        MbsResult respVo = new MbsResult(conn.isStringResult());
        MbsCookieEntity cookie = MbsCookieEntity.getInstance();
        try {
            MbsHttpUtils httpUtil = new MbsHttpUtils();
            HttpClient httpClient = httpUtil.getNewHttpClient(conn.soTimeOut);
            HttpPost httppost = new HttpPost(conn.getUrl());
            //增加header
            HashMap<String, String> header = conn.getHeader();
            if (header != null && header.size() > 0) {
                Set<String> herder_set = header.keySet();
                for (String key : herder_set) {
                    httppost.setHeader(key, header.get(key));
                }
            }
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs = getNameValuePair(nameValuePairs, conn.getParams());
            // getNameValuePair returns null for a null parameter map; both null and an empty list
            // leave the post without an entity.
            if (nameValuePairs != null && nameValuePairs.size() > 0)
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            int request_times = 1;
            String proxyhost = Proxy.getHost(mContext);
            int proxyport = Proxy.getPort(mContext);
            WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            boolean repeat = true;
            while (repeat) {
                String strCookie = getCookies(cookie);
                if (!TextUtils.isEmpty(strCookie)) {
                    httppost.setHeader("Cookie", strCookie);
                }
                HttpResponse httpResponse = null;
                if (proxyhost != null && !wifi.isWifiEnabled()) {
                    HttpHost proxy = new HttpHost(proxyhost, proxyport);
                    httpClient.getParams().setParameter(
                            ConnRoutePNames.DEFAULT_PROXY, proxy);
                    httpResponse = httpClient.execute(proxy, httppost);
                } else {
                    httpResponse = httpClient.execute(httppost);// 提交HTTP请求
                }
                request_times++;
                saveCookieForHttp(httpResponse, cookie);
                int code = httpResponse.getStatusLine().getStatusCode();
                MbsLogManager.logI("code =[" + code + "]");
                respVo.setResponseCode(code);
                // Unlike the GET path, only 200 counts as success, so 701 and 702 also trigger the
                // retry.
                if (code == HttpStatus.SC_OK) {
                    respVo.setInputStream(httpResponse.getEntity().getContent());
                    respVo.setHeader(getHeaders(httpResponse.getAllHeaders()));
                    repeat = false;
                }
                if (request_times > 2)
                    repeat = false;
            }
        } catch (Exception e) {
            MbsLogManager.logE(e.toString());
            respVo.setConnExp(e);
        }
        return respVo;
    }

    /**
     * Fills and returns the passed list, skipping null keys and turning null values into empty
     * strings; a null map yields null rather than the list.
     */
    private List<NameValuePair> getNameValuePair(List<NameValuePair> nvps, Map<String, String> params) {
        if (params == null) {
            return null;
        }
        for (Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            if (key != null) {
                String val = entry.getValue();
                if (val == null)
                    val = "";
                nvps.add(new BasicNameValuePair(key, val));
            }
        }
        return nvps;
    }

    /**
     * Appends encoded pairs to a buffer that already ends with "?", so the buffer is never empty
     * and the last character is always removed. If UTF-8 encoding fails midway, pairs written so
     * far are kept.
     */
    private String dealParams(StringBuffer sb, Map<String, String> params) {
        if (params != null) {
            try {
                for (Entry<String, String> entry : params.entrySet()) {
                    String key = entry.getKey();
                    if (key != null) {
                        String value = entry.getValue();
                        if (value == null)
                            value = "";

                        value = URLEncoder.encode(value, "UTF-8");
                        sb.append(key).append("=").append(value).append("&");
                    }
                }
            } catch (UnsupportedEncodingException e) {
                MbsLogManager.logE(e.toString());
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }


    /**
     * 方法描述：http访问结果包头 cookie保存
     */
    private void saveCookieForHttp(HttpResponse httpResponse, MbsCookieEntity cookieEntity) {
        if (httpResponse != null) {
            Header[] heads = httpResponse.getAllHeaders();
            for (Header head : heads) {
                String headKey = head.getName();
                String headVal = head.getValue();
                // Only headers named exactly "Set-Cookie" are stored, keyed by the text before the
                // first "=" and holding the whole header value: "sid=abc; Path=/" goes under
                // "sid", and a value without "=" goes under "", which getCookies skips.
                if ("Set-Cookie".equals(headKey)) {
                    int index = headVal.indexOf("=");
                    String key = "";
                    if (index != -1) {
                        key = headVal.substring(0, index);
                    }
                    cookieEntity.addCookie(key, headVal);
                }
            }
        }
    }

    /**
     * Maps each header name to a one-element list; when a name repeats, such as two Set-Cookie
     * headers, only the last value remains. No headers gives null, not an empty map.
     */
    private Map<String, List<String>> getHeaders(Header[] heads) {
        Map<String, List<String>> map = null;
        List<String> value = null;
        if (heads != null && heads.length > 0) {
            map = new HashMap<String, List<String>>();
            for (int i = 0; i < heads.length; i++) {
                Header head = heads[i];
                if (head != null) {
                    value = new ArrayList<String>();
                    value.add(head.getValue());
                    map.put(head.getName(), value);
                }
            }
        }
        return map;
    }

    /**
     * Order is fixed: URL and connection settings before connect, body written to the output
     * stream, and getResponseCode only after the body hook returns.
     */
    private MbsResult httpPost(MbsRequest request) {


        HttpURLConnection urlConn = null;
        String targetURL = getHttpPostTargetUrl(request);
        MbsResult respVo = new MbsResult(request.isStringResult());
        int flash = 0;
        try {
            URL url = new URL(targetURL);
            if (flash == 0)
                urlConn = (HttpURLConnection) url.openConnection();

            // Must run before connect, since HttpURLConnection rejects changes to method and
            // request properties once connected.
            resetUrlConn(urlConn, request);
            // 连接
            urlConn.connect();
            HashMap<String, File> fileParams = request.getFileParams();

            OutputStream outputStream = urlConn.getOutputStream();

            readFileParams2OutputStream(urlConn, request, fileParams, outputStream);

            int code = urlConn.getResponseCode();
            MbsLogManager.logD("code=" + code);
            respVo.setResponseCode(code);
            // getInputStream throws for error statuses, so this inner catch keeps the stored
            // response code while leaving stream, encoding and headers unset.
            try {
                respVo.setInputStream(urlConn.getInputStream(), request.getCharsetName());
                respVo.setEncoding(urlConn.getContentEncoding());
                respVo.setHeader(urlConn.getHeaderFields());
                respVo.setContentLength(urlConn.getContentLength());
            } catch (Exception e) {
                MbsLogManager.logE("code exist but InputStream null:" + e.toString());
            }
        } catch (Exception e) {
            MbsLogManager.logE(e.toString());
            respVo.setConnExp(e);
        }
        return respVo;
    }

    @NonNull
    protected String getHttpPostTargetUrl(MbsRequest conn) {
        String targetURL;
        // The base version sends all request parameters in the query string, built as for GET.
        StringBuffer sb = new StringBuffer(conn.getUrl());
        sb.append("?");
        targetURL = dealParams(sb, conn.getParams());
        return targetURL;
    }

    //urlconnection
    protected void resetUrlConn(HttpURLConnection urlConn, MbsRequest request)
            throws Exception {
        //设置请求参数 -start
        urlConn.setRequestMethod("POST");// 提交模式
        urlConn.setConnectTimeout(request.soTimeOut);
        urlConn.setReadTimeout(request.readTimeOut);
        // Set before the custom headers, so a request header with the same name replaces these
        // defaults.
        urlConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        urlConn.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");
        urlConn.setDoInput(true); // 是否输入参数
        urlConn.setDoOutput(true);//是否允许输出
        urlConn.setUseCaches(false);
        HashMap<String, String> header = request.getHeader();
        if (header != null && header.size() >= 0) {
            Set<String> herder_set = header.keySet();
            for (String key : herder_set) {
                urlConn.setRequestProperty(key, header.get(key));
            }
        }
    }

    //urlconnection
    protected void readFileParams2OutputStream(HttpURLConnection urlConn, MbsRequest request, HashMap<String, File> fileParams, OutputStream outputStream)
            throws Exception {
        // Writes each file's raw bytes back to back through a 4 KiB buffer with no separators and
        // leaves the output stream open; http4Result only reaches httpPost with a non-null file
        // map.
        Set<Entry<String, File>> fileset = fileParams
                .entrySet();
        for (Entry<String, File> fileentry : fileset) {
            File file = fileentry.getValue();//得到文件
            InputStream fin = new FileInputStream(file);//将文件读入输入流
            int bytes = 0;
            byte[] tmp = new byte[4096];
            //把输入流的文件流输出到输出流
            while ((bytes = fin.read(tmp)) != -1) {
                outputStream.write(tmp, 0, bytes);
            }
            fin.close();
        }
    }

}
