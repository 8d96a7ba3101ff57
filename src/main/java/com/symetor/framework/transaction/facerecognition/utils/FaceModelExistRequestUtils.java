/*
 * Asks the backend whether the user already has a face model and answers through
 * IFaceModelExistListener. isModelExist chooses the union or Ssr query request the same way the
 * create utility does, then sends it. It maps the returned code to exactly one of exist or
 * notExist. Errors that the send listener reports through showErrDialog go to the listener's
 * showErrMsgDialog instead.
 */
package com.symetor.framework.transaction.facerecognition.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.transaction.RunUiThreadResultListener;
import com.symetor.framework.transaction.facerecognition.SsrFaceModelQueryRequest;
import com.symetor.framework.transaction.facerecognition.unionservice.FaceRequestControllerUtils;
import com.symetor.framework.transaction.facerecognition.unionservice.FaceUnionFaceModelQueryRequest;
import com.symetor.framework.transaction.securityserver.SecurityServerTxRouteRequest;
import com.symetor.framework.transaction.securityserver.SecurityServerTxRouteResponse;
import com.symetor.framework.ui.widget.CcbDialogUtil;

/**
 * 判断用户是否已经录入了模型的工具类。
 */
public class FaceModelExistRequestUtils {
    private static final String TAG = FaceModelExistRequestUtils.class.getSimpleName();

    public static void isModelExist(Context context, @NonNull final IFaceModelExistListener listener){
        MbsLogManager.logI("isModelExist() context = " + context + ", listener = " + listener + ",");
        // Checked even though the parameter is annotated NonNull, because the annotation does not
        // stop a null at run time.
        if (null == listener) {
            MbsLogManager.logW("listener is null, return.");
            return;
        }

        SecurityServerTxRouteRequest request;
        if (!FaceRequestControllerUtils.isUserBelongs2UnionService()) {
            request = new SsrFaceModelQueryRequest();
        } else {
            request = new FaceUnionFaceModelQueryRequest();
        }

        request.send(new RunUiThreadResultListener<SecurityServerTxRouteResponse>(context) {
            @Override
            public void onResult(SecurityServerTxRouteResponse result, Exception e) {
                // Two return codes mean no model, and the second equals
                // FaceUnionFaceModelQueryRequest.ErrorCode.MODEL_NO_EXIST. For example, code
                // XDBTS1001453 leads to notExist, while any other code leads to exist.
                if ("XDBTS0040100".equals(result.getReturnCode()) ||
                        "XDBTS1001453".equals(result.getReturnCode())) {
                    modelNoExist();
                } else {
                    modelExist();
                }
            }

            // The two private helpers log and then forward, one for each outcome, to the listener
            // captured from isModelExist.
            private void modelExist(){
                MbsLogManager.logI("modelExist()");
                listener.exist();
            }

            private void modelNoExist(){
                MbsLogManager.logI("modelNoExist()");
                listener.notExist();
            }

            @Override
            protected void showErrDialog(Context context, String errCode, String errMsg) {
                MbsLogManager.logI("showErrDialog() context = " + context + ", consult = " + errCode + ", content = " + errMsg + ",");
                listener.showErrMsgDialog(context, errCode, errMsg);
            }
        });
    }

    /**
     * Callers must implement both outcomes; each result delivered to onResult calls exactly one of
     * them.
     */
    public static abstract class IFaceModelExistListener {
        public abstract void exist();
        public abstract void notExist();

        public void showErrMsgDialog(Context context, String errCode, String errMsg) {
            // The default shows the consult-code dialog with an empty first text, then the
            // message, then the code.
            CcbDialogUtil.showConsultCodeDialog(context, "", errMsg, errCode);
        }
    }
}
