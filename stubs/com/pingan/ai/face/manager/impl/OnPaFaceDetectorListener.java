package com.pingan.ai.face.manager.impl;

import com.pingan.ai.face.entity.PaFaceDetectFrame;

/**
 * Plain stand-in for the Ping An face engine's listener (a native engine, not here).
 */
public interface OnPaFaceDetectorListener {
    void onDetectFaceInfo(int state, PaFaceDetectFrame frame);

    void onDetectComplete(int state, PaFaceDetectFrame frame);

    void onDetectMotionType(int motionResult);

    void onDetectMotionDone(int motionType, PaFaceDetectFrame frame);

    void onDetectTips(int code);
}
