package com.symetor.facelib.impl;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.brivono.liveness.impl.OnCompareResultListener;
import com.symetor.crypto.tp.tool.eSafeLib;
import com.symetor.facelib.bean.ParamsBean;
import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.security.facerecognition.FaceModelForSignContractUtils;
import com.symetor.framework.security.facerecognition.listener.IFaceRecognitionListener;

import java.security.SecureRandom;

/**
 * 人脸活体检测SDK的实现：先以密钥串校验SDK授权（未授权时回调失败，不做检测），
 * 通过后交给框架的人脸识别流程，结果以返回码和信息回调。
 */
public class FaceInstance implements FaceInterface {

    public static final String CODE_SUCCESS = "000000";
    public static final String CODE_UNAUTHORIZED = "SDK100001";
    public static final String CODE_CANCEL = "SDK100002";

    /** 活体动作：眨眼、张嘴、点头、摇头 */
    public static final int ACTION_BLINK = 1;
    public static final int ACTION_MOUTH = 2;
    public static final int ACTION_NOD = 3;
    public static final int ACTION_SHAKE = 4;

    private static FaceInstance instance;

    private String esafeKey;
    private boolean livDeteExepInfoClet;
    private boolean livingDetectFailReg;
    private ParamsBean params;

    private FaceInstance() {
    }

    public static synchronized FaceInterface getInstance() {
        if (instance == null) {
            instance = new FaceInstance();
        }
        return instance;
    }

    @Override
    public void setEsafeKey(String esafeKey) {
        this.esafeKey = esafeKey;
    }

    @Override
    public void setmURL(String url) {
        CcbAddress.setHostSecurity(url);
    }

    @Override
    public void setLivDeteExepInfoClet(boolean collect) {
        this.livDeteExepInfoClet = collect;
    }

    @Override
    public void setLivingDetectFailReg(boolean register) {
        this.livingDetectFailReg = register;
    }

    @Override
    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public ParamsBean getParams() {
        return params;
    }

    @Override
    public int[] getSequences(int count) {
        int[] all = {ACTION_BLINK, ACTION_MOUTH, ACTION_NOD, ACTION_SHAKE};
        SecureRandom random = new SecureRandom();
        for (int i = all.length - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            int t = all[i];
            all[i] = all[j];
            all[j] = t;
        }
        int n = Math.max(0, Math.min(count, all.length));
        int[] result = new int[n];
        System.arraycopy(all, 0, result, 0, n);
        return result;
    }

    @Override
    public void startDetect(Activity activity, int mode, boolean showGuide, int[] sequences,
                            final OnCompareResultListener listener) {
        if (!new eSafeLib(activity, esafeKey).verify()) {
            listener.onCompareResult(CODE_UNAUTHORIZED, "人脸SDK未授权");
            return;
        }
        FaceModelForSignContractUtils.verify(activity, new FaceModelForSignContractUtils.ISignContractResultListener() {
            @Override
            public void success(@NonNull IFaceRecognitionListener.SuccessResult result) {
                listener.onCompareResult(CODE_SUCCESS, "活体检测成功");
            }

            @Override
            public void failed(Context context, String errCode, String errMsg) {
                listener.onCompareResult(errCode, errMsg);
            }

            @Override
            public void cancel() {
                listener.onCompareResult(CODE_CANCEL, "用户取消");
            }
        });
    }
}
