/*
 * Face verification request: sends transaction code FaceModelVerify, service number "0003", info
 * type "89", the customer name and a Base64 face photo with the base fields. Through
 * IFaceVerifyRequestInterface, callers can set the P6 customer ID and read back the photo string.
 */
package com.symetor.framework.transaction.facerecognition;

import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.transaction.facerecognition.verifyinfo.IFaceVerifyRequestInterface;

/**
 * @Description: 人脸认证交易请求
 * *******************************************************************************
 */
public class SsrFaceModelVerifyRequest extends FaceRecognitionBaseRequest<SsrFaceModelVerifyResponse>
        implements IFaceVerifyRequestInterface {
    // 交易码
    @TransactionRequest.Parameter()
    public String txCode = "FaceModelVerify";
    // 服务编号 目前默认为0003
    @TransactionRequest.Parameter
    public String Stm_Ahn_ID = "0003";
    // 交易加密信息类型
    @TransactionRequest.Parameter
    public String base64_ECD_Txn_Inf = "89";
    // 人脸照片信息
    @TransactionRequest.Parameter
    public String base64_Ecrp_Txn_Inf = "";
    // 客户账户名
    @TransactionRequest.Parameter
    public String Cst_Nm = "";

    public SsrFaceModelVerifyRequest() {
        // 第一参数配置不同交易返回的Response,每种Response会解析具体的接口内容
        super(SsrFaceModelVerifyResponse.class);
    }

    /**
     * Stores the string as given; the caller encodes the image to Base64 first.
     */
    public void setImgBase64(String imgBase64) {
        base64_Ecrp_Txn_Inf = imgBase64;
    }

    @Override
    protected void overrideParams() {
        super.overrideParams();

    }

    /**
     * Writes the inherited Cst_ID parameter, so the ID is sent as the base class's customer field.
     */
    @Override
    public void setP6CustId(String id) {
        Cst_ID = id;
    }

    /**
     * Returns exactly the string last passed to setImgBase64, or "" if none was set.
     */
    @Override
    public String getBase64VerifyImageStr() {
        return base64_Ecrp_Txn_Inf;
    }
}
