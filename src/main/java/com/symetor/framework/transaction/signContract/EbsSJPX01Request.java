/*
 * Request for SJPX01 carrying TXCODE, credential type, credential number and holder name, plus
 * optional card details such as gender, birth date, address, issuing authority, ethnicity and
 * validity dates. It needs no EBS login. The synchronous send override first saves Crdt_No through
 * SpUtil against the top activity, then returns the parent's result.
 */
package com.symetor.framework.transaction.signContract;

import com.symetor.common.net.httpconnection.SpUtil;
import com.symetor.framework.app.ActivityManager;
import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.transaction.ebank.EbsP3Request;

/**
 * 融e联影像识别请求类
 */
public class EbsSJPX01Request extends EbsP3Request<EbsSJPX01Response>
{
    @TransactionRequest.Parameter
    public String TXCODE = "SJPX01";

    /**
     * Crdt_TpCd, Crdt_No and Cst_Nm carry no ParameterChecker annotation, unlike every field
     * declared after them.
     */
    @TransactionRequest.Parameter // 证件类型
    public String Crdt_TpCd;

    @TransactionRequest.Parameter // 证件号码
    public String Crdt_No;

    @TransactionRequest.Parameter // 客户姓名
    public String Cst_Nm;

    @TransactionRequest.Parameter // 性别代码
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Gnd_Cd;

    @TransactionRequest.Parameter // 出生日期
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Brth_Dt;

    @TransactionRequest.Parameter // 住址
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Dtl_Adr;

    @TransactionRequest.Parameter // 签发机关
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Inst_Chn_FullNm;

    @TransactionRequest.Parameter // 民族
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Ethnct_Cd;

    @TransactionRequest.Parameter // 证件开始日期
    @TransactionRequest.ParameterChecker(notNull = false)
    public String AvlDt_Dt;

    @TransactionRequest.Parameter // 证件结束日期
    @TransactionRequest.ParameterChecker(notNull = false)
    public String AvlDt_EdDt;

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String CHNL_CUST_NO;

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Cst_ID;

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String StrUsInd_2;

    @TransactionRequest.Parameter // 境内ICS机具编号(可为空)
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Sign_OrCd;

    /**
     * Here File_Nm is a String, whereas the SJPX00 upload request carries a File under the same
     * name.
     */
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String File_Nm;

    @TransactionRequest.Parameter // 附加信息(可为空)
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Upload_FlNm;

    public EbsSJPX01Request()
    {
        super(EbsSJPX01Response.class);
        needLoginEbs = false;
    }

    /**
     * Overrides the no-argument send that throws TransactionException, whereas SJPX00 overrides
     * the listener-based send. Crdt_No is saved before the parent send runs, so it stays stored
     * even if the transaction then throws.
     */
    @Override
    protected EbsSJPX01Response send() throws TransactionException
    {
        // 记录证件编号
        SpUtil.saveOnlineSignCardID(ActivityManager.getInstance().getTopActivity(), Crdt_No);
        return super.send();
    }
}
