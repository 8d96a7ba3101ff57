/*
 * Holds the NJH003 reply fields as plain strings, with RESULT given as the text "true" or "false".
 */
package com.symetor.framework.transaction.pageConfig;

import com.symetor.framework.transaction.MbsTransactionResponse;

public class MbsNJH003Response extends MbsTransactionResponse {

    public String ERROR_MSG;// 错误信息,
    public String RESULT; // 本次保存历史的结果值 true：保存历史成功, false：保存历史失败
    public String TIMESTAMP;// 报文返回时间戳
}
