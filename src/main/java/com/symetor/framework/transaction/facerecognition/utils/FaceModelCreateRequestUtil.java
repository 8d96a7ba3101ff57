/*
 * Uploads one face image to create the user's face model and reports back through
 * IFaceModelCreateResultListener. createModel asks FaceRequestControllerUtils whether to use the
 * union request or the Ssr request. It encodes the image bytes as Base64 into that request and
 * sends it with a RunUiThreadResultListener bound to the given context. The result callback calls
 * success. The error callback forwards the code and message to the listener, whose default shows a
 * consult-code dialog.
 */
package com.symetor.framework.transaction.facerecognition.utils;

import android.content.Context;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.transaction.RunUiThreadResultListener;
import com.symetor.framework.transaction.facerecognition.SsrFaceModelCreateRequest;
import com.symetor.framework.transaction.facerecognition.unionservice.FaceRequestControllerUtils;
import com.symetor.framework.transaction.facerecognition.unionservice.FaceUnionFaceModelCreateRequest;
import com.symetor.framework.transaction.securityserver.SecurityServerTxRouteRequest;
import com.symetor.framework.transaction.securityserver.SecurityServerTxRouteResponse;
import com.symetor.framework.ui.widget.CcbDialogUtil;
import com.symetor.framework.util.Base64;

/**
 * 录入人脸，上送图片，创建人脸模型请求的工具类。
 */
public class FaceModelCreateRequestUtil {
    private static final String TAG = FaceModelCreateRequestUtil.class.getSimpleName();

    public static void createModel(Context context, byte[] imgBytes, final IFaceModelCreateResultListener listener){
        MbsLogManager.logI("createModel() context = " + context + ", imageBytes = " + imgBytes + ", listener = " + listener + ",");
        // With no listener, no request is built or sent; only a warning is logged.
        if (null == listener) {
            MbsLogManager.logW("listener is null, return.");
            return;
        }

        SecurityServerTxRouteRequest request;
        // Both branches produce a request carrying the same Base64 text; only the transaction
        // class differs.
        if (!FaceRequestControllerUtils.isUserBelongs2UnionService()) {
            SsrFaceModelCreateRequest ssrRequest = new SsrFaceModelCreateRequest();
            ssrRequest.setImgBase64(Base64.Encode(imgBytes));
            request = ssrRequest;
        } else {
            FaceUnionFaceModelCreateRequest unionRequest = new FaceUnionFaceModelCreateRequest();
            unionRequest.setImgBase64(Base64.Encode(imgBytes));
            request = unionRequest;
        }

        request.send(new RunUiThreadResultListener<SecurityServerTxRouteResponse>(context) {
            @Override
            public void onResult(SecurityServerTxRouteResponse result, Exception e) {
                MbsLogManager.logI("create model success");
                listener.success();
            }

            @Override
            protected void showErrDialog(Context context, String errCode, String errMsg) {
                MbsLogManager.logI("showErrDialog()");
                // Routes errors to the caller's listener, so overriding showErrMsgDialog there
                // changes how create errors appear.
                listener.showErrMsgDialog(context, errCode, errMsg);
            }
        });
    }

    /**
     * Callers extend this class and must implement success. Overriding the error display is
     * optional.
     */
    public static abstract class IFaceModelCreateResultListener{
        public abstract void success();

        public void showErrMsgDialog(Context context, String errCode, String errMsg) {
            // The default passes an empty string, then the message, then the code to
            // showConsultCodeDialog.
            CcbDialogUtil.showConsultCodeDialog(context, "", errMsg, errCode);
        }
    }
}
