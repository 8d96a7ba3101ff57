/*
 * Builds the union-service request that uploads one face image to create a face model.
 * FaceModelCreateRequestUtil fills it through setImgBase64 and sends it. The class passed to the
 * base constructor makes FaceUnionFaceModelCreateResponse the reply type.
 */
package com.symetor.framework.transaction.facerecognition.unionservice;

import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.transaction.facerecognition.unionservice.base.FaceUnionServiceBaseRequest;

public class FaceUnionFaceModelCreateRequest extends FaceUnionServiceBaseRequest<FaceUnionFaceModelCreateResponse> {
    @TransactionRequest.Parameter
    public String txCode = "UnionFaceModelCreate";  // fixed value: 重写为当前交易CODE

    @TransactionRequest.Parameter
    public String Br_ID = "";  // 机构号，空

    @TransactionRequest.Parameter
    public String base64_ECD_Txn_Inf = "89";  // 加密后交易信息密文，不需要加密填89

    @TransactionRequest.Parameter
    public String base64_Ecrp_Txn_Inf = "";  // 图片 Base64 字符串

    public FaceUnionFaceModelCreateRequest() {
        super(FaceUnionFaceModelCreateResponse.class);
    }

    /**
     * Stores text that is already Base64; the caller encodes the raw image bytes before calling
     * this.
     */
    public void setImgBase64(String imgBase64) {
        this.base64_Ecrp_Txn_Inf = imgBase64;
    }

    @Override
    protected void overrideParams() {
        // Adds nothing, so the parent's parameter overriding runs unchanged.
        super.overrideParams();
    }
}
