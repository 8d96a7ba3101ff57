package com.symetor.framework.transaction.signContract;

import com.symetor.framework.transaction.ebank.EbsP3TransactionResponse;

/**
 * 通过流水号，获取客户号信息接口
 */
public class EbsSJPX06Response extends EbsP3TransactionResponse
{
    //姓名
    public String Cst_Nm = "";
    //证件类型
    public String Crdt_TpCd = "";
    //证件号码
    public String Crdt_No = "";
    //建行客户号
    public String Cst_ID = "";
    //渠道客户号
    public String CHNL_CUST_NO = "";
    //预留手机号
    public String New_Mobile = "";
    //入参中的手机号（接口原样返回）
    public String Old_Mobile = "";
    //账号
    public String Accno = "";
}
