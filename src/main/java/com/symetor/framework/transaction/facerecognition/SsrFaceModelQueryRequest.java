/*
 * Request that queries whether a face model exists for the customer, using transaction code
 * FaceModelQuery and the base request's common fields.
 */
package com.symetor.framework.transaction.facerecognition;

import com.symetor.framework.transaction.TransactionRequest;

/**
 *
 * @Description: 人脸建档状态查询
 * *******************************************************************************
 */
public class SsrFaceModelQueryRequest extends FaceRecognitionBaseRequest<SsrFaceModelQueryResponse> {
    // 交易码
    @TransactionRequest.Parameter()
    public String txCode = "FaceModelQuery";

    public SsrFaceModelQueryRequest() {
        // 第一参数配置不同交易返回的Response,每种Response会解析具体的接口内容
        super(SsrFaceModelQueryResponse.class);
    }

    @Override
    protected boolean isTransSuccess(String errorCode, String errorMsg) {
        // Besides what the parent accepts, error code XDBTS0040100 (model does not exist) counts
        // as success, so a customer without a model is a normal answer rather than an error.
        return super.isTransSuccess(errorCode, errorMsg) || SsrFaceModelQueryRequest.ErrorCode.MODEL_NO_EXIST.equals(errorCode);
    }

    public static class ErrorCode {
        // 人脸模型不存在
        public static final String MODEL_NO_EXIST = "XDBTS0040100";
    }
}
