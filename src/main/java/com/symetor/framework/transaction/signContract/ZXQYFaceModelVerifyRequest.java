/*
 * Request for ZXQYFaceModelVerify built on FaceRecognitionBaseRequest. It sends the name,
 * credential type, scene code, platform time, flow number, Base64 authorization field and channel
 * customer number. Unlike EZHFaceModelVerifyRequest, it has no credential number, Cst_ID or
 * HARDWARESN field, and none of its fields is marked notNull = false.
 */
package com.symetor.framework.transaction.signContract;

import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.transaction.facerecognition.FaceRecognitionBaseRequest;

/**
 * 准信签认证请求类
 */
public class ZXQYFaceModelVerifyRequest extends FaceRecognitionBaseRequest<ZXQYFaceModelVerifyResponse>
{
    @TransactionRequest.Parameter
    public String txCode = "ZXQYFaceModelVerify";

    /**
     * Left empty, so this class changes none of its fields through this hook.
     */
    @Override
    protected void overrideParams()
    {
    }

    public ZXQYFaceModelVerifyRequest()
    {
        super(ZXQYFaceModelVerifyResponse.class);
    }
    @TransactionRequest.Parameter
    public String Cst_Nm; //姓名

    @TransactionRequest.Parameter
    public String Crdt_TpCd; //证件类型

    @TransactionRequest.Parameter //账号交易场景代码
    public String StrUsInd_2;
    @TransactionRequest.Parameter //核身接口时间，格式 YYYYMMDDHHMMSS 平台时间
    public String SYSTEM_TIME;
    @TransactionRequest.Parameter //渠道流水号
    public String PLAT_FLOW_NO;
    @TransactionRequest.Parameter //负责人核验授权书
    public String base64_Ecrp_Txn_Inf;

    @TransactionRequest.Parameter
    public String CHNL_CUST_NO; //渠道客户号
}
