package com.garvenia.ccbsharedpursesdk.message;

/**
 * 消息回调接口，用以接收支付结果信息
 */
public interface CcbPayResultListener {

    /**
     * 数据回调
     */
    void sendMessage(String message);

    
}
