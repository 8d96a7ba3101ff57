/*
 * Runs HTTP and HTTPS requests and reports every outcome as an HttpResponse instead of throwing.
 * Callers either call get or post on the calling thread, or use sendWithHandler or
 * sendWithCallback, which start a RequestThread that turns the parameter map into a string and
 * calls get or post. Both paths go through request, which checks the URL and network, configures
 * the connection (configureHttps for HTTPS, configureConnection otherwise), writes any POST body,
 * and collects status, headers and body. One shared client comes from getInstance, and its cookie
 * field carries the last saved Set-Cookie value into every later request.
 */
package com.ralmetra.d;

import android.os.Handler;

import com.ralmetra.contact.SDKConfig;
import com.ralmetra.contact.ProductWebHelper;
import com.ralmetra.e.TraceIdManager;
import com.ralmetra.g.DeviceUtil;
import com.ralmetra.g.NetworkUtil;
import com.ralmetra.g.StringUtil;
import com.ralmetra.g.ToastUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

public class NetClientImpl implements NetClient {

    public static final String TAG = "cobp_isfxdf";
    public static NetClient instance;

    /**
     * Both timeouts are in milliseconds, so 45 * 1000 gives 45 seconds for connecting and 45
     * seconds for each read.
     */
    private int connectTimeout = 45 * 1000;
    private int readTimeout = 45 * 1000;
    /**
     * Shared by all requests on this client: readBody overwrites it and both configure methods
     * send it back as the Cookie header.
     */
    private String cookie;

    private NetClientImpl() {
    }

    /**
     * The only way to get a client, since the constructor is private; the second null check inside
     * the lock keeps two racing callers from each creating an instance.
     */
    public static NetClient getInstance() {
        if (instance == null) {
            synchronized (NetClientImpl.class) {
                if (instance == null) {
                    instance = new NetClientImpl();
                }
            }
        }
        return instance;
    }


    @Override
    public void sendWithHandler(int method, String url, Map<String, Object> params, Handler handler) {
        // Returns at once; the response is posted to the handler as a Message whose what field is
        // the method code and whose obj is the HttpResponse.
        new RequestThread(method, url, params, handler).start();
    }

    @Override
    public void sendWithCallback(int method, String url, Map<String, Object> params, ResponseCallback callback) {
        // The callback runs on the new worker thread, not on the caller's thread, so callers that
        // touch UI must switch threads themselves.
        new RequestThread(method, url, params, callback).start();
    }

    private class RequestThread extends Thread {
        private String url;
        private Map<String, Object> params;
        private int method;
        private ResponseCallback callback = null;
        private Handler handler = null;

        /**
         * Only one of handler or callback is set per thread, so run delivers through exactly one
         * of them.
         */
        public RequestThread(int method, String url, Map<String, Object> params, Handler handler) {
            this.method = method;
            this.url = url;
            this.params = params;
            this.handler = handler;
        }

        public RequestThread(int method, String url, Map<String, Object> params, ResponseCallback callback) {
            this.method = method;
            this.url = url;
            this.params = params;
            this.callback = callback;
        }

        @Override
        public void run() {
            // A null map becomes an empty string, so request then sends no query string for GET
            // and an empty body for POST.
            String body = params == null ? "" : b.a.a.Json.toJsonString(params);
            // Only a code equal to RequestMethod.GET.ordinal() selects GET; any other int,
            // including an unknown one, is sent as POST.
            HttpResponse response = method == RequestMethod.GET.ordinal() ? get(url, body) : post(url, body);
            if (handler != null) {
                android.os.Message message = handler.obtainMessage(method, response);
                handler.sendMessage(message);
            }
            if (callback != null) {
                callback.onResponse(response);
            }
        }

    }

    /**
     * A 200 reply with an empty body is turned into a failure here, so callers can treat isSuccess
     * as a guarantee of a non-empty body.
     */
    private HttpResponse processResponse(HttpResponse response) {
        if (response.isSuccess() && StringUtil.isEmpty(response.getBody())) {
            response.setSuccess(false);
            response.setMessage("服务器回复为空");
        }
        return response;
    }

