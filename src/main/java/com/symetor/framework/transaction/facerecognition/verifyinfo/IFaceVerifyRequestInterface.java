/*
 * Contract for a face-verification request that takes a customer ID and hands out the base64 photo
 * it sends.
 */
package com.symetor.framework.transaction.facerecognition.verifyinfo;

public interface IFaceVerifyRequestInterface {
    // 设置客户 ID
    void setP6CustId(String userId);

    // 获得base64 图片字符串
    public String getBase64VerifyImageStr();
}
