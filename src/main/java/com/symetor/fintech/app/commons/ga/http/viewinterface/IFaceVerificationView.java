package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.AppsFaceVerificationResponseBean;

/**
 * 获取人脸验证
 *
 */
public interface IFaceVerificationView extends IGAHttpView {
    /**
     * 获取人脸验证密文
     * @param result  密文
     */
    void onFaceVerificationSuccess(int callType, AppsFaceVerificationResponseBean result);
    /**
     * 获取验证失败
     */
    void onFaceVerificationFail(int callType);

}
