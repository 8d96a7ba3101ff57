package com.symetor.framework.security.facerecognition;

import android.content.Context;

/**
 * 人脸识别入口在本包中的名称；与com.symetor.framework.signcontract.FaceModelForSignContractUtils是同一个，
 * 这里把verify公开给包外调用。
 */
public class FaceModelForSignContractUtils extends com.symetor.framework.signcontract.FaceModelForSignContractUtils {

    public static void verify(Context context, ISignContractResultListener listener) {
        com.symetor.framework.signcontract.FaceModelForSignContractUtils.verify(context, listener);
    }
}
