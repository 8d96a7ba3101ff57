/*
 * Holds only a private log tag, with no methods.
 */
package com.symetor.framework.security.facerecognition;

/**
 * 人脸模型本地库存工具类
 */

public class FaceModelExistLocalUtils {
    private static final String TAG = FaceModelExistLocalUtils.class.getSimpleName();

}
