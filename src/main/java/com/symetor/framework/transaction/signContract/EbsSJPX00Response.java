package com.symetor.framework.transaction.signContract;

import com.symetor.framework.transaction.ebank.EbsP3TransactionResponse;

/**
 * 融e联信息上传响应类
 */
public class EbsSJPX00Response extends EbsP3TransactionResponse
{

}
