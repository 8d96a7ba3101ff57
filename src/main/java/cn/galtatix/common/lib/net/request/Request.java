/*
 * Base for a typed call: it holds request data R, turns it into a wire string, and leaves the
 * subclass's getResponse to produce T. That string is JSON unless the data is already a String,
 * and Codec encodes it when isReqEnc is set. The converters set isReqEnc and isRespEnc before they
 * call getReqStr, so the order of calls matters. The static helpers build an OkHttpClient with
 * timeouts of 20 and 30, passing a logging interceptor when isLoggable is on and null otherwise.
 */
package cn.galtatix.common.lib.net.request;

import cn.miletro.a.Interceptor;
import cn.miletro.a.OkHttpClient;
import cn.miletro.a.Response;


import java.io.IOException;
import cn.galtatix.common.lib.util.Codec;
import android.util.Log;
import com.google.gson.Gson;
import java.nio.charset.Charset;

public abstract class Request<R, T> {


    /**
     * This is a global switch that is read each time createDefaultOkHttpClient runs, so changing
     * it affects only clients built after the change.
     */
    public static boolean isLoggable = false;
    protected static final int CONNECT_TIMEOUT_SECONDS = 20;
    protected static final int SOCKET_TIMEOUT_SECONDS = 30;

    public boolean isReqEnc = false; //请求是否加密
    public boolean isRespEnc = false; //响应是否加密
    public final R reqData;

    public Request(R reqData) {
        this.reqData = reqData;
    }

    public abstract T getResponse() throws Exception;

    public String getReqStr() {
        String json = getRequestJson(reqData);
        // isReqEnc is read at call time, so it must be set before the body is built, or the plain
        // JSON goes out.
        return isReqEnc ? Codec.encodeText(json) : json;
    }

    public static String getRequestJson(Object reqData) {
        // A String passes through unchanged, so a ready-made payload is not quoted a second time;
        // Gson renders null as the text null.
        if (reqData instanceof String) {
            return (String) reqData;
        }
        return new Gson().toJson(reqData);
    }

    protected static OkHttpClient createDefaultOkHttpClient() {
        return createOkHttpClient(CONNECT_TIMEOUT_SECONDS, SOCKET_TIMEOUT_SECONDS,
                isLoggable ? new LoggingInterceptor() : null);
    }

    protected static OkHttpClient createOkHttpClient(int connectTimeout, int socketTimeout, Interceptor interceptor) {
        return OkHttpClient.create(connectTimeout, socketTimeout, interceptor);
    }

    /**
     * Logs the method and URL of each call before sending it, then logs the status code and
     * elapsed time when the response returns.
     */
    public static class LoggingInterceptor implements Interceptor {

        String TAG = "auth_demo";


        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            okhttp3.Request request = chain.request();
            Log.d(TAG, "--> " + request.method() + " " + request.url());
            long start = System.nanoTime();
            Response response = chain.proceed(request);
            Log.d(TAG, "<-- " + response.code() + " " + request.url() + " ("
                    + (System.nanoTime() - start) / 1000000L + "ms)");
            return response;
        }
    }
}
