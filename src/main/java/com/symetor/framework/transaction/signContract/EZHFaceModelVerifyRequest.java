/*
 * Holds the fields of the EZHFaceModelVerify call routed through SecurityServerTxRouteRequest: the
 * customer's name, credential type and number, the scene code, platform time, channel flow number
 * and a Base64 authorization field. HARDWARESN is filled from PublicRequestParamterUtil's device
 * ID when the object is created, and the constructor binds replies to EZHFaceModelVerifyResponse.
 */
package com.symetor.framework.transaction.signContract;

import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.transaction.securityserver.SecurityServerTxRouteRequest;
import com.symetor.framework.util.PublicRequestParamterUtil;

/**
 * 行方认证请求类
 */
public class EZHFaceModelVerifyRequest extends SecurityServerTxRouteRequest<EZHFaceModelVerifyResponse>
{
    @TransactionRequest.Parameter
    public String txCode = "EZHFaceModelVerify";
    /**
     * Read once, when the field is initialised, so a device ID that changes afterwards does not
     * reach a request object that already exists.
     */
    @TransactionRequest.Parameter
    public String HARDWARESN = PublicRequestParamterUtil.getInstance().getDeviceId();
    @TransactionRequest.Parameter
    public String Cst_Nm; //姓名
    @TransactionRequest.Parameter
    public String Crdt_TpCd; //证件类型
    @TransactionRequest.Parameter
    public String Crdt_No; //证件号码
    /**
     * Cst_ID and CHNL_CUST_NO are the only fields in this class marked notNull = false.
     */
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Cst_ID; //建行客户号
    @TransactionRequest.Parameter //账号交易场景代码
    public String StrUsInd_2;
    @TransactionRequest.Parameter //核身接口时间，格式 YYYYMMDDHHMMSS 平台时间
    public String SYSTEM_TIME;
    @TransactionRequest.Parameter //渠道流水号
    public String PLAT_FLOW_NO;
    @TransactionRequest.Parameter //负责人核验授权书
    public String base64_Ecrp_Txn_Inf;
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String CHNL_CUST_NO; //渠道客户号

    /**
     * Left empty, so this class changes none of its fields through this hook.
     */
    @Override
    protected void overrideParams()
    {
    }

    public EZHFaceModelVerifyRequest()
    {
        super(EZHFaceModelVerifyResponse.class);
    }
}
