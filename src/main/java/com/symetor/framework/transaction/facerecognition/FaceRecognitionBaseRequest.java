/*
 * Shared base for face-recognition requests. It declares the common annotated parameters that
 * subclasses send along with their own: device serial, business type "0003", customer ID, card
 * type, card number and an optional config remark. The response class is passed up to
 * SecurityServerTxRouteRequest, and overrideParams only defers to the parent.
 */
package com.symetor.framework.transaction.facerecognition;

import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.transaction.securityserver.SecurityServerTxRouteRequest;

/**
 * @Description: 人脸模块基础Request封装，定义公共请求字段
 * *******************************************************************************
 */
public abstract class FaceRecognitionBaseRequest<T extends FaceRecognitionBaseResponse> extends
        SecurityServerTxRouteRequest<T> {

    // 公共请求字段
    @TransactionRequest.Parameter()
    public String HARDWARESN = getHARDWARESN();
    // 业务类型
    @TransactionRequest.Parameter()
    public String Txn_TpCd = "0003";
    // P6客户ID
    @TransactionRequest.Parameter()
    public String Cst_ID = "";
    // 卡类型代码
    @TransactionRequest.Parameter()
    @TransactionRequest.ParameterChecker(notNull = false)
    public String CrdTp_Cd = "";
    // 卡号
    @TransactionRequest.Parameter()
    public String Crdt_No = "";
    // 配置项 非必填
    @TransactionRequest.Parameter()
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Rmrk_1_Rcrd_Cntnt = "";

    /**
     * Field initializers, including the getHARDWARESN call, run after super(responseClass)
     * returns, so the serial is read once while each request is constructed.
     */
    public FaceRecognitionBaseRequest(Class responseClass) {
        super(responseClass);
    }

    @Override
    protected void overrideParams() {
        super.overrideParams();
    }
}
