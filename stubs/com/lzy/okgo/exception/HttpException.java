package com.lzy.okgo.exception;

/**
 * An HTTP request that got an error status; {@link #code()} is that status.
 */
public class HttpException extends RuntimeException {
    private final int code;

    public HttpException(int code, String message) {
        super("HTTP " + code + " " + message);
        this.code = code;
    }

    public int code() {
        return code;
    }
}
