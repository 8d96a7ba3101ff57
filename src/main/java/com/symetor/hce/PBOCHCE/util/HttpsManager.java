/*
 * Sets up mutual TLS material from app assets and sends requests to a server over HTTPS in two
 * ways. The constructor builds a trust store holding one bundled CA certificate and a PKCS12
 * client key store, then prepares key and trust manager factories; if any step throws, both
 * factories are set to null. postByte opens an HttpsURLConnection with the client keys and returns
 * the response body as text. postData sends URL-encoded form fields through an Apache HttpClient
 * that is created lazily by initHttpClientHttps, and it shares cookies through httpContext, which
 * setCookieStore or getCookieStore create.
 */
package com.symetor.hce.PBOCHCE.util;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.conn.ConnectionPoolTimeoutException;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.SyncBasicHttpContext;
import org.apache.http.util.EntityUtils;

/**
 * 服务端Https通讯
 */
public class HttpsManager {

    public final static String TAG = "HttpsUtil";

    public static final String JSESSIONID = "JSESSIONID";

    /**
     * Created on the first postData call and reused afterwards; stays null until then.
     */
    private HttpClient httpClient;
    /**
     * Carries the cookie store for postData; until setCookieStore or getCookieStore creates it,
     * postData passes null as the context.
     */
    private HttpContext httpContext;

    /**
     * 客户端证书密钥库
     */
    private KeyStore keyStore;
    /**
     * 客户端信任证书密钥库
     */
    private KeyStore trustKeystore;

    private TrustManagerFactory trustFactory;

    /**
     * Set to null when the constructor fails, so postByte then throws on getKeyManagers, catches
     * it and returns null.
     */
    private KeyManagerFactory keyFactory;

    public HttpsManager(Context context) {
        try {
            //生成目标服务器证书对象
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream inCa = context.getAssets().open("verisigncert.cer");
            Certificate caServer = cf.generateCertificate(inCa);
            //生成仅目标服务器信任的密钥库
            trustKeystore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty key store, which must be done before
            // entries can be added.
            trustKeystore.load(null, null);
            trustKeystore.setCertificateEntry("ca", caServer);
            //生成信任工厂类
            trustFactory = TrustManagerFactory.getInstance("X509");
            // Server trust for this factory rests only on the single CA entry added above.
            trustFactory.init(trustKeystore);
            //生成密钥库
            InputStream in = context.getAssets().open("99836839h.pfx");
            keyStore = KeyStore.getInstance("PKCS12");
            // The same password is used below to unlock the private keys.
            keyStore.load(in, "<KEYSTORE_PASSWORD>".toCharArray());
            //生成密钥管理工厂类
            keyFactory = KeyManagerFactory.getInstance("X509");
            keyFactory.init(keyStore, "<KEYSTORE_PASSWORD>".toCharArray());

            // Exceptions inside this call are caught there, so a failure yields a null client
            // rather than reaching the catch below.
            initHttpClientHttps();

        } catch (Exception e) {
            // Any failure, such as a missing asset or a wrong password, leaves both factories null
            // while the key stores may already be partly set.
            MyLog.i("初始化证书异常" + e);
            trustFactory = null;
            keyFactory = null;
        }
    }

    /**
     * 使用客户端证书双向认证，以POST方式提交字节数据
     */
    public String postByte(String urladress, byte[] data) {
        // Returned only when the exchange fails, so callers get null on any error.
        String str = null;
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Supplies the client keys; the null trust managers and null random make JSSE use the
            // platform default trust managers and SecureRandom.
            context.init(keyFactory.getKeyManagers(), null, null);
            URL url = new URL(urladress);
            HttpsURLConnection urlConnection = (HttpsURLConnection) url
                    .openConnection();
            // 这两个作为客户端必须
            urlConnection.setSSLSocketFactory(context.getSocketFactory());
            urlConnection
                    .setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);

