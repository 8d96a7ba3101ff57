package com.eldero.android.complat.http;

import android.os.Handler;
import android.os.Looper;

import com.eldero.android.complat.http.callback.RequestCallBack;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The SDK's HTTP entry: {@link #post(String)} for form posts answered through a {@link RequestCallBack},
 * {@link #custom()} for Retrofit services whose methods take the full URL.
 */
public final class HttpUtils {

    /**
     * One client is shared by post() and by every custom() service, so the 30-second connect, read
     * and write timeouts apply to all of them.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Every callback is posted here, so RequestCallBack always runs on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HttpUtils() {
    }

    public static OkHttpClient getClient() {
        return CLIENT;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static CustomRequest custom() {
        return new CustomRequest();
    }

    public static final class PostRequest {
        private final String url;
        private final Map<String, String> forms = new LinkedHashMap<>();
        private final Map<String, String> headers = new LinkedHashMap<>();

        PostRequest(String url) {
            this.url = url;
        }

        /**
         * A null key or value is dropped silently. A repeated key replaces the earlier value but
         * keeps its first position.
         */
        public PostRequest upForms(String key, String value) {
            if (key != null && value != null) {
                forms.put(key, value);
            }
            return this;
        }

        /**
         * A repeated header name replaces the earlier value, and header() on the request does the
         * same.
         */
        public PostRequest headers(String key, String value) {
            if (key != null && value != null) {
                headers.put(key, value);
            }
            return this;
        }

        public void execute(final RequestCallBack<String> callBack) {
            // A null or unparsable URL fails with code -1 on the main thread, and no call is made.
            HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
            if (httpUrl == null) {
                deliverFail(callBack, -1, "Invalid URL: " + url);
                return;
            }
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, String> e : forms.entrySet()) {
                body.add(e.getKey(), e.getValue());
            }
            Request.Builder request = new Request.Builder().url(httpUrl).post(body.build());
            for (Map.Entry<String, String> e : headers.entrySet()) {
                request.header(e.getKey(), e.getValue());
            }
            // enqueue returns at once; both outcomes reach the callback through MAIN.
            CLIENT.newCall(request.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliverFail(callBack, -1, e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // The body is read on the OkHttp thread before posting, because it can be
                        // read only once and the response is closed in finally.
                        final String text = response.body() != null ? response.body().string() : "";
                        // A non-2xx response hands its status code and reason phrase to onFail and
                        // discards the body.
                        if (response.isSuccessful()) {
                            MAIN.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callBack != null) {
                                        callBack.onSuccess(text);
                                    }
                                }
                            });
                        } else {
                            deliverFail(callBack, response.code(), response.message());
                        }
                    } catch (IOException e) {
                        deliverFail(callBack, -1, e.getMessage());
                    } finally {
                        // Closed on every path, including a failed read, so that the connection is
                        // released.
                        response.close();
                    }
                }
            });
        }
    }

    /**
     * With a null callback the outcome is dropped.
     */
    private static void deliverFail(final RequestCallBack<String> callBack, final int code, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onFail(code, msg);
                }
            }
        });
    }

    /**
     * Retrofit for services that pass the whole URL per call (@Url); the base URL only satisfies
     * Retrofit and is never reached.
     */
    public static final class CustomRequest {
        private String baseUrl = "http://localhost/";

        public CustomRequest baseUrl(String baseUrl) {
            if (baseUrl != null && HttpUrl.parse(baseUrl) != null) {
                this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
            }
            return this;
        }

        /**
         * Builds a new Retrofit on each call. The scalars converter lets a method declare String
         * bodies, and the RxJava2 adapter lets it return an Observable.
         */
        public <T> T create(Class<T> service) {
            return new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(CLIENT)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(service);
        }
    }
}
