/*
 * Gives a base listener for face model verification results. Subclasses must implement success,
 * while errors default to a consult-code dialog. Cancel does nothing by default, and the initial
 * face parameters default to null.
 */
package com.symetor.framework.security.facerecognition;

import android.content.Context;
import android.support.annotation.NonNull;

import com.symetor.framework.security.facerecognition.listener.IFaceRecognitionListener;
import com.symetor.framework.transaction.facerecognition.utils.FaceModelVerifyRequestUtil;
import com.symetor.framework.ui.widget.CcbDialogUtil;

/**
 * 人脸库验证工具类
 */

public class FaceModelVerifyUtils {
    private static final String TAG = FaceModelVerifyUtils.class.getSimpleName();

    public static abstract class IResultListener extends FaceModelVerifyRequestUtil.IFaceModelVerifyResultListener{

        public void cancel() {

        }

        @Override
        public void showErrMsgDialog(Context context, String errCode, String errMsg) {
                // Routes the request utility's error hook through failed, so overriding failed
                // alone changes both paths.
                failed(context, errCode, errMsg);
        }

        public void failed(Context context, String errCode, String errMsg) {
                // The dialog gets an empty title, and only the message and code are shown.
                CcbDialogUtil.showConsultCodeDialog(context, "", errMsg, errCode);
        }

        public IFaceRecognitionListener.FaceParamBean getInitFaceParamBean(){
            return null;
        }

        @Override
        public abstract void success(@NonNull FaceModelVerifyRequestUtil.VerifySuccessResult successResult);
    }

}
