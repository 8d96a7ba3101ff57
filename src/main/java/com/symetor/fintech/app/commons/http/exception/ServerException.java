/*
 * Unchecked error whose code and message ExceptionHelper passes straight through.
 */
package com.symetor.fintech.app.commons.http.exception;

public class ServerException extends RuntimeException {

    public int code;
    public String message;

}
