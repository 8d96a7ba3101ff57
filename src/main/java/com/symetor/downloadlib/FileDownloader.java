/*
 * Builds one Apache HttpClient per instance, with pooled thread-safe connections, fixed timeouts
 * and a retry handler, and starts file downloads on a fixed thread pool shared by every instance.
 * download appends the query string to the URL and wraps it in a GET. It then hands the request,
 * target path and resume flag to a new HttpTask running on that pool. All tasks from one instance
 * share its client, its synchronized HTTP context, its headers map and its charset.
 */
package com.symetor.downloadlib;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.SyncBasicHttpContext;

final class FileDownloader {
    private static int maxConnectionsPerRoute = 10;//默认允许为每个httpRoute站点开的最大http连接数
    private static int timeoutMillis = 45 * 1000;//默认请求超时时间
    private static int retryCount = 5;//默认错误重试次数
    private static int poolSize   = 3;//默认最多允许3个线程并行执行

    private String charset = "utf-8";

    private final DefaultHttpClient httpClient;
    private final HttpContext       httpContext;
    final    Map<String, String>    headers; //请求头所需参数

    private final static ThreadFactory threadFactory = new HttpThreadFactory();

    /**
     * Relies on poolSize being initialised first: these statics are not constants, so moving this
     * line above poolSize would pass 0, and newFixedThreadPool would throw
     * IllegalArgumentException.
     */
    private final static Executor executor = Executors.newFixedThreadPool(poolSize, threadFactory);

    public FileDownloader() {
        BasicHttpParams params = new BasicHttpParams();

        // The same 45000 ms bounds waiting for a pooled connection, connecting, and each socket
        // read.
        ConnManagerParams.setTimeout(params, timeoutMillis);
        ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(maxConnectionsPerRoute));
        // With the total cap also at 10, a single host can take the whole pool.
        ConnManagerParams.setMaxTotalConnections(params, 10);

        HttpConnectionParams.setSoTimeout(params, timeoutMillis);
        HttpConnectionParams.setConnectionTimeout(params, timeoutMillis);
        HttpConnectionParams.setTcpNoDelay(params, true);
        HttpConnectionParams.setSocketBufferSize(params, 8192);

        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);

        SchemeRegistry client = new SchemeRegistry();
        client.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        client.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

        ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params, client);

        // SyncBasicHttpContext synchronizes attribute access, since concurrent downloads from this
        // instance share one context.
        this.httpContext = new SyncBasicHttpContext(new BasicHttpContext());
        this.httpClient = new DefaultHttpClient(manager, params);
        // Both interceptors receive this instance, so they can reach its package-visible headers
        // map.
        this.httpClient.addRequestInterceptor(new RequestInterceptor(this));
        this.httpClient.addResponseInterceptor(new ResponseInterceptor(this));
        this.httpClient.setHttpRequestRetryHandler(new HttpRetryHandler(retryCount));
        this.headers = new HashMap<String, String>();
    }

    public final HttpTask<File> download(String url, RequestParams params, String filePath, boolean autoResume, final DownloadCallback<File> callBack) {
        if (params != null) {
            String param = params.getParamString();
            // For example, a url ending in /f with the param string a=1 becomes /f?a=1; null
            // params leave the URL as is.
            url += "?" + param;
        }
        HttpGet request = new HttpGet(url);

        HttpTask<File> handler = new HttpTask<>(this.httpClient, this.httpContext, callBack, this.charset);
        // The task arguments are passed by position: the request, the file path, then the boxed
        // resume flag.
        handler.executeOnExecutor(executor, new Object[]{request, filePath, Boolean.valueOf(autoResume)});
        return handler;
    }
}
