package cn.miletro.a;

import java.io.IOException;
import java.util.concurrent.TimeUnit;


/**
 * HTTP client; hands on to OkHttp's {@link okhttp3.OkHttpClient}.
 */
public final class OkHttpClient {
    public final okhttp3.OkHttpClient client;

    public OkHttpClient(okhttp3.OkHttpClient client) {
        this.client = client;
    }

    /**
     * A client with the given connect and read/write timeouts (seconds) and an optional interceptor.
     */
    public static OkHttpClient create(int connectTimeout, int socketTimeout, Interceptor interceptor) {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(socketTimeout, TimeUnit.SECONDS)
                .writeTimeout(socketTimeout, TimeUnit.SECONDS);
        if (interceptor != null) {
            builder.addInterceptor(toOkHttpInterceptor(interceptor));
        }
        return new OkHttpClient(builder.build());
    }

    public static okhttp3.Interceptor toOkHttpInterceptor(final Interceptor interceptor) {
        return new okhttp3.Interceptor() {
            @Override
            public okhttp3.Response intercept(final Chain chain) throws IOException {
                return interceptor.intercept(new Interceptor.Chain() {
                    @Override
                    public okhttp3.Request request() {
                        return chain.request();
                    }

                    @Override
                    public Response proceed(okhttp3.Request request) throws IOException {
                        return new Response(chain.proceed(request));
                    }
                }).response;
            }
        };
    }

    public Response execute(okhttp3.Request request) throws IOException {
        return new Response(client.newCall(request).execute());
    }
}
