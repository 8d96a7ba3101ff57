/*
 * Response for SJPX01 that adds the scene code and the channel flow number, both defaulting to
 * empty strings.
 */
package com.symetor.framework.transaction.signContract;

import com.symetor.framework.transaction.ebank.EbsP3TransactionResponse;

/**
 * 融e联影像识别响应类
 */
public class EbsSJPX01Response extends EbsP3TransactionResponse
{
    //账号交易场景代码
    public String StrUsInd_1 = "";

    public String PLAT_FLOW_NO = "";//渠道流水号

}
