package com.symetor.ccbnetpay.message;

import java.util.Map;

/**
 * 支付结果回调：onSuccess 收到银行返回的结果字段（SUCCESS/STATUS/ERRMSG...），onFailed 收到失败原因。
 */
public interface CcbPayResultListener {

    /**
     * Also receives SUCCESS=N and STATUS=N when no pay server URL is set.
     */
    void onSuccess(Map<String, String> result);

    void onFailed(String msg);
}
