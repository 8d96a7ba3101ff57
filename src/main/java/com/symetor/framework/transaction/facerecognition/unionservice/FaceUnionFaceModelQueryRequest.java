/*
 * Union-service request that asks whether the user has a face model; FaceModelExistRequestUtils
 * sends it. The no-model return code also counts as a successful transaction.
 */
package com.symetor.framework.transaction.facerecognition.unionservice;

import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.transaction.facerecognition.unionservice.base.FaceUnionServiceBaseRequest;

public class FaceUnionFaceModelQueryRequest extends FaceUnionServiceBaseRequest<FaceUnionFaceModelQueryResponse>{
    @TransactionRequest.Parameter
    public String txCode = "UnionFaceModelQuery";

    public FaceUnionFaceModelQueryRequest() {
        super(FaceUnionFaceModelQueryResponse.class);
    }

    @Override
    protected boolean isTransSuccess(String returnCode, String returnMsg) {
        // Widens the parent test. A returnCode equal to MODEL_NO_EXIST gives true even when the
        // parent returns false, and any other code gives whatever the parent returns.
        return super.isTransSuccess(returnCode, returnMsg) || ErrorCode.MODEL_NO_EXIST.equals(returnCode);
    }

    // 视为交易成功的错误码。
    public static class ErrorCode{
        /**
         * FaceModelExistRequestUtils compares the return code with this same literal to report
         * notExist.
         */
        public static final String MODEL_NO_EXIST = "XDBTS1001453";  // 不存在用户人脸模型
    }
}
