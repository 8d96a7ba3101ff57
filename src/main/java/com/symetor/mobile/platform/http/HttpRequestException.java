/*
 * Marks a failed HTTP request; every constructor forwards its message, cause and optional status
 * code unchanged to the matching HttpException constructor, so all state is kept in that
 * superclass.
 */
package com.symetor.mobile.platform.http;

public class HttpRequestException extends HttpException {
	private static final long serialVersionUID = 1L;

	public HttpRequestException(Exception cause) {
        super(cause);
    }

    public HttpRequestException(String msg, Exception cause, int statusCode) {
        super(msg, cause, statusCode);
    }
    public HttpRequestException(String msg, Exception cause) {
        super(msg, cause);
    }

    public HttpRequestException(String msg, int statusCode) {
        super(msg, statusCode);
    }

    public HttpRequestException(String msg) {
        super(msg);
    }

}
