package com.symetor.framework.transaction;

/**
 * 重复提交请求异常
 */
public class TransactionRepeatSendException extends TransactionException {
    /**
     * @param errorCode     错误码
     * @param detailMessage 详细信息
     * @param throwable     对应的异常
     */
    public TransactionRepeatSendException(String errorCode, String detailMessage, Throwable throwable) {
        // Raised for repeated requests; RunUiThreadResultListener shows it only outside the
        // production build type.
        super(errorCode, detailMessage, throwable);
    }
}
