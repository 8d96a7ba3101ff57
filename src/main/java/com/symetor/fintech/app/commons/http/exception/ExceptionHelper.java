/*
 * Turns any failure from a request into an ApiException with a code and a display message. HTTP
 * status errors, ServerExceptions, connection, host, timeout and TLS handshake failures each get
 * their own code, and anything else is UNKNOWN with the exception's text.
 */
package com.symetor.fintech.app.commons.http.exception;

import com.lzy.okgo.exception.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

public class ExceptionHelper {

    /**
     * 对应HTTP的状态码
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    public static ApiException handleException(Throwable e) {
        ApiException ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;

            ex = new ApiException(e, ErrorCode.HTTP_ERROR);
            // Every case falls through to default, so any status, listed or not, gets the same
            // message and the code stays HTTP_ERROR; the status survives only inside the wrapped
            // HttpException.
            switch (httpException.code()) {

                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                default:
                    ex.message = "网络错误";  // 均视为网络错误
                    break;
            }

            return ex;
        } else if (e instanceof ServerException) { // 自定义异常
            ServerException resultException = (ServerException) e;

            // Code and message are taken from the server exception unchanged, so the code may lie
            // outside ErrorCode's values.
            ex = new ApiException(resultException, resultException.code);
            ex.message = resultException.message;

            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ApiException(e, ErrorCode.NETWORK_ERROR);
            ex.message = "网络连接失败";
            return ex;
        } else if (e instanceof UnknownHostException) {
            ex = new ApiException(e, ErrorCode.UNKNOWN_HOST); // 域名错误
            ex.message = "网络错误";
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            ex = new ApiException(e, ErrorCode.SOCKET_TIME_OUT);
            ex.message = "网络请求超时";
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            ex = new ApiException(e, ErrorCode.SSL_ERROR); // 证书验证失败
            ex.message = "证书验证失败";
            return ex;
        } else {
            ex = new ApiException(e, ErrorCode.UNKNOWN); // 未知错误
            // The fallback message is the throwable's toString, its class name plus any detail
            // message.
            ex.message = e.toString();
            return ex;
        }
    }
}