    @Override
    public HttpResponse get(String url, String params) {
        return request(true, url, params);
    }

    @Override
    public HttpResponse post(String url, String params) {
        return request(false, url, params);
    }

    private HttpResponse request(boolean isGet, String url, String params) {
        // Early returns give a failed response with a message rather than an exception, so every
        // caller path gets an HttpResponse.
        if (StringUtil.isEmpty(url)) {
            HttpResponse response = new HttpResponse(false);
            response.setMessage("请求地址为空");
            return response;
        }
        // The network check is skipped when no context is set, so the request is then tried anyway
        // and a missing network shows up as the IOException failure.
        if (ProductWebHelper.getContext() != null && !NetworkUtil.isNetworkAvailable(ProductWebHelper.getContext())) {
            HttpResponse response = new HttpResponse(false);
            response.setMessage(SDKConfig.NETWORK_UNAVAILABLE);
            return response;
        }
        HttpURLConnection con = null;
        try {
            String target = isGet && !StringUtil.isEmpty(params) ? url + (url.contains("?") ? "&" : "?") + params : url;
            con = (HttpURLConnection) new java.net.URL(target).openConnection();
            if (con instanceof HttpsURLConnection) {
                // The original url, not target, is passed on, so the custom-URL check looks only
                // at the address without the appended params.
                con = configureHttps(isGet, (HttpsURLConnection) con, url);
            }
            // The instanceof test keeps an HTTPS connection from being configured twice; only
            // plain HTTP connections reach configureConnection.
            if (con != null && !(con instanceof HttpsURLConnection)) {
                con = configureConnection(isGet, con, isGet ? RequestMethod.GET : RequestMethod.POST, url);
            }
            // A null connection here only comes from a configure method rejecting a custom header,
            // which is why this specific message is used.
            if (con == null) {
                HttpResponse response = new HttpResponse(false);
                response.setMessage("自定义http请求头数据格式错误");
                return response;
            }
            if (!isGet) {
                // getOutputStream starts the request, so all headers must be set before this
                // point; the body is the params string encoded as UTF-8.
                java.io.OutputStream out = con.getOutputStream();
                out.write((params == null ? "" : params).getBytes("UTF-8"));
                out.close();
            }
            int status = con.getResponseCode();
            // Only status 200 counts as success; 201 or 204, for example, are reported as failures
            // carrying the server's status message.
            HttpResponse response = new HttpResponse(status == HttpURLConnection.HTTP_OK);
            response.setCode(String.valueOf(status));
            for (Map.Entry<String, java.util.List<String>> entry : con.getHeaderFields().entrySet()) {
                // The status line appears in getHeaderFields under a null key, so it is skipped
                // and only real headers are copied, one entry per value.
                if (entry.getKey() != null) {
                    for (String value : entry.getValue()) {
                        response.addHeader(entry.getKey(), value);
                    }
                }
            }
            if (response.isSuccess()) {
                response.setBody(readBody(con));
            } else {
                response.setMessage(con.getResponseMessage());
            }
            return processResponse(response);
        } catch (IOException e) {
            HttpResponse response = new HttpResponse(false);
            response.setMessage("网络连接异常");
            return response;
        } finally {
            // Runs on every return path, including the early failure returns inside the try, so
            // each opened connection is released.
            if (con != null) {
                con.disconnect();
            }
        }
    }

    private String readBody(HttpURLConnection connection) throws IOException {
        String body = "";
        // The reader uses the platform default charset, and readLine drops line breaks, so a body
        // of "a\nb" is returned as "ab".
        InputStreamReader reader = new InputStreamReader(connection.getInputStream());
        BufferedReader bufferedReader = new BufferedReader(reader);
        String line;
        while ((line = bufferedReader.readLine()) != null) {
            body += line;
        }
        reader.close();
        // Only a non-empty Set-Cookie value replaces the stored cookie, and since readBody runs
        // only for status 200, failed replies never change it.
        String Cookie = connection.getHeaderField("set-cookie");
        if (Cookie != null && Cookie.length() > 0) {
            this.cookie = Cookie;
        }
        return body;
    }

