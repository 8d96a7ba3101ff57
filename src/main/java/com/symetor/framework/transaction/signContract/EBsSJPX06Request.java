/*
 * Request for transaction SJPX06 carrying flwoNo and FUNCTION_TYPE. The constructor ties replies
 * to EbsSJPX06Response and sets the inherited needLoginEbs flag to true, unlike the SJPX00, SJPX01
 * and SJPX03 requests, which set it to false.
 */
package com.symetor.framework.transaction.signContract;

import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.transaction.ebank.EbsP3Request;

/**
 * 通过流水号，查询渠道客户号请求类
 */
public class EBsSJPX06Request extends EbsP3Request<EbsSJPX06Response>
{
    @TransactionRequest.Parameter
    public String flwoNo;
    @TransactionRequest.Parameter
    public String FUNCTION_TYPE;
    @TransactionRequest.Parameter
    public String TXCODE = "SJPX06";

    public EBsSJPX06Request()
    {
        super(EbsSJPX06Response.class);
        needLoginEbs = true;
    }
}
