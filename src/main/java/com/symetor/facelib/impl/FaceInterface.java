package com.symetor.facelib.impl;

import android.app.Activity;

import com.brivono.liveness.impl.OnCompareResultListener;
import com.symetor.facelib.bean.ParamsBean;

/**
 * 人脸活体检测SDK的接口。
 */
public interface FaceInterface {

    void setEsafeKey(String esafeKey);

    void setmURL(String url);

    /** 活体检测异常信息是否采集 */
    void setLivDeteExepInfoClet(boolean collect);

    /** 活体检测失败是否登记 */
    void setLivingDetectFailReg(boolean register);

    void setParams(ParamsBean params);

    /** 随机取count个活体动作 */
    int[] getSequences(int count);

    void startDetect(Activity activity, int mode, boolean showGuide, int[] sequences, OnCompareResultListener listener);
}
