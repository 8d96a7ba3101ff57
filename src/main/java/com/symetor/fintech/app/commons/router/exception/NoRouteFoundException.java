package com.symetor.fintech.app.commons.router.exception;

/**
 * 找不到页面的时候抛出的异常
 */
public class NoRouteFoundException extends RuntimeException {
    /**
     * Exception for no found route info.
     *
     * @param detailMessage error message.
     */
    public NoRouteFoundException(String detailMessage) {
        // Unchecked, so callers need not declare it.
        super(detailMessage);
    }
}
