/*
 * Two callbacks with no arguments report whether face verification succeeded or failed.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 说明：实名认证验证人脸部分接口的View层
 */

public interface IRealPersonFaceAuthView extends IGAHttpView {
    void faceAuthSuccess();
    void faceAuthFailure();
}
