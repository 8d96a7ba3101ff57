/*
 * Runs identity verification by chaining a face capture to an upload of the captured face together
 * with the user's name, ID number and mobile number, and relays the outcome to one caller
 * listener. Both entry points hand FaceModelForSignContractUtils.verify an anonymous listener.
 * That listener supplies the caller's action bean and forwards failure and cancel. On success it
 * passes the face image bytes and HMac to CcbUploadIDcardHelper. The singleton accessor sets up
 * the application and key, then returns the instance only when the authorization check passes.
 */
package com.symetor.framework.signcontract;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.symetor.cloudauthentication.controller.CloudAuthenticationBaseController;
import com.symetor.common.safe.EbsSafeManager;
import com.symetor.framework.security.facerecognition.listener.IFaceRecognitionListener;
import com.symetor.framework.signcontract.model.SignContractSJPX03Model;

/**
 * 该类已经检查是否被授权
 */

public class IdentityVerifyFaceController extends CloudAuthenticationBaseController {

    /**
     * Created lazily on first lookup and kept for the process; it is built even when authorization
     * fails, but then it is not returned.
     */
    private static IdentityVerifyFaceController instance;

    private IdentityVerifyFaceController() {
    }

    private static synchronized IdentityVerifyFaceController getInstance() {
        if (null == instance) {
            instance = new IdentityVerifyFaceController();
        }
        // Yields null unless chechAuthorization returns 1, so callers must null-check the result.
        return 1 == chechAuthorization() ? instance : null;
    }


    public static synchronized IdentityVerifyFaceController getInstance(Application application, String esafeKey) {
        // The application and key are set first, before the no-argument lookup performs the
        // authorization check.
        initApplication(application);
        EbsSafeManager.setEsafeKey(esafeKey);
        return getInstance();
    }

    /**
     * 人证识别
     */
    public static void startFaceRecognition(final Context mContext, final String Stm_Chnl_ID, final String Stm_Chnl_Txn_CD, final String Comm_Auth_Fields, final String UserName, final String UserIDCardNum, final String mobileNo, final IFaceRecognitionListener.FaceActionParamBean bean,
                                            final CcbUploadIDcardHelper.ISignContractResultListener listener) {
        // Returns at once; the capture result arrives later through this anonymous listener, and
        // the final outcome through the caller's listener.
        FaceModelForSignContractUtils.verify(mContext, new FaceModelForSignContractUtils.ISignContractResultListener() {
            @Override
            public void success(@NonNull final IFaceRecognitionListener.SuccessResult result) {
                // The image and the HMac taken from the same result are sent together in one
                // upload request.
                byte[] img = result.getFaceInfoImgByte();
                CcbUploadIDcardHelper.INSTANCE.sendIdentityVerify(mContext, Stm_Chnl_ID, Stm_Chnl_Txn_CD, Comm_Auth_Fields, result.getHMac(), UserName, UserIDCardNum, mobileNo, img, new CcbUploadIDcardHelper.ISignContractResultListener() {
                    @Override
                    public void openFinish(boolean isOpenSuccess, SignContractSJPX03Model model) {
                        // The upload's verdict and model reach the caller unchanged; only
                        // openFinish is overridden on this inner listener.
                        listener.openFinish(isOpenSuccess, model);
                    }
                });
            }

            @Override
            public void failed(Context context, String errCode, String errMsg) {
                // Capture failures are passed on with the same context, code and message, and no
                // upload is attempted.
                listener.failed(context, errCode, errMsg);
            }

            @Override
            public IFaceRecognitionListener.FaceActionParamBean getInitFaceActionParamBean() {
                // The caller's bean decides the face actions of the capture and is handed back as
                // given.
                return bean;
            }

            @Override
            public void cancel() {
                // The base cancel runs before the caller is told, so any handling in the parent
                // class still happens.
                super.cancel();
                listener.cancel();
            }
        });
    }

    /**
     * 人证识别（ST 版，附带 Rsrv_5_Inf_Dsc 与 Cst_ID）
     */
    public static void startFaceRecognitionForST(final Context mContext, final String Stm_Chnl_ID, final String Stm_Chnl_Txn_CD, final boolean Rsrv_5_Inf_Dsc, final String Comm_Auth_Fields,
                                                 final String Cst_ID, final String UserName, final String UserIDCardNum, final String mobileNo,
                                                 final IFaceRecognitionListener.FaceActionParamBean bean,
                                                 final CcbUploadIDcardHelper.ISignContractResultListener listener) {
        FaceModelForSignContractUtils.verify(mContext, new FaceModelForSignContractUtils.ISignContractResultListener() {
            @Override
            public void success(@NonNull final IFaceRecognitionListener.SuccessResult result) {
                byte[] img = result.getFaceInfoImgByte();
                // Differs from the plain path only in also sending Rsrv_5_Inf_Dsc and Cst_ID,
                // through sendIdentityVerifyForST.
                CcbUploadIDcardHelper.INSTANCE.sendIdentityVerifyForST(mContext, Stm_Chnl_ID, Stm_Chnl_Txn_CD, Rsrv_5_Inf_Dsc, Comm_Auth_Fields, result.getHMac(), Cst_ID, UserName, UserIDCardNum, mobileNo, img, new CcbUploadIDcardHelper.ISignContractResultListener() {
                    @Override
                    public void openFinish(boolean isOpenSuccess, SignContractSJPX03Model model) {
                        listener.openFinish(isOpenSuccess, model);
                    }
                });
            }

            @Override
            public void failed(Context context, String errCode, String errMsg) {
                listener.failed(context, errCode, errMsg);
            }

            @Override
            public IFaceRecognitionListener.FaceActionParamBean getInitFaceActionParamBean() {
                return bean;
            }

            @Override
            public void cancel() {
                super.cancel();
                // The caller hears of a cancel only after the base handling, as in the plain path.
                listener.cancel();
            }
        });
    }

}
