/*
 * Request for SJPX04 carrying EBnkModAfRsrv1MblPhNo and EBnkModBfrRsv1MblPhNo together with the
 * flow number and the bank and channel customer numbers. The constructor binds EbsSJPX04Response
 * and sets needLoginEbs to true.
 */
package com.symetor.framework.transaction.signContract;

import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.transaction.ebank.EbsP3Request;

/**
 * 手机银行修改预留手机号请求类
 */
public class EbsSJPX04Request extends EbsP3Request<EbsSJPX04Response>
{
    @TransactionRequest.Parameter
    public String EBnkModAfRsrv1MblPhNo;
    @TransactionRequest.Parameter
    public String EBnkModBfrRsv1MblPhNo;
    @TransactionRequest.Parameter
    public String TXCODE = "SJPX04";
    @TransactionRequest.Parameter
    public String PLAT_FLOW_NO;
    @TransactionRequest.Parameter
    public String Cst_ID;
    @TransactionRequest.Parameter
    public String CHNL_CUST_NO;

    public EbsSJPX04Request()
    {
        super(EbsSJPX04Response.class);
        needLoginEbs = true;
    }

}
