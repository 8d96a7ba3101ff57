package com.symetor.framework.transaction.signContract;

import com.symetor.framework.transaction.ebank.EbsP3TransactionResponse;

/**
 * 查询客户信息响应类
 */
public class EbsSJPX05Response extends EbsP3TransactionResponse
{
    //客户名称
    public String Cst_Nm = "";
    //证件类型
    public String Crdt_TpCd = "";
    //证件号码
    public String Crdt_No = "";
    //建行客户号
    public String Cst_ID = "";
    //渠道客户号
    public String CHNL_CUST_NO = "";
}
