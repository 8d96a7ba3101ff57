package cn.miletro.a;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * HTTP client; hands on to OkHttp's {@link OkHttpClient}.
 */
public final class ae {
    public final OkHttpClient client;

    public ae(OkHttpClient client) {
        this.client = client;
    }

    /**
     * A client with the given connect and read/write timeouts (seconds) and an optional interceptor.
     */
    public static ae a(int connectTimeout, int socketTimeout, ab interceptor) {
        // One socket timeout governs both reads and writes; the connect timeout is separate.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(socketTimeout, TimeUnit.SECONDS)
                .writeTimeout(socketTimeout, TimeUnit.SECONDS);
        if (interceptor != null) {
            builder.addInterceptor(a(interceptor));
        }
        return new ae(builder.build());
    }

    public static Interceptor a(final ab interceptor) {
        return new Interceptor() {
            @Override
            public okhttp3.Response intercept(final Chain chain) throws IOException {
                // Adapts the chain both ways. The request is read straight through, and each
                // proceed result is wrapped in al. The final al is unwrapped back into an OkHttp
                // Response.
                return interceptor.intercept(new ab.a_2() {
                    @Override
                    public okhttp3.Request request() {
                        return chain.request();
                    }

                    @Override
                    public al proceed(okhttp3.Request request) throws IOException {
                        return new al(chain.proceed(request));
                    }
                }).response;
            }
        };
    }

    public al a(okhttp3.Request request) throws IOException {
        // Runs synchronously and blocks the calling thread until a response arrives or a timeout
        // fails the call.
        return new al(client.newCall(request).execute());
    }
}
