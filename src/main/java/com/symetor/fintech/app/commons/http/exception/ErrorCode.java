/*
 * Error codes numbered from 1000 that ExceptionHelper puts into ApiException for each kind of
 * transport failure; HTTP status codes are not passed on.
 */
package com.symetor.fintech.app.commons.http.exception;

public class ErrorCode {

    /**
     * 未知错误
     */
    public static final int UNKNOWN = 1000;
    /**
     * 网络连接错误
     */
    public static final int NETWORK_ERROR = 1001;
    /**
     * 网络错误
     */
    public static final int HTTP_ERROR = 1002;
    /**
     * 域名错误
     */
    public static final int UNKNOWN_HOST = 1003;
    /**
     * 请求超时
     */
    public static final int SOCKET_TIME_OUT = 1004;
    /**
     * 证书出错
     */
    public static final int SSL_ERROR = 1005;


}
