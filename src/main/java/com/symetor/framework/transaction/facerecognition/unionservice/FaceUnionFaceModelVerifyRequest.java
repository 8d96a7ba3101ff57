/*
 * Union-service request that sends a captured face image so it can be compared with the user's
 * stored model. It carries the same image fields as the create request. It also implements
 * IFaceVerifyRequestInterface, so verify code can put the customer id into the inherited Cst_ID
 * and read the image back. Both go through the fields that this request sends as parameters.
 */
package com.symetor.framework.transaction.facerecognition.unionservice;

import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.transaction.facerecognition.unionservice.base.FaceUnionServiceBaseRequest;
import com.symetor.framework.transaction.facerecognition.verifyinfo.IFaceVerifyRequestInterface;

/**
 * 对比用户录入人脸和原有的人脸模型
 */
public class FaceUnionFaceModelVerifyRequest extends FaceUnionServiceBaseRequest<FaceUnionFaceModelVerifyResponse>
        implements IFaceVerifyRequestInterface{
    @TransactionRequest.Parameter
    public String txCode = "UnionFaceModelVerify";  // fixed value: 重写为当前交易CODE

    @TransactionRequest.Parameter
    public String Br_ID = "";  // 机构号，空

    @TransactionRequest.Parameter
    public String base64_ECD_Txn_Inf = "89";  // 加密后交易信息密文，不需要加密填89

    @TransactionRequest.Parameter
    public String base64_Ecrp_Txn_Inf = "";  // 图片 Base64 字符串

    public FaceUnionFaceModelVerifyRequest() {
        super(FaceUnionFaceModelVerifyResponse.class);
    }

    public void setImgBase64(String imgBase64) {
        this.base64_Ecrp_Txn_Inf = imgBase64;
    }

    @Override
    protected void overrideParams() {
        super.overrideParams();
    }

    @Override
    public void setP6CustId(String p6CustId) {
        // Writes the inherited Cst_ID parameter, which otherwise stays at its empty default.
        Cst_ID = p6CustId;
    }

    @Override
    public String getBase64VerifyImageStr() {
        // Returns what setImgBase64 stored, or the empty default if that was never called.
        return this.base64_Ecrp_Txn_Inf;
    }
}
