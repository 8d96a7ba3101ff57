package com.symetor.framework.transaction;

/**
 * 安全控件相关异常
 */
public class SecurityException extends TransactionException {
    /**
     * Fixed serial version so serialized instances stay compatible.
     */
    private static final long serialVersionUID = 1721212524382752075L;

    /**
     * @param errorCode     错误码
     * @param detailMessage 详细信息
     * @param throwable     对应的异常
     */
    public SecurityException(String errorCode, String detailMessage, Throwable throwable) {
        // Code, message and cause are kept by TransactionException.
        super(errorCode, detailMessage, throwable);
    }
}