    /**
     * Returns null when a custom header cannot be turned into text, which request reports as a
     * header format error.
     */
    private HttpURLConnection configureConnection(boolean isGet, HttpURLConnection con, RequestMethod method, String url) throws ProtocolException {
        con.setDoOutput(!isGet);
        con.setDoInput(true);
        con.setConnectTimeout(this.connectTimeout);
        con.setReadTimeout(this.readTimeout);
        con.setRequestMethod(method.getValue());
        con.setUseCaches(false);
        // URLs containing the custom mark get the cached header map plus APPID; all other URLs get
        // the device and token headers instead.
        if (url.contains(SDKConfig.customUrlMark)) {
            Map<?, ?> maps = ProductWebHelper.getCache();
            if (maps != null && !checkMap(maps)) {
                for (Map.Entry<?, ?> entity : maps.entrySet()) {
                    Object key = entity.getKey();
                    Object value = entity.getValue();
                    // A null key aborts the whole request after a toast, even if earlier entries
                    // were already added; a null value is allowed and sent as an empty string.
                    if (key == null) {
                        ToastUtil.show(ProductWebHelper.getContext(), "自定义http请求头数据格式错误");
                        return null;
                    }
                    String k = toText(key);
                    String v = toText(value);
                    // toText returns this marker for unsupported types, so a key or value whose
                    // own text equals the marker is rejected the same way.
                    if (k.equals("格式错误") || v.equals("格式错误")) {
                        ToastUtil.show(ProductWebHelper.getContext(), "自定义http请求头数据格式错误");
                        return null;
                    }
                    con.addRequestProperty(k, v);
                }
            }
            con.addRequestProperty("APPID", SDKConfig.appKey);
        } else {

            con.addRequestProperty("MAC_Adr", NetworkUtil.getMacAddress(ProductWebHelper.getContext()));   //mac地址
            con.addRequestProperty("APP_Token", SDKConfig.appToken); //token
            con.addRequestProperty("Txn_ModDsc", "android"); //终端类型
            con.addRequestProperty("Sys_Evt_Trace_Id", TraceIdManager.getInstance().getTraceId()); //日志跟踪码
            con.addRequestProperty("IP_Adr", NetworkUtil.getIpAddress());      //设备ip地址
            con.addRequestProperty("Eqmt_ID_No", DeviceUtil.getDeviceId()); //设备id
        }
        // APP_Key is sent on both branches, so custom-URL requests carry the app key twice, under
        // APPID and APP_Key.
        con.addRequestProperty("APP_Key", SDKConfig.appKey); //应用标识
        if (isGet) {
            con.addRequestProperty("Content-type", "application/json");
        } else {
            con.addRequestProperty("Content-type", "application/x-www-form-urlencoded");
        }

        if (!StringUtil.isEmpty(this.cookie)) {
            // setRequestProperty replaces rather than adds, so at most one Cookie header is sent,
            // holding the last saved value.
            con.setRequestProperty("Cookie", this.cookie);
        }
        return con;
    }

