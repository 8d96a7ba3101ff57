package com.symetor.framework.transaction.signContract;

import com.symetor.framework.transaction.ebank.EbsP3TransactionResponse;

/**
 * 手机银行修改预留手机号响应类
 */
public class EbsSJPX04Response extends EbsP3TransactionResponse
{
}
