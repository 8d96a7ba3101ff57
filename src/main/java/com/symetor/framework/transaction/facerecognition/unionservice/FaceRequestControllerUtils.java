/*
 * Decides which backend the face-model utilities use. The create and existence utilities call
 * isUserBelongs2UnionService to choose a union request instead of an Ssr request.
 */
package com.symetor.framework.transaction.facerecognition.unionservice;

import com.symetor.mobile.platform.utils.MbsLogManager;

/**
 * 中转请求控制类.
 */
public class FaceRequestControllerUtils {
    private static final String KEY_WHITELIST_FACE_UNION_SERVICE = "whitelist_face_unionService";
    private static final String TAG = FaceRequestControllerUtils.class.getSimpleName();

    public static boolean isUserBelongs2UnionService() {
        // Fixed at 1, so the comparison below holds and every call returns true after logging.
        int permission = 1;
        MbsLogManager.logI("isUserBelongs2UnionService() :  KEY_WHITELIST_FACE_UNION_SERVICE = " + KEY_WHITELIST_FACE_UNION_SERVICE + ", permission = " + permission + ",");
        return 1 == permission;  // permission == 1 时走 union 服务。
    }
}
