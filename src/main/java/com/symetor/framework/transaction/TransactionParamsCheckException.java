package com.symetor.framework.transaction;

/**
 * 客户端本地参数校验类异常
 */
public class TransactionParamsCheckException extends TransactionException {

    /**
     * @param errorCode     错误码
     * @param detailMessage 详细信息
     * @param throwable     对应的异常
     */
    public TransactionParamsCheckException(String errorCode, String detailMessage, Throwable throwable) {
        // Raised by local parameter checks; shown by RunUiThreadResultListener only when the
        // global dialog flag is on.
        super(errorCode, detailMessage, throwable);
    }
}
