/*
 * Holds private whitelist key names for face features and a debug flag, with no methods, so
 * nothing in this class reads them.
 */
package com.symetor.framework.security.facerecognition;

/**
 * 人脸头像展示白名单
 */
public class FaceCanSeeUtils {
    private static final String TAG = FaceCanSeeUtils.class.getSimpleName();
    private static final boolean DEBUG = false;
    private static final String KEY_FACE_TRANSFER = "whitelist_face_transfer";  //人脸转账白名单
    private static final String KEY_FACE_LOGIN = "whitelist_face_setting";  //人脸登录白名单
    private static final String KEY_FACE_PAY = "whitelist_face_pay";  //人脸缴费白名单
    private static final String KEY_FACE_CASH = "whitelist_face_cash";  //人脸存钱白名单
    private static final String KEY_FACE_WHITE_CUSTOMER = "whitelist_face_setting";  //人脸白名单

}
