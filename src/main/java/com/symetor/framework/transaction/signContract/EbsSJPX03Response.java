package com.symetor.framework.transaction.signContract;

import com.symetor.framework.transaction.ebank.EbsP3TransactionResponse;

/**
 * 融e联信息查询响应类
 */
public class EbsSJPX03Response extends EbsP3TransactionResponse
{

}
