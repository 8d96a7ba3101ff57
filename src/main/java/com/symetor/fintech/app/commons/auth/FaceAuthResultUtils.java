/*
 * Decides whether a face-recognition result counts as a pass and tells the user why when it does
 * not. Checks run in order: the success flag and non-null inputs, non-empty similarity text,
 * similarity at least 0.75, then Cmp_Rslt_Ind equal to SUCCESS. The first failing check shows one
 * short toast and the method returns false.
 */
package com.symetor.fintech.app.commons.auth;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.framework.signcontract.model.SignContractSJPX03Model;

public class FaceAuthResultUtils {

    private static final String FaceAuthSuccess = "SUCCESS";
    /**
     * The threshold is inclusive: "0.75" passes, while "0.7499" gets the too-low toast.
     */
    private static final double RECOGNITION = 0.75;

    public static boolean checkFaceAuthResult(Context mContext, boolean isSuccess, SignContractSJPX03Model signContractSJPX03Model){
        boolean isFaceAuthSuccess = false;
        if (!isSuccess || signContractSJPX03Model == null || mContext == null) {

            com.symetor.fintech.app.commons.base.widget.toast.ToastUtils.show(mContext, "人脸识别失败,请重新验证", Toast.LENGTH_SHORT);

        } else {
            //识别度
            String faceRecognition = signContractSJPX03Model.getSmlr_Dgr_Cmnt();
            LogUtils.e(faceRecognition + "=faceRecognition");
            if (TextUtils.isEmpty(faceRecognition)) {
                com.symetor.fintech.app.commons.base.widget.toast.ToastUtils.show(mContext, "人脸识别失败,请重新验证", Toast.LENGTH_SHORT);
            } else if (Double.parseDouble(faceRecognition) < RECOGNITION) {
                com.symetor.fintech.app.commons.base.widget.toast.ToastUtils.show(mContext, "人脸识别度过低,请重新验证", Toast.LENGTH_SHORT);
            } else {
                String faceAuthFailResultCode = signContractSJPX03Model.getCmp_Rslt_Ind();//比对结果指示

                LogUtils.e(faceAuthFailResultCode + "=faceAuthFailResultCode");

                // equals is case-sensitive, so only the exact string SUCCESS passes; "success"
                // falls through to the failure toasts.
                if (!TextUtils.isEmpty(faceAuthFailResultCode) && faceAuthFailResultCode.equals(FaceAuthSuccess)) {
                    isFaceAuthSuccess = true;
                } else {
                    if (!TextUtils.isEmpty(signContractSJPX03Model.getContent())) {
                        LogUtils.e(signContractSJPX03Model.getContent() + "=faceAuthFailResultContent");
                        // Content containing the try-again-next-day phrase is replaced by a fixed
                        // next-day message; any other non-empty Content is shown to the user
                        // verbatim.
                        if (signContractSJPX03Model.getContent().contains("第二天再试")) {
                            com.symetor.fintech.app.commons.base.widget.toast.ToastUtils.show(mContext, "识别失败，请您第二天再试", Toast.LENGTH_SHORT);
                        } else {
                            com.symetor.fintech.app.commons.base.widget.toast.ToastUtils.show(mContext, "" + signContractSJPX03Model.getContent(), Toast.LENGTH_SHORT);
                        }
                    } else {
                        com.symetor.fintech.app.commons.base.widget.toast.ToastUtils.show(mContext, "人脸识别失败,请重新验证", Toast.LENGTH_SHORT);
                    }
                }
            }
        }
        return isFaceAuthSuccess;
    }
}
