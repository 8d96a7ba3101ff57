package cn.galtatix.common.lib.net.request;

import cn.miletro.a.ab;
import cn.miletro.a.ae;
import cn.miletro.a.al;

import com.tfd.sdk.LHMtKR5jA;

import java.io.IOException;

/**
 * Base request, where R is the request data type and T the response type; subclasses supply
 * getResponse.
 */
public abstract class Request<R, T> {

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(57);
    }

    /**
     * Public, mutable and shared by every request, so one change affects all of them.
     */
    public static boolean isLoggable = false;
    protected static final int CONNECT_TIMEOUT_SECONDS = 20;
    protected static final int SOCKET_TIMEOUT_SECONDS = 30;

    /**
     * Both flags start false, so a body is sent and read unencrypted unless one is set.
     */
    public boolean isReqEnc = false; //请求是否加密
    public boolean isRespEnc = false; //响应是否加密
    /**
     * Final and set once in the constructor; it may be null if the caller passes null.
     */
    public final R reqData;

    public Request(R reqData) {
        this.reqData = reqData;
    }

    public abstract T getResponse() throws Exception;

    public native String getReqStr();

    public static native String getRequestJson(Object reqData);

    protected static native ae createDefaultOkHttpClient();

    /**
     * Timeouts are passed as ints; the constants above give defaults of 20 and 30 seconds.
     */
    protected static native ae createOkHttpClient(int connectTimeout, int socketTimeout, ab interceptor);

    public static class LoggingInterceptor implements ab {

        /**
         * Log tag used by this interceptor.
         */
        String TAG = "auth_demo";

        static {
            System.loadLibrary("jade2_LHMtKR5jA");
            LHMtKR5jA.interfaceV(777);
        }

        @Override
        public native al intercept(ab.a_2 chain) throws IOException;
    }
}