    //https请求
    private HttpsURLConnection configureHttps(boolean isGet, HttpsURLConnection con, String url) {
        // Mirrors configureConnection, but first installs the hostname verifier and a TLS socket
        // factory built around the delegating trust manager below.
        SSLContext context;
        try {
            con.setHostnameVerifier(hostnameVerifier);
            context = SSLContext.getInstance("TLS");
            context.init(null, new X509TrustManager[]{trustManager}, new SecureRandom());
            con.setSSLSocketFactory(context.getSocketFactory());
            con.setDoOutput(!isGet);
            con.setDoInput(true);
            con.setConnectTimeout(this.connectTimeout);
            con.setReadTimeout(this.readTimeout);
            con.setRequestMethod(isGet ? RequestMethod.GET.getValue() : RequestMethod.POST.getValue());
            con.setUseCaches(false);

            if (url.contains(SDKConfig.customUrlMark)) {
                Map<?, ?> maps = ProductWebHelper.getCache();
                if (maps != null && !checkMap(maps)) {
                    for (Map.Entry<?, ?> entity : maps.entrySet()) {
                        Object key = entity.getKey();
                        Object value = entity.getValue();
                        if (key == null) {
                            ToastUtil.show(ProductWebHelper.getContext(), "自定义http请求头数据格式错误");
                            return null;
                        }
                        String k = toText(key);
                        String v = toText(value);
                        if (k.equals("格式错误") || v.equals("格式错误")) {
                            ToastUtil.show(ProductWebHelper.getContext(), "自定义http请求头数据格式错误");
                            return null;
                        }
                        con.addRequestProperty(k, v);
                    }
                }
                con.addRequestProperty("APPID", SDKConfig.appKey);
            } else {
                con.addRequestProperty("MAC_Adr", NetworkUtil.getMacAddress(ProductWebHelper.getContext()));   //mac地址
                con.addRequestProperty("APP_Token", SDKConfig.appToken); //token
                con.addRequestProperty("Txn_ModDsc", "android"); //终端类型
                con.addRequestProperty("Sys_Evt_Trace_Id", TraceIdManager.getInstance().getTraceId()); //日志跟踪码
                con.addRequestProperty("IP_Adr", NetworkUtil.getIpAddress());      //设备ip地址
                con.addRequestProperty("Eqmt_ID_No", DeviceUtil.getDeviceId()); //设备id
            }

            con.addRequestProperty("APP_Key", SDKConfig.appKey); //应用标识
            if (isGet) {
                con.addRequestProperty("Content-type", "application/json");
            } else {
                con.addRequestProperty("Content-type", "application/x-www-form-urlencoded");
            }

            if (!StringUtil.isEmpty(this.cookie)) {
                con.setRequestProperty("Cookie", this.cookie);
            }
            return con;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e1) {
            e1.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return con;
    }

    /** The platform's default trust manager: server certificates are checked as usual. */
    private static X509TrustManager defaultTrustManager() throws java.security.cert.CertificateException {
        try {
            javax.net.ssl.TrustManagerFactory factory = javax.net.ssl.TrustManagerFactory.getInstance(
                    javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm());
            factory.init((java.security.KeyStore) null);
            for (javax.net.ssl.TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (java.security.GeneralSecurityException e) {
            // Wrapping keeps the trust-check methods within their declared CertificateException,
            // so a setup failure rejects the handshake.
            throw new java.security.cert.CertificateException(e);
        }
        throw new java.security.cert.CertificateException("no default trust manager");
    }

    /**
     * Each check is passed straight to a new default trust manager, so certificate validation
     * behaves as with the platform defaults.
     */
    private X509TrustManager trustManager = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws java.security.cert.CertificateException {
            defaultTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws java.security.cert.CertificateException {
            defaultTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            try {
                return defaultTrustManager().getAcceptedIssuers();
            } catch (java.security.cert.CertificateException e) {
                // getAcceptedIssuers cannot throw a checked exception, so a setup failure is
                // reported as an empty issuer list.
                return new X509Certificate[0];
            }
        }
    };

    private HostnameVerifier hostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Looks up the default verifier on each call, so a later change to
            // HttpsURLConnection's default applies to new handshakes.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    /**
     * True for null or empty; callers negate it so that a missing or empty header map simply adds
     * no custom headers.
     */
    private boolean checkMap(Map<?, ?> data) {
        return data == null || data.isEmpty();
    }

    /**
     * Turns a header key or value into text: null gives "", 42 gives "42", true gives "true", and
     * anything else, such as a List, gives the error marker.
     */
    private String toText(Object obj) {
        if (obj == null) {
            return "";
        }
        if (obj instanceof String || obj instanceof Number || obj instanceof Boolean || obj instanceof Character) {
            return String.valueOf(obj);
        }
        return "格式错误";
    }

    /**
     * Always sends a POST with the given string as the UTF-8 body, the same as calling post.
     */
    private HttpResponse send(final String url, final String param) {
        return request(false, url, param);
    }
}
