/*
 * Runs face capture for the sign-contract flow and forwards each outcome directly to its own
 * ISignContractResultListener, without building a model or sending a request. On success the raw
 * SuccessResult is passed on, and the face-action settings the capture asks for are read from the
 * listener. This ISignContractResultListener is a separate type from the nested listener of the
 * same name in CcbUploadIDcardHelper.
 */
package com.symetor.framework.signcontract;

import android.content.Context;
import android.support.annotation.NonNull;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.security.facerecognition.listener.IFaceRecognitionListener;
import com.symetor.framework.ui.widget.CcbDialogUtil;

public class FaceModelForSignContractUtils {
    private static final String TAG = FaceModelForSignContractUtils.class.getSimpleName();

    /**
     * @param listener
     * @desc 开始人脸识别收集
     */
    protected static void verify(final Context context, final ISignContractResultListener listener) {
        MbsLogManager.logI("createModel context = " + context + ", listener = " + listener + ",");
        // A null listener returns before capture starts, so no callback fires.
        if (listener == null) {
            MbsLogManager.logW("listener is null, return.");
            return;
        }
        FaceRecognitionHelper.INSTANCE.callFaceRecognition(context, new IFaceRecognitionListener() {
            @Override
            public void cancel() {
                MbsLogManager.logI("cancel()");
                listener.cancel();
            }

            @Override
            public void success(@NonNull SuccessResult result) {
                listener.success(result);
            }

            @Override
            public void failed(Context context, String errCode, String errMsg) {
                MbsLogManager.logI("failed() context = " + context + ", errCode = " + errCode + ", errMsg = " + errMsg + ",");
                listener.failed(context, errCode, errMsg);
            }

            // The capture reads its action settings from the listener at this point; with the
            // default implementation this value is null.
            @Override
            public FaceActionParamBean getInitFaceActionParamBean() {
                return listener.getInitFaceActionParamBean();
            }
        });
    }

    public static abstract class ISignContractResultListener {
        /**
         * @desc 结果回调
         */
        public abstract void success(@NonNull IFaceRecognitionListener.SuccessResult result);


        /**
         * @param context
         * @param errCode
         * @param errMsg
         * @desc 失败
         */
        public void failed(Context context, String errCode, String errMsg) {
            CcbDialogUtil.showConsultCodeDialog(context, "", errMsg, errCode);
        }

        /**
         * @desc 以取消
         */
        public void cancel() {
        }

        /**
         * Returns null unless a subclass supplies its own face-action configuration.
         */
        public IFaceRecognitionListener.FaceActionParamBean getInitFaceActionParamBean() {
            return null;
        }
    }
}
