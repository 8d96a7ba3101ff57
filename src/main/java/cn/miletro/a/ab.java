package cn.miletro.a;

import java.io.IOException;

/**
 * Interceptor of calls; {@link ae#a(ab)} hands it to OkHttp.
 */
public interface ab {

    /**
     * Returns the response wrapped in al; ae unwraps it for OkHttp.
     */
    al intercept(a_2 chain) throws IOException;

    /**
     * The chain an interceptor passes the request on through.
     */
    interface a_2 {
        okhttp3.Request request();

        al proceed(okhttp3.Request request) throws IOException;
    }
}
