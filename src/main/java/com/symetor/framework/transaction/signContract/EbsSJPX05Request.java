/*
 * Request for SJPX05 that sends only TXCODE and flwoNo; the constructor binds replies to
 * EbsSJPX05Response and sets needLoginEbs to true.
 */
package com.symetor.framework.transaction.signContract;

import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.transaction.ebank.EbsP3Request;

/**
 * 查询客户信息请求类
 */
public class EbsSJPX05Request extends EbsP3Request<EbsSJPX05Response>
{
    @TransactionRequest.Parameter
    public String TXCODE = "SJPX05";
    @TransactionRequest.Parameter
    public String flwoNo;

    public EbsSJPX05Request()
    {
        super(EbsSJPX05Response.class);
        needLoginEbs = true;
    }
}
