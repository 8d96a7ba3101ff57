/*
 * Builds Retrofit service proxies whose base URL comes from a public static BASE_IP field on each
 * service interface. Each Retrofit gets a freshly built OkHttp client. Its interceptors run in
 * order: a User-Agent header holding the device model, body-level logging, generic encryption,
 * mode-based encryption, then data formatting. A static concurrent map is checked for cached
 * services and can be cleared by class name or entirely.
 */
package com.symetor.fintech.app.commons.http.retrofit;

import android.os.Build;

import java.io.IOException;
import java.net.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * retrofit2 服务请求基类，生成各个服务类，进行请求
 */

public class RetrofitClient {

    /**
     * Used as the connect, read and write timeout in seconds, so 300 gives five minutes for each.
     */
    private static final int DEFAULT_TIMEOUT = 300;
    private static Map<String, Class> apiServices = new ConcurrentHashMap<>();

    private RetrofitClient() {
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that happen exactly once across threads.
     */
    private static class SingletonHolder {
        private static RetrofitClient INSTANCE = new RetrofitClient();
    }

    public static RetrofitClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void clearApiServices(String className) {
        apiServices.remove(className);
    }

    public void clearApiServices() {
        apiServices.clear();
    }

    private OkHttpClient getOkHttpClient() {

        // Interceptors run in the order they are added, so the logger sees the request before
        // encryption and the response after decryption.
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();
                        Request newRequest = originalRequest
                                .newBuilder()
                                .addHeader("User-Agent", Build.MODEL)
                                .build();
                        return chain.proceed(newRequest);
                    }
                })
                //日志级别：基本http情况+请求头+请求体
                .addInterceptor(new HttpLoggingInterceptor(new CcbftHttpLogger())
                        .setLevel(HttpLoggingInterceptor.Level.BODY))
                //报文加解密处理的interceptor
                .addInterceptor(new HttpEncryptionInterceptor())
                .addInterceptor(new HttpDCEEncryptionInterceptor())
                //格式化请求和返回的interceptor
                .addInterceptor(new HttpFormatDataInterceptor())
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY)
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        //在这里判断HostName是否合法
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .build();
    }

    public Retrofit getRetrofit(String baseUrl) {
        // Each call builds a new OkHttpClient and Retrofit, and FastJson converts request and
        // response bodies.
        return new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(baseUrl)
                .addConverterFactory(FastJsonConverterFactory.create())
                .build();
    }

    public <T> T getApiService(Class<T> apiClass) {
        T apiService;
        // The cache is keyed by the interface's fully qualified class name.
        if (apiServices.get(apiClass.getName()) != null) {
            apiService = (T) apiServices.get(apiClass.getName());
        } else {
            String baseUrl = null;
            try {
                // get(null) reads a static field, which must be public and hold a String. If the
                // field is missing or inaccessible, the stack trace is printed and baseUrl stays
                // null.
                baseUrl = (String) apiClass.getField("BASE_IP").get(null);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            apiService = getRetrofit(baseUrl).create(apiClass);
        }
        return apiService;
    }

}
