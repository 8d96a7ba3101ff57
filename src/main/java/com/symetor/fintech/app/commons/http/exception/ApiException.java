/*
 * Checked exception pairing a numeric code with a display message for a failed request.
 */
package com.symetor.fintech.app.commons.http.exception;

public class ApiException extends Exception {

    public int code;
    public String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
