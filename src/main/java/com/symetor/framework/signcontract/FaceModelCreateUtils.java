/*
 * Chains face capture into face-model creation: createModel asks FaceRecognitionHelper for a
 * capture and, on success, passes the captured image bytes to
 * FaceModelCreateRequestUtil.createModel. Every outcome ends in one IResultListener: a cancelled
 * capture calls cancel, a capture or modelling error calls failed, and successful modelling calls
 * success. Unless failed is overridden, it shows a consult-code dialog.
 */
package com.symetor.framework.signcontract;

import android.content.Context;
import android.support.annotation.NonNull;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.security.facerecognition.listener.IFaceRecognitionListener;
import com.symetor.framework.transaction.facerecognition.utils.FaceModelCreateRequestUtil;
import com.symetor.framework.ui.widget.CcbDialogUtil;

public class FaceModelCreateUtils {
    private static final String TAG = FaceModelCreateUtils.class.getSimpleName();

    /**
     * @param listener
     * @desc 1.开始人脸识别收集
     * 2.调用建模服务接口进行建模
     */
    public static void createModel(final Context context, final IResultListener listener) {
        MbsLogManager.logI("createModel context = " + context + ", listener = " + listener + ",");
        // A null listener returns before capture starts, so no capture runs and no callback fires.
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
            public void success(@NonNull final SuccessResult result) {
                // Modelling begins only after a successful capture, using that capture's face
                // image bytes.
                FaceModelCreateRequestUtil.createModel(context, result.getFaceInfoImgByte(), new FaceModelCreateRequestUtil.IFaceModelCreateResultListener() {
                    @Override
                    public void success() {
                        MbsLogManager.logI("success()");
                        listener.success();
                    }

                    @Override
                    public void showErrMsgDialog(Context context, String errCode, String errMsg) {
                        // Modelling errors go through this face listener's own failed method, so
                        // they are logged the same way as capture errors before they reach the
                        // listener.
                        failed(context, errCode, errMsg);
                    }
                });
            }

            @Override
            public void failed(Context context, String errCode, String errMsg) {
                MbsLogManager.logI("failed() context = " + context + ", errCode = " + errCode + ", errMsg = " + errMsg + ",");
                listener.failed(context, errCode, errMsg);
            }
        });

    }

    /**
     * The default failed shows a dialog with an empty title, the message and the code; override it
     * to handle errors silently.
     */
    public static abstract class IResultListener {
        /**
         * @desc 结果回调
         */
        public abstract void success();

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
    }
}
