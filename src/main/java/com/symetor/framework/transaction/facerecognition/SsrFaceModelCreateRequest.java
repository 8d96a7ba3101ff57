/*
 * Face enrollment request: sends transaction code FaceModelCreate, info type "89", the customer
 * name and a face photo on top of the base request's common fields. The result is parsed into
 * SsrFaceModelCreateResponse.
 */
package com.symetor.framework.transaction.facerecognition;

import com.symetor.framework.transaction.TransactionRequest;

/**
 *
 * @Description: 人脸建档类交易请求
 * *******************************************************************************
 */
public class SsrFaceModelCreateRequest extends FaceRecognitionBaseRequest<SsrFaceModelCreateResponse> {
    // 交易码
    @TransactionRequest.Parameter()
    public String txCode = "FaceModelCreate";
    // 交易加密信息类型
    @TransactionRequest.Parameter()
    public String base64_ECD_Txn_Inf = "89";
    // 客户账户名
    @TransactionRequest.Parameter()
    public String Cst_Nm = "";
    //人脸照片信息
    @TransactionRequest.Parameter()
    public String base64_Ecrp_Txn_Inf = "";

    public SsrFaceModelCreateRequest() {
        // 第一参数配置不同交易返回的Response,每种Response会解析具体的接口内容
        super(SsrFaceModelCreateResponse.class);

    }

    /**
     * Stores the string as given, so the caller must pass the photo already Base64-encoded.
     */
    public void setImgBase64(String imgBase64) {
        base64_Ecrp_Txn_Inf = imgBase64;
    }

    @Override
    protected void overrideParams() {
        super.overrideParams();

    }

}