            urlConnection.setRequestMethod("POST");
            DataOutputStream dop = new DataOutputStream(
                    urlConnection.getOutputStream());
            // Writing to the output stream gives the request a body; getInputStream afterwards
            // sends it and reads the reply.
            dop.write(data);
            dop.flush();
            InputStream input = urlConnection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    input, "UTF-8"));
            StringBuffer buffer = new StringBuffer();
            String temp;
            // Line breaks are dropped: a body of "a\nb" comes back as "ab".
            for (; ; ) {
                temp = reader.readLine();
                if (temp == null) {
                    break;
                }
                buffer.append(temp);
            }
            Log.d("双向认证返回结果", buffer.toString());

            return buffer.toString();
        } catch (Exception e) {
            Log.e("双向认证异常", "" + e);
        }
        return str;
    }

    /**
     * 初始化 带https的HttpClient连接
     */
    public HttpClient initHttpClientHttps() {
        HttpClient client;
        try {
            // Uses the client key store for client authentication and the one-CA trust store for
            // server checks; any error makes the method return null.
            SSLSocketFactory sockFactory = new SSLSocketFactory(
                    this.keyStore, "changeit", trustKeystore);
            sockFactory
                    .setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            // 使用https的443端口
            Scheme sch = new Scheme("https", sockFactory, 443);
            client = new DefaultHttpClient();
            // Registering the scheme makes this socket factory handle https requests from this
            // client, with 443 as the default port.
            client.getConnectionManager().getSchemeRegistry()
                    .register(sch);
        } catch (Exception e) {
            MyLog.i("HttpsClient异常");
            client = null;
        }
        return client;
    }

    /**
     * POST提交表单数据，参数用Map传入
     */
    public String postData(String sUrl, Map<String, Object> params) throws Exception {
        String responData = null;
        try {
            // Map entries become form fields first, so a null or empty map gives an empty form.
            List<NameValuePair> parameters = mapToList(params);
            // If creation fails the client stays null, execute then throws, and the failure is
            // reported with the generic message.
            if (httpClient == null) {
                httpClient = initHttpClientHttps();
            }
            //使用https的方式建立post请求

            HttpPost httpPost = new HttpPost(sUrl);
            HttpEntity httpent = new UrlEncodedFormEntity(parameters, "UTF-8");
            httpPost.setEntity(httpent);
            //设置连接及读取超时10s
            httpClient.getParams().setParameter("http.connection.timeout", 10000);
            httpClient.getParams().setParameter("http.socket.timeout", 10000);

            HttpProtocolParams.setUserAgent(httpClient.getParams(),
                    "Mozilla/5.0 (Windows NT 6.1; Trident/7.0; rv:11.0) like Gecko");
            //开始正式获得响应
            HttpResponse response = httpClient.execute(httpPost, httpContext);
            HttpEntity entity = response.getEntity();
            // This exception is caught below and replaced by the same message, like every other
            // non-timeout error.
            if (entity == null) {
                throw new Exception("后台系统暂未能处理您的请求，请稍后再试。");
            }
            responData = EntityUtils.toString(entity, "utf-8");
            MyLog.i("更新密钥返回数据" + responData);
        } catch (Exception e) {
            // Only these timeout types map to the timeout message; any other failure, including
            // the null-entity case, gets the generic message and the original cause is not kept.
            if (e instanceof TimeoutException || e instanceof SocketTimeoutException || e instanceof ConnectionPoolTimeoutException) {
                throw new Exception("交易超时，请稍后再试。");
            } else {
                throw new Exception("后台系统暂未能处理您的请求，请稍后再试。");
            }
        }

        return responData;
    }

    /**
     * Turns each entry into one name/value pair by string concatenation, so a null key or value
     * becomes the text "null"; pair order follows the map's iteration order.
     */
    public List<NameValuePair> mapToList(Map<String, Object> map) {
        List<NameValuePair> formparams = new ArrayList<NameValuePair>();
        if (map == null || map.size() <= 0)
            return formparams;
        for (Iterator<Map.Entry<String, Object>> iter = map.entrySet().iterator(); iter
                .hasNext(); ) {
            Map.Entry<String, Object> element = iter.next();
            formparams.add(new BasicNameValuePair(element.getKey() + "",
                    element.getValue() + ""));
            // Each pair also goes through MyLog, which appends it to the log file while logging is
            // on.
            MyLog.i(element.getKey() + "===" + element.getValue());

        }

        return formparams;
    }

    public void setCookieStore(CookieStore cookieStore) {
        if (httpContext == null)
            httpContext = new SyncBasicHttpContext(new BasicHttpContext());
        // Replaces any store set earlier; the context itself is created on first use.
        httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
    }

    public CookieStore getCookieStore() {
        if (httpContext == null)
            httpContext = new SyncBasicHttpContext(new BasicHttpContext());
        CookieStore cookies = (CookieStore) httpContext
                .getAttribute(ClientContext.COOKIE_STORE);
        // A new store made here is not put into the context, so requests do not use it unless it
        // is passed to setCookieStore.
        if (cookies == null)
            cookies = new BasicCookieStore();
        return cookies;
    }
}
