/*
 * Request for SJPX03 that sends the channel and bank customer numbers with a list of account
 * groups, each pairing an account number with a flow number, and needs no EBS login. Crdt_No is
 * not a parameter; send saves it through SpUtil before calling the parent send.
 */
package com.symetor.framework.transaction.signContract;

import com.symetor.common.net.httpconnection.SpUtil;
import com.symetor.framework.app.ActivityManager;
import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.transaction.ebank.EbsP3Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 融e联信息查询请求类
 */
public class EbsSJPX03Request extends EbsP3Request<EbsSJPX03Response>
{

    @TransactionRequest.Parameter
    public String TXCODE = "SJPX03";
    @TransactionRequest.Parameter
    public String CHNL_CUST_NO;
    @TransactionRequest.Parameter
    public String Cst_ID;
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Rsrv_TpCd;
    /**
     * Starts as an empty list rather than null, so callers can add SignContractGroupItem entries
     * without creating the list first.
     */
    @TransactionRequest.Parameter
    public List<SignContractGroupItem> ACCT_GROUP = new ArrayList<>();
    public String Crdt_No;


    public static class SignContractGroupItem
    {
        /**
         * Within each item only EBNK_SIGN_ACCNO is marked notNull = false; both fields default to
         * empty strings.
         */
        @TransactionRequest.Parameter
        @TransactionRequest.ParameterChecker(notNull = false)
        public String EBNK_SIGN_ACCNO = "";
        @TransactionRequest.Parameter
        public String PLAT_FLOW_NO = "";

    }

    public EbsSJPX03Request()
    {
        super(EbsSJPX03Response.class);
        needLoginEbs = false;
    }

    /**
     * The number is stored before the parent send, so it is kept even if the call throws. If
     * Crdt_No was never set, null is passed to SpUtil.
     */
    @Override
    protected EbsSJPX03Response send() throws TransactionException
    {
        // 记录证件编号
        SpUtil.saveOnlineSignCardID(ActivityManager.getInstance().getTopActivity(), Crdt_No);
        return super.send();
    }

}
