package cn.miletro.a;

import java.io.IOException;

/**
 * Interceptor of calls; {@link OkHttpClient#toOkHttpInterceptor(Interceptor)} hands it to OkHttp.
 */
public interface Interceptor {

    Response intercept(Chain chain) throws IOException;

    /**
     * The chain an interceptor passes the request on through.
     */
    interface Chain {
        okhttp3.Request request();

        Response proceed(okhttp3.Request request) throws IOException;
    }
}
